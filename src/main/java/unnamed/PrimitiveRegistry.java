/*
 * Maps a pair of key class and primitive class to a registered constructor, and uses that
 * constructor to build a primitive from a key. Both maps are copied from a RegistryBuilder when
 * the registry is built, so keys the builder adds later are not seen here.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveRegistry {

    public final HashMap constructorsByKey;

    public final HashMap keyManagers;

    public PrimitiveRegistry(RegistryBuilder registryBuilder) {
        super();
        this.constructorsByKey = new HashMap<>(registryBuilder.constructorsByKey);
        this.keyManagers = new HashMap<>(registryBuilder.keyManagers);
    }

    /**
     * Creates a new primitive for the given {@code key}.
     *
     * @return a new primitive for the given {@code key}
     */
    public final Object getPrimitive(ObjectUtils key, Class primitiveClass) throws GeneralSecurityException {
        // The lookup pairs the key's runtime class with the requested primitive class; on a miss
        // Errors.fail gets the pair for its message, and null is returned if that call comes back.
        ConstructorKey constructorKey = new ConstructorKey(key.getClass(), primitiveClass);
        if (this.constructorsByKey.containsKey(constructorKey)) {
            return ((PrimitiveConstructorEntry) this.constructorsByKey.get(constructorKey)).constructor.construct(key);
        } else {
            Errors.fail(constructorKey, " available, see https://developers.google.com/tink/faq/registration_errors", "No PrimitiveConstructor for ");
            return null;
        }
    }
}
