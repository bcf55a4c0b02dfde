/*
 * Static tables of attribute resource ids, held as int arrays named attrIdsA through attrIdsZ plus
 * attrIdsA2. Each array lists its ids in strictly ascending numeric order, so the 0x0101 values
 * come before the 0x7f03 values wherever both occur. The tables overlap, and several ids appear in
 * more than one array, so an id changed in one place may also need changing in another.
 */
package unnamed;

/**
 * Abstract and holding only static fields, so it is never instantiated and only its arrays are
 * read.
 */
public abstract class StyleableIds {
    /**
     * 29 ids, all in the 0x7f03 range; the run 0x7f030105 to 0x7f03010a, together with 0x7f030290,
     * 0x7f030338, 0x7f0303be and 0x7f03043c, also appears in attrIdsX.
     */
    public static final int[] attrIdsA = new int[]{
            0x7f030044,
            0x7f03004b,
            0x7f03004c,
            0x7f030105,
            0x7f030106,
            0x7f030107,
            0x7f030108,
            0x7f030109,
            0x7f03010a,
            0x7f030130,
            0x7f030148,
            0x7f030149,
            0x7f03016a,
            0x7f0301e4,
            0x7f0301eb,
            0x7f0301f1,
            0x7f0301f2,
            0x7f0301f6,
            0x7f030204,
            0x7f03021c,
            0x7f030290,
            0x7f030305,
            0x7f030338,
            0x7f03034b,
            0x7f03034c,
            0x7f0303be,
            0x7f0303c2,
            0x7f03043c,
            0x7f03044a};
    /**
     * One id, so index 0 is the only valid position.
     */
    public static final int[] attrIdsB = new int[]{0x10100b3};
    /**
     * Like attrIdsB, a single entry.
     */
    public static final int[] attrIdsC = new int[]{
            0x101013f};
    /**
     * Six ids; five of them also appear in attrIdsA, while 0x7f0300c7 occurs in no other table
     * here.
     */
    public static final int[] attrIdsD = new int[]{
            0x7f030044,
            0x7f03004b,
            0x7f0300c7,
            0x7f0301e4,
            0x7f0303c2,
            0x7f03044a};
    /**
     * Eight ids, one 0x0101 value and then seven 0x7f03 values; 0x10100f2 is shared with
     * attrIdsA2.
     */
    public static final int[] attrIdsE = new int[]{
            0x10100f2,
            0x7f030080,
            0x7f030083,
            0x7f030285,
            0x7f030286,
            0x7f030301,
            0x7f030386,
            0x7f03038c};
    /**
     * Four ids, one 0x0101 value followed by three 0x7f03 values, the last two adjacent.
     */
    public static final int[] attrIdsF = new int[]{
            0x1010119,
            0x7f0303a1,
            0x7f03043a,
            0x7f03043b};
    /**
     * One 0x0101 value, then the consecutive 0x7f03 ids 0x7f030436 to 0x7f030438.
     */
    public static final int[] attrIdsG = new int[]{
            0x1010142,
            0x7f030436,
            0x7f030437,
            0x7f030438};
    /**
     * Seven ids, all in the 0x0101 range; 0x1010034 also opens attrIdsI.
     */
    public static final int[] attrIdsH = new int[]{
            0x1010034,
            0x101016d,
            0x101016e,
            0x101016f,
            0x1010170,
            0x1010392,
            0x1010393};
    /**
     * 22 ids; 0x7f0301cd, 0x7f0301d7, 0x7f0303f3 and 0x7f030424 also form the last four of
     * attrIdsW, in the same order.
     */
    public static final int[] attrIdsI = new int[]{
            0x1010034,
            0x7f03003e,
            0x7f03003f,
            0x7f030040,
            0x7f030041,
            0x7f030042,
            0x7f030155,
            0x7f030156,
            0x7f030157,
            0x7f030158,
            0x7f03015a,
            0x7f03015b,
            0x7f03015c,
            0x7f03015d,
            0x7f03016e,
            0x7f0301a9,
            0x7f0301cd,
            0x7f0301d7,
            0x7f030237,
            0x7f03027e,
            0x7f0303f3,
            0x7f030424};
    /**
     * The largest table, 127 ids: two 0x0101 values, then a run from 0x7f030000 to 0x7f030020
     * without 0x7f03000d, which appears in attrIdsQ, then scattered 0x7f03 values up to
     * 0x7f030487.
     */
    public static final int[] attrIdsJ = new int[]{
            0x1010057,
            0x10100ae,
            0x7f030000,
            0x7f030001,
            0x7f030002,
            0x7f030003,
            0x7f030004,
            0x7f030005,
            0x7f030006,
            0x7f030007,
            0x7f030008,
            0x7f030009,
            0x7f03000a,
            0x7f03000b,
            0x7f03000c,
            0x7f03000e,
            0x7f03000f,
            0x7f030010,
            0x7f030011,
            0x7f030012,
            0x7f030013,
            0x7f030014,
            0x7f030015,
            0x7f030016,
            0x7f030017,
            0x7f030018,
            0x7f030019,
            0x7f03001a,
            0x7f03001b,
            0x7f03001c,
            0x7f03001d,
            0x7f03001e,
            0x7f03001f,
            0x7f030020,
            0x7f030025,
            0x7f030028,
            0x7f030029,
            0x7f03002a,
            0x7f03002b,
            0x7f03003d,
            0x7f030065,
            0x7f030078,
            0x7f030079,
            0x7f03007a,
            0x7f03007b,
            0x7f03007c,
            0x7f030085,
            0x7f030086,
            0x7f030097,
            0x7f0300a2,
            0x7f0300d4,
            0x7f0300d5,
            0x7f0300d6,
            0x7f0300d8,
            0x7f0300d9,
            0x7f0300da,
            0x7f0300db,
            0x7f0300ed,
            0x7f0300ef,
            0x7f0300fa,
            0x7f030114,
            0x7f03013f,
            0x7f030144,
            0x7f030145,
            0x7f03014b,
            0x7f030150,
            0x7f030161,
            0x7f030162,
            0x7f030166,
            0x7f030167,
            0x7f030169,
            0x7f0301f1,
            0x7f030202,
            0x7f030281,
            0x7f030282,
            0x7f030283,
            0x7f030284,
            0x7f030287,
            0x7f030288,
            0x7f030289,
            0x7f03028a,
            0x7f03028b,
            0x7f03028c,
            0x7f03028d,
            0x7f03028e,
            0x7f03028f,
            0x7f030320,
            0x7f030321,
            0x7f030322,
            0x7f030337,
            0x7f030339,
            0x7f030350,
            0x7f030352,
            0x7f030353,
            0x7f030354,
            0x7f030366,
            0x7f03036b,
            0x7f03036d,
            0x7f03036e,
            0x7f030397,
            0x7f030398,
            0x7f0303ce,
            0x7f03040a,
            0x7f03040c,
            0x7f03040d,
            0x7f03040e,
            0x7f030410,
            0x7f030411,
            0x7f030412,
            0x7f030413,
            0x7f030419,
            0x7f03041a,
            0x7f03044d,
            0x7f03044e,
            0x7f030450,
            0x7f030451,
            0x7f030474,
            0x7f03047e,
            0x7f03047f,
            0x7f030480,
            0x7f030481,
            0x7f030482,
            0x7f030483,
            0x7f030484,
            0x7f030485,
            0x7f030486,
            0x7f030487};
    /**
     * One id, which occurs in no other table here.
     */
    public static final int[] attrIdsK = new int[]{
            0x7f03002f};
    /**
     * One 0x0101 value, then the consecutive ids 0x7f030094 to 0x7f030096.
     */
    public static final int[] attrIdsL = new int[]{
            0x1010108,
            0x7f030094,
            0x7f030095,
            0x7f030096};
    /**
     * Four ids, one 0x0101 value and three 0x7f03 values, the last two adjacent.
     */
    public static final int[] attrIdsM = new int[]{
            0x1010107,
            0x7f03007d,
            0x7f030087,
            0x7f030088};
    /**
     * Nine ids, five 0x0101 values and then four 0x7f03 values; 0x10100af also leads attrIdsX, and
     * 0x7f030149 appears in attrIdsA.
     */
    public static final int[] attrIdsN = new int[]{
            0x10100af,
            0x10100c4,
            0x1010126,
            0x1010127,
            0x1010128,
            0x7f030149,
            0x7f03014e,
            0x7f0302cb,
            0x7f030381};
    /**
     * Two adjacent 0x0101 ids.
     */
    public static final int[] attrIdsO = new int[]{
            0x10102ac,
            0x10102ad};
    /**
     * Six 0x0101 ids; the first five also appear in attrIdsQ.
     */
    public static final int[] attrIdsP = new int[]{
            0x101000e,
            0x10100d0,
            0x1010194,
            0x10101de,
            0x10101df,
            0x10101e0};
    /**
     * 23 ids: thirteen 0x0101 values, then ten 0x7f03 values starting with 0x7f03000d.
     */
    public static final int[] attrIdsQ = new int[]{
            0x1010002,
            0x101000e,
            0x10100d0,
            0x1010106,
            0x1010194,
            0x10101de,
            0x10101df,
            0x10101e1,
            0x10101e2,
            0x10101e3,
            0x10101e4,
            0x10101e5,
            0x101026f,
            0x7f03000d,
            0x7f030021,
            0x7f030023,
            0x7f030031,
            0x7f030104,
            0x7f0301fd,
            0x7f0301fe,
            0x7f03030d,
            0x7f03037f,
            0x7f030453};
    /**
     * Nine ids: seven 0x0101 values, of which 0x10100ae is also in attrIdsJ, then two 0x7f03
     * values.
     */
    public static final int[] attrIdsR = new int[]{
            0x10100ae,
            0x101012c,
            0x101012d,
            0x101012e,
            0x101012f,
            0x1010130,
            0x1010131,
            0x7f030348,
            0x7f0303b8};
    /**
     * Three ids; 0x1010176 is shared with attrIdsV.
     */
    public static final int[] attrIdsS = new int[]{
            0x1010176,
            0x10102c9,
            0x7f030316};
    /**
     * Two 0x7f03 ids only.
     */
    public static final int[] attrIdsT = new int[]{
            0x7f030318,
            0x7f03031e};
    /**
     * 17 ids: four 0x0101 values, of which 0x10100da is also in attrIdsY, then thirteen 0x7f03
     * values.
     */
    public static final int[] attrIdsU = new int[]{
            0x10100da,
            0x101011f,
            0x1010220,
            0x1010264,
            0x7f0300c0,
            0x7f0300fd,
            0x7f030138,
            0x7f0301e0,
            0x7f0301ff,
            0x7f030239,
            0x7f03034d,
            0x7f03034e,
            0x7f030364,
            0x7f030365,
            0x7f0303bd,
            0x7f0303c6,
            0x7f030476};
    /**
     * Five ids: four 0x0101 values and 0x7f030338, which attrIdsA and attrIdsX also list.
     */
    public static final int[] attrIdsV = new int[]{
            0x10100b2,
            0x1010176,
            0x101017b,
            0x1010262,
            0x7f030338};
    /**
     * 16 ids: twelve 0x0101 values, then the four 0x7f03 values it shares with attrIdsI.
     */
    public static final int[] attrIdsW = new int[]{
            0x1010095,
            0x1010096,
            0x1010097,
            0x1010098,
            0x101009a,
            0x101009b,
            0x1010161,
            0x1010162,
            0x1010163,
            0x1010164,
            0x10103ac,
            0x1010585,
            0x7f0301cd,
            0x7f0301d7,
            0x7f0303f3,
            0x7f030424};
    /**
     * 30 ids, two 0x0101 values followed by 28 0x7f03 values, several of them shared with
     * attrIdsA.
     */
    public static final int[] attrIdsX = new int[]{
            0x10100af,
            0x1010140,
            0x7f03007e,
            0x7f0300c8,
            0x7f0300c9,
            0x7f030105,
            0x7f030106,
            0x7f030107,
            0x7f030108,
            0x7f030109,
            0x7f03010a,
            0x7f030290,
            0x7f030292,
            0x7f0302c4,
            0x7f0302cc,
            0x7f030302,
            0x7f030303,
            0x7f030338,
            0x7f0303be,
            0x7f0303c0,
            0x7f0303c1,
            0x7f03043c,
            0x7f030440,
            0x7f030441,
            0x7f030442,
            0x7f030443,
            0x7f030444,
            0x7f030445,
            0x7f030447,
            0x7f030448};
    /**
     * Five ids, two 0x0101 values then three 0x7f03 values.
     */
    public static final int[] attrIdsY = new int[]{
            0x1010000,
            0x10100da,
            0x7f03031a,
            0x7f03031d,
            0x7f030426};
    /**
     * One 0x0101 value, then the adjacent pair 0x7f03004d and 0x7f03004e.
     */
    public static final int[] attrIdsZ = new int[]{
            0x10100d4,
            0x7f03004d,
            0x7f03004e};
    /**
     * Three 0x0101 ids; 0x10100d0 also appears in attrIdsP and attrIdsQ, and 0x10100f2 in
     * attrIdsE.
     */
    public static final int[] attrIdsA2 = new int[]{
            0x10100d0,
            0x10100f2,
            0x10100f3};
}
