/*
 * Concrete SessionProxyBase that passes the binder, client package name and uid unchanged to its
 * base constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSessionProxy extends SessionProxyBase {
    public BinderSessionProxy(IBinder base, String clientPackageName, final int clientUid) {
        super(base, clientPackageName, clientUid);
    }
}
