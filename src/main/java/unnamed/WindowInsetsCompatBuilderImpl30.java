/*
 * Builder for API 30 insets: setInsets converts the compat type mask and the Insets to their
 * platform forms, then hands both to the inherited platform builder.
 */
package unnamed;

public class WindowInsetsCompatBuilderImpl30 extends WindowInsetsCompatBuilderImpl29 {
    public WindowInsetsCompatBuilderImpl30() {
    }

    @Override
    public void setInsets(int typeMask, Insets insets) {
        platformBuilder.setInsets(WindowInsetsCompatTypeImpl30.toPlatformType(typeMask), insets.toPlatformInsets());
    }

    public WindowInsetsCompatBuilderImpl30(WindowInsetsCompat windowInsets) {
        super(windowInsets);
    }
}
