// Stand-in for Media3's DecoderReuseEvaluation as a type.
package unnamed;

public final class DecoderReuseInfo {
}
