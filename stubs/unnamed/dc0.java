// Stand-in for Media3's ElementaryStreamReader (TS/PS payload reader): a seek, b consume, c packetFinished,
// d packetStarted, e createTracks.
package unnamed;

public interface dc0 {
    void a();

    void b(es1 data);

    void c(boolean isEndOfInput);

    void d(int flags, long pesTimeUs);

    void e(jh0 extractorOutput, ur2 idGenerator);
}
