// Stand-in for Media3's ElementaryStreamReader (TS/PS payload reader): a seek, b consume, c packetFinished,
// d packetStarted, e createTracks.
package unnamed;

public interface ElementaryStreamReader {
    void a();

    void b(ParsableByteArray data);

    void c(boolean isEndOfInput);

    void d(int flags, long pesTimeUs);

    void e(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);
}
