// Stand-in for androidx.webkit's ProxyConfig: the proxy rules in order and the hosts that bypass them.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProxyConfig {
    public final List<ProxyRule> rules;
    public final List<String> bypassRules;

    public ProxyConfig(List rules, List bypassRules) {
        this.rules = Collections.unmodifiableList(new ArrayList<>(rules));
        this.bypassRules = Collections.unmodifiableList(new ArrayList<>(bypassRules));
    }
}
