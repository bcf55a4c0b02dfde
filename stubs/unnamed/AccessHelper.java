// Stand-in for Gson's ReflectionHelper.RecordHelper, under its obfuscated name.
package unnamed;

public final class AccessHelper {
}
