// Stand-in for Media3's TsPayloadReader.TrackIdGenerator: a generateNewId, b maybeThrowUninitializedError, e formatId, d trackId.
package unnamed;

public final class TrackIdGenerator {
    private final String prefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    /**
     * Read directly, with no b() check, unlike Media3's getTrackId and getFormatId.
     */
    public int d = Integer.MIN_VALUE;
    public String e;

    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void a() {
        d = d == Integer.MIN_VALUE ? firstTrackId : d + trackIdIncrement;
        e = prefix + d;
    }

    public void b() {
        if (d == Integer.MIN_VALUE) throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }
}
