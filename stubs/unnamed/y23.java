// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl29 under its obfuscated name: e = the platform builder.
package unnamed;

import android.view.WindowInsets;

public class y23 extends WindowInsetsBuilder {
    public final WindowInsets.Builder e;

    public y23() {
        this.e = WindowApiFactory.newWindowInsetsBuilder();
    }

    public y23(o33 windowInsets) {
        super(windowInsets);
        WindowInsets platform = windowInsets.toWindowInsets();
        this.e = platform != null ? WindowApiFactory.createWindowInsetsBuilder(platform)
                : WindowApiFactory.newWindowInsetsBuilder();
    }

    // setInsets under its obfuscated name; BuilderImpl29 keeps the per-type slots of the base builder.
    public void d(int typeMask, Insets insets) {
        super.setInsets(typeMask, insets);
    }

    @Override
    public void setInsets(int typeMask, Insets insets) {
        d(typeMask, insets);
    }

    @Override
    public o33 build() {
        applyInsets();
        return o33.wrap(e.build(), null);
    }

    @Override
    public void setStableInsets(Insets insets) {
        e.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        e.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(Insets insets) {
        e.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets insets) {
        e.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(Insets insets) {
        e.setTappableElementInsets(insets.toPlatformInsets());
    }
}
