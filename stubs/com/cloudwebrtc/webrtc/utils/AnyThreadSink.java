// Stand-in for flutter_webrtc's AnyThreadSink (com.cloudwebrtc.webrtc.utils): an EventSink usable from any thread,
// sending on the main thread; b is its error lambda (DispatchTask kind 1).
package com.cloudwebrtc.webrtc.utils;

import android.os.Handler;
import android.os.Looper;

import unnamed.DispatchTask;
import unnamed.EventSink;

public final class AnyThreadSink implements EventSink {
    private final EventSink eventSink;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnyThreadSink(EventSink eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public void success(Object event) {
        handler.post(() -> eventSink.success(event));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(new DispatchTask(this, code, message, details, 1));
    }

    @Override
    public void endOfStream() {
        handler.post(eventSink::endOfStream);
    }

    public static void b(AnyThreadSink self, String code, String message, Object details) {
        self.eventSink.error(code, message, details);
    }
}
