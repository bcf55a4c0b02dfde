// Stand-in for Gson (com.google.gson.Gson) under its obfuscated name; wraps a real Gson.
package unnamed;

import com.google.gson.Gson;

public final class xu0 {
    public final Gson gson;

    public xu0(Gson gson) {
        this.gson = gson;
    }
}
