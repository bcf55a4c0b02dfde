// Stand-in for Media3's DecoderCounters, under its obfuscated name.
package unnamed;

public class DecoderStats {
    public int droppedCount;
    public int renderedCount;
}
