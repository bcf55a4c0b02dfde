// Stand-in for Tink's KeySerializer: the objectClass it is registered under and its function.
package unnamed;

public final class KeySerializerEntry {
    public final Class objectClass;
    public final HmacSerializationFunction function;

    public KeySerializerEntry(Class objectClass, HmacSerializationFunction function) {
        this.objectClass = objectClass;
        this.function = function;
    }
}
