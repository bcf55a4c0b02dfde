// Stand-in for Flutter's BinaryMessenger under its obfuscated name; one messenger implements every name.
package unnamed;

public interface cu0 extends BinaryMessenger {
}
