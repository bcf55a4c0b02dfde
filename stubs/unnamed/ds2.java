// Stand-in for Gson's TypeAdapter under its obfuscated name: the same class as ValueAdapter.
package unnamed;

public abstract class ds2 extends ValueAdapter {
}
