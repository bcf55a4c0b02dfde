// Stand-in for R8-outlined helpers under one holder name: concat is Kotlin's string template a + b + c.
package unnamed;

public final class NotificationChannelHelper {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    // R8's unboxed-enum ordinal: protobuf-lite MethodToInvoke values arrive as ordinal + 1.
    public static int getMethodKind(int method) {
        return method - 1;
    }
}
