/*
 * Base client that passes a shared service broker, bridged listeners and the settings' account
 * name to BaseClient, and keeps the settings' scope set.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class ScopedGmsClient
extends BaseClient {
    public final Set scopes;

    public ScopedGmsClient(Context context, Looper looper, int n, TaskScheduler settings, ConnectedListener connectedListener, FailedListener failedListener) {
        super(context, looper, broker(context, connectedListener, failedListener), n, new ListenerBridge(22, connectedListener), new FailureBridge(17, failedListener), (String) settings.accountName);
        this.scopes = scopes(settings);
    }

    private static ServiceBroker broker(Context context, ConnectedListener connectedListener, FailedListener failedListener) {
        ServiceBroker broker;
        // The broker is created once per process under its lock, from the application context and
        // the main looper, so every client shares it.
        synchronized (ServiceBroker.lock) {
            broker = ServiceBroker.instance;
            if (broker == null) {
                broker = new ServiceBroker(context.getApplicationContext(), context.getMainLooper());
                ServiceBroker.instance = broker;
            }
        }
        // The listener null checks run after the broker exists, so a null listener fails only
        // after the shared broker has been created.
        CoreUtil.checkNotNull(connectedListener);
        CoreUtil.checkNotNull(failedListener);
        return broker;
    }

    /**
     * Walks the settings' scope set and returns that same set, which becomes the scopes field.
     */
    private static Set scopes(TaskScheduler settings) {
        Set requested = (Set) settings.scopes;
        for (Scope scope : (Set<Scope>) requested) {
            if (!requested.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return requested;
    }
}
