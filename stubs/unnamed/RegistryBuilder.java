// Stand-in for Tink's PrimitiveRegistry.Builder: constructors by (key class, primitive class), and wrappers.
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class RegistryBuilder {
    public final HashMap constructorsByKey = new HashMap();
    public final HashMap keyManagers = new HashMap();

    public RegistryBuilder registerPrimitiveConstructor(PrimitiveConstructorEntry entry) throws GeneralSecurityException {
        ConstructorKey key = new ConstructorKey(entry.keyClass, entry.primitiveClass);
        Object existing = constructorsByKey.get(key);
        if (existing != null && existing != entry) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + key);
        }
        constructorsByKey.put(key, entry);
        return this;
    }
}
