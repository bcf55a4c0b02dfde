// Stand-in for Media3's BinarySearchSeeker.SeekTimestampConverter, under its obfuscated name.
package unnamed;

public interface Handle {
    long toFrame(long timeUs);
}
