// Stand-in for video_player's InitializationEvent (pigeon): duration, width, height, rotation.
package unnamed;

public final class SizeEvent {
    public final long duration;
    public final int width;
    public final int height;
    public final int rotationCorrection;

    public SizeEvent(long duration, int width, int height, int rotationCorrection) {
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.rotationCorrection = rotationCorrection;
    }
}
