// Stand-in for Play services' BaseGmsClient: what a client is set up with (it is never connected here).
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class BaseClient {
    public final Context context;
    public final Looper looper;
    public final ServiceBroker broker;
    public final int apiId;
    public final ListenerBridge connectedListener;
    public final FailureBridge failedListener;
    public final String realClientName;

    public BaseClient(Context context, Looper looper, ServiceBroker broker, int apiId, ListenerBridge connectedListener,
                      FailureBridge failedListener, String realClientName) {
        this.context = context;
        this.looper = looper;
        this.broker = broker;
        this.apiId = apiId;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
        this.realClientName = realClientName;
    }
}
