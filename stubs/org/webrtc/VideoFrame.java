// Stand-in for WebRTC's VideoFrame: an I420 buffer with its size, rotation and time, reference counted.
package org.webrtc;

public class VideoFrame {
    public final byte[] data;
    public final int width;
    public final int height;
    public final int rotation;
    public final long timestampNs;
    private int refCount = 1;

    public VideoFrame(byte[] data, int width, int height, int rotation, long timestampNs) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public synchronized void retain() {
        refCount++;
    }

    public synchronized void release() {
        if (refCount > 0) refCount--;
    }

    public synchronized int refCount() {
        return refCount;
    }
}
