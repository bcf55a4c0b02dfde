// Stand-in for the record plugin's AudioEncoder enum.
package unnamed;

public enum AudioCodec {
    AacLc, AacEld, AacHe, AmrNb, AmrWb, Flac, Pcm16bits, Opus, Wav
}
