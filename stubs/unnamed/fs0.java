// Stand-in for kotlin's Function1 (kotlin.jvm.functions) under its obfuscated name: a is invoke. It is the same
// Function1 as FailureCallback, so an fs0 can be cast to it.
package unnamed;

public interface fs0 extends FailureCallback {
    Object a(Object value);

    @Override
    default Object invoke(Object value) {
        return a(value);
    }
}
