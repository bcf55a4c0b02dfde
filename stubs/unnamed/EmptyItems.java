// Stand-in for kotlin.collections.EmptyList under another name; INSTANCE is fd0's one instance.
package unnamed;

public final class EmptyItems {
    public static final fd0 INSTANCE = fd0.p;
}
