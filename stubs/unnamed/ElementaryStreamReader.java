// Stand-in for Media3's ElementaryStreamReader (TS/PS payload reader).
package unnamed;

public interface ElementaryStreamReader {
    void seek();

    void consume(ParsableByteArray data);

    void packetFinished(boolean isEndOfInput);

    void packetStarted(int flags, long pesTimeUs);

    void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);
}
