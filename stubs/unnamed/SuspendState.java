// Stand-in for a spilled local of a shared_preferences suspend function (type only).
package unnamed;

public interface SuspendState {
}
