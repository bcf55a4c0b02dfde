// Stand-in for WebRTC's VideoFileRenderer: writes frames as Y4M (a renders one frame, c closes and signals).
package org.webrtc;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

public class VideoFileRenderer {
    public final OutputStream out;
    public int frameCount;

    public VideoFileRenderer(OutputStream out, int width, int height) throws IOException {
        this.out = out;
        out.write(("YUV4MPEG2 C420 W" + width + " H" + height + " Ip F30:1 A1:1\n").getBytes(StandardCharsets.US_ASCII));
    }

    public static void a(VideoFileRenderer renderer, VideoFrame frame) {
        try {
            renderer.out.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
            // Writes the frame's bytes exactly as given, with no scaling to the header's size or
            // I420 conversion, unlike WebRTC.
            renderer.out.write(frame.data);
            renderer.frameCount++;
        } catch (IOException e) {
            throw new RuntimeException("Error writing video to disk", e);
        } finally {
            frame.release();
        }
    }

    public static void c(VideoFileRenderer renderer, CountDownLatch latch) {
        try {
            renderer.out.close();
        } catch (IOException e) {
            throw new RuntimeException("Error closing output file", e);
        }
        latch.countDown();
    }
}
