package unnamed;

public class z23 extends y23 {
    public z23() {
    }

    @Override
    public void d(int typeMask, Insets insets) {
        e.setInsets(n33.a(typeMask), insets.toPlatformInsets());
    }

    public z23(o33 windowInsets) {
        super(windowInsets);
    }
}
