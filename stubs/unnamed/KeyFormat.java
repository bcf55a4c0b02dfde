// Stand-in for Tink's Parameters (com.google.crypto.tink.Parameters) under a project name.
package unnamed;

public abstract class KeyFormat {
    public abstract boolean hasIdRequirement();
}
