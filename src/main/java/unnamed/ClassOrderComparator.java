/*
 * Orders OrderedCommand objects by where their runtime class first appears in a list of classes.
 * Nulls sort before non-null values, objects of the same class tie, and otherwise the class the
 * list names earlier sorts first.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClassOrderComparator implements Comparator {
    public final List order;

    public ClassOrderComparator(List list) {
        this.order = list;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        OrderedCommand orderedCommand = (OrderedCommand) obj;
        OrderedCommand orderedCommand2 = (OrderedCommand) obj2;
        if (orderedCommand == null && orderedCommand2 == null) {
            return 0;
        }
        if (orderedCommand == null) {
            return -1;
        }
        if (orderedCommand2 == null) {
            return 1;
        }
        Class<?> cls = orderedCommand.getClass();
        Class<?> cls2 = orderedCommand2.getClass();
        if (cls.equals(cls2)) {
            return 0;
        }
        // The class listed first in the order sorts first
        Class cls3 = null;
        Iterator iterator = this.order.iterator();
        while (iterator.hasNext()) {
            Class candidate = (Class) iterator.next();
            if (Intrinsics.areEqual(candidate, cls) || Intrinsics.areEqual(candidate, cls2)) {
                cls3 = candidate;
                break;
            }
        }
        // If neither class is listed, cls3 stays null and the result is 1. Example: with order [A,
        // B], compare(bObject, aObject) meets A first, which equals cls2, so it returns 1.
        return Intrinsics.areEqual(cls3, cls) ? -1 : 1;
    }
}
