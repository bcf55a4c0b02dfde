// Stand-in for kotlin's Function0 (kotlin.jvm.functions) under its obfuscated name: b is invoke.
package unnamed;

public interface ds0 {
    Object b();
}
