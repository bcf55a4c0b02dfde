// Stand-in for kotlin's Function2 (kotlin.jvm.functions), under another name.
package unnamed;

public interface BinaryFunction extends SuspendFunction2 {
}
