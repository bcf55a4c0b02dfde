/*
 * Immutable holder of an integer id, an integer version and an optional flag, all set once by the
 * constructor.
 */
package unnamed;

public final class Descriptor {

    public final int id;

    public final boolean optional;

    public final int version;

    public Descriptor(int id, int version, boolean optional) {
        super();
        this.id = id;
        this.optional = optional;
        this.version = version;
    }
}
