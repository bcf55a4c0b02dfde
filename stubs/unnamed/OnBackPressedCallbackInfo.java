// Stand-in for AndroidX activity 1.12's OnBackPressedCallbackInfo.
package unnamed;

import androidx.activity.OnBackPressedCallback;

public final class OnBackPressedCallbackInfo {
    public final Object owner;
    public final OnBackPressedCallback callback;

    public OnBackPressedCallbackInfo(Object owner, OnBackPressedCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
