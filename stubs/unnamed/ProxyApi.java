// Stand-in for a webview_flutter_android Pigeon ProxyApi: its registrar holds the instance manager.
package unnamed;

public class ProxyApi {
    public final ApiRegistrar registrar;

    public ProxyApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
