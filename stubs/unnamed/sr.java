// Stand-in for kotlin.text.Charsets (UTF_8 as a), under an R8 name.
package unnamed;

import java.nio.charset.Charset;

public final class sr {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
