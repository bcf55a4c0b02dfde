// Stand-in for a single-argument video callback of Media3's VideoRendererEventListener: its analytics id and value.
package unnamed;

public final class VideoEvent {
    public final int eventId;
    public final Object value;

    public VideoEvent(int eventId, Object value) {
        this.eventId = eventId;
        this.value = value;
    }
}
