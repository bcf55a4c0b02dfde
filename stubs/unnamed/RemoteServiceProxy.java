// Stand-in for Play Billing's IInAppBillingService proxy: request = getPurchasesExtraParams (transaction 11:
// apiVersion, packageName, type, continuationToken, extraParams -> Bundle).
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy extends SessionProxyBase implements RemoteService {
    public RemoteServiceProxy(IBinder remote) {
        super(remote, "com.android.vending.billing.IInAppBillingService", 0);
    }

    public Bundle request(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams)
            throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        data.writeString(continuationToken);
        if (extraParams == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            extraParams.writeToParcel(data, 0);
        }
        Parcel reply = transactAndReadException(11, data);
        try {
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
        }
    }
}
