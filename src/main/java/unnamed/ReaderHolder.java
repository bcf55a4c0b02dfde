package unnamed;

public final class ReaderHolder {
    public final zo2 timestampAdjuster;
    public final dc0 reader;

    public boolean thirdFlag;
    public boolean secondFlag;
    public boolean firstFlag;
    public final nq scratch;

    public ReaderHolder(dc0 reader, zo2 timestampAdjuster) {
        this.reader = reader;
        this.timestampAdjuster = timestampAdjuster;
        // A 64-byte scratch buffer owned by this holder. All three flags start false.
        scratch = new nq(64, new byte[64]);
    }
}
