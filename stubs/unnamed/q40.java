// Stand-in for Gson's DefaultDateTypeAdapter.DateType under its obfuscated name: a = DATE (java.util.Date).
package unnamed;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

public final class q40 {
    public static final q40 a = new q40(DefaultDateTypeAdapter.DateType.DATE, java.util.Date.class);
    public final DefaultDateTypeAdapter.DateType dateType;
    public final Class dateClass;

    private q40(DefaultDateTypeAdapter.DateType dateType, Class dateClass) {
        this.dateType = dateType;
        this.dateClass = dateClass;
    }
}
