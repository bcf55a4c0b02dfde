// Stand-in for Media3's DecoderCounters, under its app-given name.
package unnamed;

public class DecoderStats {
    public int droppedCount;
    public int renderedCount;
}
