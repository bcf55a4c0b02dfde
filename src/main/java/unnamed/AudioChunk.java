package unnamed;

/** A PCM chunk and its presentation time in microseconds. */
public final class AudioChunk {
    public final long ptsMicros;
    public final byte[] data;

    public AudioChunk(long ptsMicros, byte[] data) {
        this.ptsMicros = ptsMicros;
        this.data = data;
    }
}
