// Stand-in for Tink's Key (abstract part), under an app-given name.
package unnamed;

public abstract class ObjectUtils {
    // Tink's Key (com.google.crypto.tink.Key) shares this name: the id requirement and the key's parameters.
    public ObjectUtils() {
    }

    public abstract Integer getIdRequirement();

    public abstract KeyFormat createKeyFormat();
}
