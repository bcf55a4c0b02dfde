// Stand-in for androidx.webkit's ProxyConfig.ProxyRule: a proxy URL for every scheme.
package unnamed;

public final class ProxyRule {
    public final String url;

    public ProxyRule(String url) {
        this.url = url;
    }
}
