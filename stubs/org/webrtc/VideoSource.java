// Stand-in for WebRTC's VideoSource: c is the capturer observer's onFrameCaptured (dropped once disposed),
// b hands a frame to the source's sinks.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource {
    public final CopyOnWriteArrayList<VideoSink> sinks = new CopyOnWriteArrayList<>();
    public boolean disposed;

    public static void b(VideoSource source, VideoFrame frame) {
        for (VideoSink sink : source.sinks) sink.onFrame(frame);
    }

    public static void c(VideoSource source, VideoFrame frame) {
        if (source.disposed) return;
        b(source, frame);
    }
}
