// Stand-in for Media3's ObuParser.SequenceHeader (an AV1 sequence header); the frame header parse only needs one.
package unnamed;

public final class SequenceHeader {
}
