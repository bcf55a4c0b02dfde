// Stand-in for Tink's PrimitiveConstructorIndex: (key class, primitive class), compared by value.
package unnamed;

import java.util.Objects;

public final class ConstructorKey {
    public final Class keyClass;
    public final Class primitiveClass;

    public ConstructorKey(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConstructorKey && keyClass.equals(((ConstructorKey) o).keyClass)
                && primitiveClass.equals(((ConstructorKey) o).primitiveClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with primitive type " + primitiveClass.getSimpleName();
    }
}
