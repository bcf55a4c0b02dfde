// Stand-in for an outlined StringBuilder chain under its obfuscated name: k appends two strings and returns the text.
package unnamed;

public final class kr1 {
    public static String k(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
