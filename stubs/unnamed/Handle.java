// Stand-in for Media3's BinarySearchSeeker.SeekTimestampConverter, under its app-given name.
package unnamed;

public interface Handle {
    long toFrame(long timeUs);
}
