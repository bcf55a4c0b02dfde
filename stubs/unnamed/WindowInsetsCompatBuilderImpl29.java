// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl29: platformBuilder = the platform builder.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatBuilderImpl29 extends WindowInsetsBuilder {
    public final WindowInsets.Builder platformBuilder;

    public WindowInsetsCompatBuilderImpl29() {
        this.platformBuilder = WindowApiFactory.newWindowInsetsBuilder();
    }

    public WindowInsetsCompatBuilderImpl29(WindowInsetsCompat windowInsets) {
        super(windowInsets);
        WindowInsets platform = windowInsets.toWindowInsets();
        this.platformBuilder = platform != null ? WindowApiFactory.createWindowInsetsBuilder(platform)
                : WindowApiFactory.newWindowInsetsBuilder();
    }

    @Override
    public WindowInsetsCompat build() {
        applyInsets();
        return WindowInsetsCompat.wrap(platformBuilder.build(), null);
    }

    @Override
    public void setStableInsets(Insets insets) {
        platformBuilder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        platformBuilder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(Insets insets) {
        platformBuilder.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets insets) {
        platformBuilder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(Insets insets) {
        platformBuilder.setTappableElementInsets(insets.toPlatformInsets());
    }
}
