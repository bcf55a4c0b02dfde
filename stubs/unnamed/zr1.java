// Stand-in for Tink's Parameters under its obfuscated name: the same class as KeyFormat.
package unnamed;

public abstract class zr1 extends KeyFormat {
}
