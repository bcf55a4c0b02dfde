// Stand-in for Play Billing's IInAppBillingService AIDL interface under a project name.
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
