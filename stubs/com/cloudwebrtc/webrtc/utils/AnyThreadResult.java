// Stand-in for flutter_webrtc's AnyThreadResult (com.cloudwebrtc.webrtc.utils): a MethodChannel.Result usable from
// any thread, answering on the main thread; a is its error lambda (DispatchTask kind 0).
package com.cloudwebrtc.webrtc.utils;

import android.os.Handler;
import android.os.Looper;

import unnamed.DispatchTask;
import unnamed.MethodChannel;

public final class AnyThreadResult implements MethodChannel.Result {
    private final MethodChannel.Result result;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnyThreadResult(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void success(Object value) {
        handler.post(() -> result.success(value));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(new DispatchTask(this, code, message, details, 0));
    }

    @Override
    public void notImplemented() {
        handler.post(result::notImplemented);
    }

    public static void a(AnyThreadResult self, String code, String message, Object details) {
        self.result.error(code, message, details);
    }
}
