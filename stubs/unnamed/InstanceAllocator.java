// Stand-in for Gson's UnsafeAllocator (com.google.gson.internal), under its app-given name; hands on to Gson.
package unnamed;

import com.google.gson.internal.UnsafeAllocator;

public final class InstanceAllocator {
    public static final InstanceAllocator INSTANCE = new InstanceAllocator();

    public Object allocate(Class type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
