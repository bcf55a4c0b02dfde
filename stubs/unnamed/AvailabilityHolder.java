// Stand-in for Play services' GoogleApiAvailability (its shared instance).
package unnamed;

public final class AvailabilityHolder {
    public static final AvailabilityHolder DEFAULT = new AvailabilityHolder();

    private AvailabilityHolder() {
    }
}
