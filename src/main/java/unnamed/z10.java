package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both constructors copy the map itself, so later changes to the source map do not show here, but
 * the values are shared. b is a shared instance built from an empty map.
 */
public final class z10 {
    public static final z10 b;
    public final HashMap a;

    static {
        z10 empty = new z10(new LinkedHashMap());
        l30.T(empty);
        b = empty;
    }

    public z10(z10 other) {
        this.a = new HashMap(other.a);
    }

    public z10(LinkedHashMap linkedHashMap) {
        this.a = new HashMap(linkedHashMap);
    }

    // True when the key holds a String value.
    public final boolean a(String key) {
        Object match = null;

        Object value = this.a.get(key);
        if (value != null && String.class.isAssignableFrom(value.getClass())) {
            match = value;
        }

        return match != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || !z10.class.equals(obj.getClass())) {
                return false;
            }

            HashMap otherValues = ((z10) obj).a;
            HashMap values = this.a;

            Set keys = values.keySet();
            if (!Intrinsics.areEqual(keys, otherValues.keySet())) {
                return false;
            }

            for (Object key : keys) {
                Object value = values.get(key);
                Object otherValue = otherValues.get(key);

                boolean equal = value == null || otherValue == null ? value == otherValue : ((value instanceof Object[]) && (otherValue instanceof Object[])) ? ArraysKt.contentDeepEquals((Object[]) value, (Object[]) otherValue) : value.equals(otherValue);
                if (!equal) {
                    return false;
                }
            }

            return true;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Array values are hashed by content with deepHashCode, in line with equals, which
        // compares two arrays through contentDeepEquals rather than equals. Summing the entries keeps the hash
        // independent of iteration order.
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.a.entrySet()) {
            Object value = entry.getValue();
            hash += value instanceof Object[] ? Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value) : entry.hashCode();
        }

        return hash * 31;
    }

    @Override
    public final String toString() {
        return kr1.k(new StringBuilder("Data {"), CollectionsKt.joinToString((Iterable) this.a.entrySet(), ", ", "", "", -1, "...", (Function1) new EntryFormatter(2)), "}");
    }
}
