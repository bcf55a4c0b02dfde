/*
 * Callable that makes one request to a bound remote service and returns the reply as a Bundle,
 * turning failures into result bundles instead of throwing. The service reference is read under
 * the client's lock, and the remote call itself is made outside that lock.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;

public final class RemoteCallTask implements Callable {
    public final RemoteServiceClient connection;
    public final int apiVersion;
    public final String type;
    public final String sku;
    public final Bundle extras;


    /**
     * params is not stored or used.
     */
    public RemoteCallTask(RemoteServiceClient connection, int apiVersion, String type, String sku, RequestParams params, Bundle extras) {
        this.connection = connection;
        this.apiVersion = apiVersion;
        this.type = type;
        this.sku = sku;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        RemoteServiceClient client = this.connection;
        int version = this.apiVersion;
        String requestType = this.type;
        String requestSku = this.sku;
        Bundle requestExtras = this.extras;
        BaseBundle result;
        try {
            RemoteService service;
            synchronized(client.lock) {
                service = client.service;
            }
            // With no bound service, a bundle with code 107 and serviceUnavailable is returned
            // without attempting a call.
            if(service == null) {
                return ResultBundles.create(107, ResponseResults.serviceUnavailable);
            }
            String packageName = client.context.getPackageName();
            return ((RemoteServiceProxy)service).request(version, packageName, requestType, requestSku, requestExtras);
        }
        catch(DeadObjectException e) {
            ResponseResult response = ResponseResults.serviceUnavailable;
            String details = ErrorDetails.describe(e);
            result = ResultBundles.create(5, response);
            if(details != null) {
                result.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        }
        catch(Exception e) {
            ResponseResult response = ResponseResults.serviceError;
            String details = ErrorDetails.describe(e);
            result = ResultBundles.create(5, response);
            if(details != null) {
                result.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        }
        return result;
    }
}
