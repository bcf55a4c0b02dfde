// Stand-in for Media3's DASH EventStream: the event messages and their presentation times.
package unnamed;

public final class ChunkList {
    public final long[] times;
    public final ChunkInfo[] chunks;

    public ChunkList(long[] times, ChunkInfo[] chunks) {
        this.times = times;
        this.chunks = chunks;
    }
}
