/*
 * Reports a decoder's video size to Dart: the task is built with the new width and height, and run
 * reads the decoder's current event sink and sends it a size event map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Runs on the main thread: sends {"event":"size","width","height"} when a listener is attached. */
public final class NotifySizeTask implements Runnable {
    public final TextureVideoDecoder decoder;
    public final int width;
    public final int height;
    public final int kind;

    public NotifySizeTask(TextureVideoDecoder decoder, int width, int height, int kind) {
        this.decoder = decoder;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The sink is read when the task runs, not when it is built, so if the listener detached
        // in between, the event is dropped without error.
        EventSinkImpl sink = decoder.eventSink;
        if (sink == null) return;
        // LinkedHashMap keeps the keys in insertion order: event, width, height.
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", "size");
        event.put("width", width);
        event.put("height", height);
        sink.success(event);
    }
}
