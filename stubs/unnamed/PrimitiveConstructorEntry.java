// Stand-in for Tink's PrimitiveConstructor: builds a primitive of primitiveClass from a key of keyClass.
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveConstructorEntry {
    public interface Function {
        Object construct(ObjectUtils key) throws GeneralSecurityException;
    }

    public final Class keyClass;
    public final Class primitiveClass;
    public final Function constructor;

    public PrimitiveConstructorEntry(Function constructor, Class keyClass, Class primitiveClass) {
        this.constructor = constructor;
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
