// The system's part in a screen capture consent: the media projection token that the consent dialog hands back
// (EXTRA_MEDIA_PROJECTION), played by the host. MediaProjection and the virtual display run as Android's own code.
package host;

import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import java.lang.reflect.Proxy;

public final class ScreenCaptureGrant {
    /** The data of a "yes" answer: a projection that can be started once and reports its stop to the app. */
    public static Intent data() {
        Binder token = new Binder();
        IMediaProjectionCallback[] callback = new IMediaProjectionCallback[1];
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (self, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder":
                            return token;
                        case "start":
                        case "registerCallback":
                            callback[0] = (IMediaProjectionCallback) args[0];
                            return null;
                        case "stop":
                            if (callback[0] != null) {
                                callback[0].onStop();
                            }
                            return null;
                        case "applyVirtualDisplayFlags":
                            return args[0];
                        case "getTaskId":
                            return -1;
                        case "canProjectVideo":
                        case "isValid":
                            return true;
                        case "canProjectAudio":
                        case "canProjectSecureVideo":
                            return false;
                        case "hashCode":
                            return System.identityHashCode(self);
                        case "equals":
                            return self == args[0];
                        default:
                            return null;
                    }
                });
        token.attachInterface(projection, "android.media.projection.IMediaProjection");
        return new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
    }
}
