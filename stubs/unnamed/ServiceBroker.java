// Stand-in for Play services' GmsClientSupervisor: one per process (instance, guarded by lock).
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceBroker {
    public static final Object lock = new Object();
    public static ServiceBroker instance;
    public final Context context;
    public final Looper looper;

    public ServiceBroker(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }
}
