/*
 * On each video size change, reads the player's current format and adjusts the width by the pixel
 * ratio and the rotation. It then appends a size event carrying the playback position to the reply
 * sender and flushes it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class DimensionRecorder
extends PlayerListener {
    @Override
    public final void onVideoSizeChanged() {
        VideoPlayer player = (VideoPlayer) this.player;
        player.verifyThread();
        VideoFormat format = player.videoFormat;
        // Throws NullPointerException when no format is set.
        Objects.requireNonNull(format);
        int rotation = MiscUtils.normalizeRotation(format.rotation);
        int width = format.width;
        int height = format.height;
        float pixelRatio = format.pixelRatio;
        // A non-square pixel ratio rescales the width, so 1920 with ratio 1.5 gives 2880; the
        // result is never below 1.
        if (width > 0 && pixelRatio > 0.0F && pixelRatio != 1.0F) {
            width = Math.max(1, Math.round(width * pixelRatio));
        }
        // Rotations other than 2 and 4 swap width and height; 2 and 4 keep them and reset the
        // rotation to the normalized value of 0.
        if (rotation != 2 && rotation != 4) {
            int swap = height;
            height = width;
            width = swap;
        } else {
            rotation = MiscUtils.normalizeRotation(0);
        }
        long position = player.getPosition();
        int degrees = MiscUtils.rotationDegrees(rotation);
        ReplySender sender = (ReplySender) this.owner.replies;
        SizeEvent event = new SizeEvent(position, height, width, degrees);
        ((ArrayList) sender.entries).add(event);
        // A flush follows every append.
        sender.flush();
    }

    public DimensionRecorder(PlayerHost host, ReplySender replySender) {
        super(host, replySender);
    }
}
