// Stand-in for Flutter's MethodChannel under its obfuscated name: b = setMethodCallHandler, a = invokeMethod.
package unnamed;

public class gk1 {
    public final cu0 messenger;
    public final String name;

    public gk1(cu0 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public final void b(MethodCallHandler handler) {
        ((e10) messenger).setMethodCallHandler(name, handler);
    }

    public final void setMethodCallHandler(MethodCallHandler handler) {
        b(handler);
    }

    public final void a(String method, Object arguments, qo0 callback) {
        ((e10) messenger).toDart(name, method, arguments);
    }

    public final void invokeMethod(String method, Object arguments) {
        a(method, arguments, null);
    }

    public final void invokeMethod(String method, Object arguments, qo0 callback) {
        a(method, arguments, callback);
    }
}
