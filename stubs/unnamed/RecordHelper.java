// Stand-in for Gson's ReflectionHelper.RecordHelper.
package unnamed;

public final class RecordHelper {
}
