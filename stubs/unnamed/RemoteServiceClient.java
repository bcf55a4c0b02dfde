// Stand-in for Play Billing's BillingClientImpl connection state: the bound service (null until bound; Play Billing
// is not on this device, so it stays null unless a service is handed in), guarded by lock.
package unnamed;

import android.content.Context;

public class RemoteServiceClient {
    public final Object lock = new Object();
    public final Context context;
    public RemoteService service;

    public RemoteServiceClient(Context context) {
        this.context = context;
    }
}
