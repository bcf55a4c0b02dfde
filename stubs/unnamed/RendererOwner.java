// Stand-in for Media3's MediaCodecAdapter (the adapter a frame listener belongs to).
package unnamed;

public interface RendererOwner {
}
