package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;

/**
 * On the extractor's executor: reads the frame closest to timeMs, scales it down so its longer
 * edge is at most maxEdge, encodes it as JPEG, then posts itself to the main thread to answer
 * (null when the file has no frame there, error "frame_failed" when it cannot be read).
 */
public final class FrameTask implements Runnable {
    public final FrameExtractor extractor;
    public final String path;
    public final long timeMs;
    public final int maxEdge;
    public final MethodChannel.Result result;
    private boolean done;
    private byte[] image;
    private String error;

    public FrameTask(FrameExtractor extractor, String path, long timeMs, int maxEdge, MethodChannel.Result result) {
        this.extractor = extractor;
        this.path = path;
        this.timeMs = timeMs;
        this.maxEdge = maxEdge;
        this.result = result;
    }

    @Override
    public void run() {
        if (done) {
            if (error != null) {
                result.error("frame_failed", error, null);
            } else {
                result.success(image);
            }
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
            if (frame != null) {
                int w = frame.getWidth();
                int h = frame.getHeight();
                int longer = Math.max(w, h);
                if (maxEdge > 0 && longer > maxEdge) {
                    float scale = maxEdge / (float) longer;
                    frame = Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(w * scale)),
                            Math.max(1, Math.round(h * scale)), true);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
                image = out.toByteArray();
            }
        } catch (Exception e) {
            error = String.valueOf(e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        done = true;
        extractor.mainHandler.post(this);
    }
}
