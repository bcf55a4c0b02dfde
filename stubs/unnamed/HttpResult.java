// Stand-in for datatransport's CctTransportBackend.HttpResponse, under its app-given name.
package unnamed;

import java.net.URL;

public class HttpResult {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;
    public final String nid;

    public HttpResult(int code, URL redirectUrl, long nextRequestMillis, String nid) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
        this.nid = nid;
    }
}
