// Stand-in for Media3's Format fields the video_player plugin reads.
package unnamed;

public final class VideoFormat extends Format {
    public final int width;
    public final int height;
    public final int rotation;
    public final float pixelRatio;

    public VideoFormat(int width, int height, int rotation, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.pixelRatio = pixelRatio;
    }
}
