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
 * the values are shared. EMPTY is a shared instance built from an empty map.
 */
public final class Data {
    public static final Data EMPTY;
    public final HashMap values;

    static {
        Data empty = new Data(new LinkedHashMap());
        DataSerializer.toByteArrayInternalV1(empty);
        EMPTY = empty;
    }

    public Data(Data other) {
        this.values = new HashMap(other.values);
    }

    public Data(LinkedHashMap linkedHashMap) {
        this.values = new HashMap(linkedHashMap);
    }

    // True when the key holds a String value.
    public final boolean hasKeyWithStringValue(String key) {
        Object match = null;

        Object value = this.values.get(key);
        if (value != null && String.class.isAssignableFrom(value.getClass())) {
            match = value;
        }

        return match != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || !Data.class.equals(obj.getClass())) {
                return false;
            }

            HashMap otherValues = ((Data) obj).values;
            HashMap values = this.values;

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
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            Object value = entry.getValue();
            hash += value instanceof Object[] ? Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value) : entry.hashCode();
        }

        return hash * 31;
    }

    @Override
    public final String toString() {
        return "Data {" + CollectionsKt.joinToString((Iterable) this.values.entrySet(), ", ", "", "", -1, "...", (Function1) new EntryFormatter(2)) + "}";
    }
}
