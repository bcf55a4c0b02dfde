// Stand-in for protobuf-lite's Protobuf.getInstance() (schemas per message class); hands on to protobuf-javalite's
// own Protobuf and Schema, which are package-private there and so are reached by reflection.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    /**
     * A protobuf class or member that cannot be found fails this class's initialisation with
     * IllegalStateException, not the later call.
     */
    private static final Method GET_INSTANCE = hidden(type("com.google.protobuf.Protobuf"), "getInstance");
    private static final Method SCHEMA_FOR = hidden(type("com.google.protobuf.Protobuf"), "schemaFor", Class.class);
    private static final Method MAKE_IMMUTABLE = hidden(type("com.google.protobuf.Schema"), "makeImmutable", Object.class);
    private static final Method MERGE_FROM = hidden(type("com.google.protobuf.Schema"), "mergeFrom", Object.class, Object.class);

    private SchemaRegistry() {
    }

    public Schema schemaFor(Class messageClass) {
        return new Schema(call(SCHEMA_FOR, call(GET_INSTANCE, null), messageClass));
    }

    public static final class Schema {
        private final Object schema;

        Schema(Object schema) {
            this.schema = schema;
        }

        public void makeImmutable(ProtoMessage message) {
            call(MAKE_IMMUTABLE, schema, message);
        }

        public void mergeFrom(ProtoMessage target, ProtoMessage source) {
            call(MERGE_FROM, schema, target, source);
        }
    }

    static Class type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Method hidden(Class owner, String name, Class... parameters) {
        try {
            Method method = owner.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Unchecked exceptions from protobuf pass through unchanged; checked ones and access failures
     * come wrapped in IllegalStateException.
     */
    static Object call(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        }
    }
}
