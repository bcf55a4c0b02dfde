// Stand-in for Media3's CeaUtil.consume under another holder name; hands on to CoreUtil.consumeSei.
package unnamed;

public final class TimedDataWriter {
    private TimedDataWriter() {
    }

    public static void write(long timeUs, ParsableByteArray sei, CaptionReader.Output[] outputs) {
        CoreUtil.consumeSei(timeUs, sei, outputs);
    }
}
