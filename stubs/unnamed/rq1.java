// Stand-in for AndroidX activity 1.12's OnBackPressedCallbackInfo under its obfuscated name.
package unnamed;

import androidx.activity.OnBackPressedCallback;

public final class rq1 {
    public final Object a;
    public final OnBackPressedCallback b;

    public rq1(Object a, OnBackPressedCallback callback) {
        this.a = a;
        this.b = callback;
    }
}
