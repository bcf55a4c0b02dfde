// Stand-in for Media3's DecoderCounters.
package unnamed;

public final class DecoderCounterSet {
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
