// Stand-in for an unidentified library listener: onFlags receives two flags.
package unnamed;

public interface FlagListener {
    void onFlags(boolean enabled, boolean force);
}
