// Stand-in for Tink's ParametersSerializer: the objectClass it is registered under and its function.
package unnamed;

public final class ParametersSerializerEntry {
    public final Class objectClass;
    public final HmacSerializationFunction function;

    public ParametersSerializerEntry(Class objectClass, HmacSerializationFunction function) {
        this.objectClass = objectClass;
        this.function = function;
    }
}
