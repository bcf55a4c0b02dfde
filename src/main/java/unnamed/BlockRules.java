package unnamed;

import android.net.Uri;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The content blocker's rules, already normalised by setRules: lower-case domains without leading dots and
 * lower-case URL substrings. A URL is blocked when its host is a listed domain or below one, or when it holds a
 * listed substring.
 */
public final class BlockRules {
    public final Set domains;
    public final List urlSubstrings;
    public final String version;

    public BlockRules(Set domains, List urlSubstrings, String version) {
        this.domains = domains;
        this.urlSubstrings = urlSubstrings;
        this.version = version;
    }

    public boolean blocks(Uri url) {
        String host = url.getHost();
        // "ads.example.com" checks "ads.example.com", "example.com" and "com".
        for (String h = host == null ? null : host.toLowerCase(Locale.ROOT); h != null; ) {
            if (domains.contains(h)) {
                return true;
            }
            int dot = h.indexOf('.');
            h = dot < 0 ? null : h.substring(dot + 1);
        }
        String text = url.toString().toLowerCase(Locale.ROOT);
        for (Object substring : urlSubstrings) {
            if (text.contains((String) substring)) {
                return true;
            }
        }
        return false;
    }
}
