// Stand-in for Media3's SampleStream.
package unnamed;

public interface SampleReader {
    boolean isReady();

    /**
     * Declares no IOException, unlike Media3's SampleStream.
     */
    void maybeThrowError();

    int read(DecryptBuffer formatHolder, SampleHolder buffer, int readFlags);

    int skipData(long positionUs);
}
