// Stand-in for an unidentified library listener under its obfuscated name: z receives two flags.
package unnamed;

public interface pv1 {
    void z(boolean enabled, boolean force);
}
