/*
 * Groups an elementary stream reader with a timestamp adjuster and a 64-byte scratch bit array;
 * the three public flags start false and are not set here.
 */
package unnamed;

public final class ReaderHolder {
    public final TimestampAdjuster timestampAdjuster;
    public final ElementaryStreamReader reader;

    public boolean thirdFlag;
    public boolean secondFlag;
    public boolean firstFlag;
    public final ParsableBitArray scratch;

    public ReaderHolder(ElementaryStreamReader reader, TimestampAdjuster timestampAdjuster) {
        this.reader = reader;
        this.timestampAdjuster = timestampAdjuster;
        scratch = new ParsableBitArray(64, new byte[64]);
    }
}
