// Stand-in for WorkManager's Tracer (androidx.work), type only: launchOperation reads tracing through ListsKt.
package unnamed;

public class TaskContext {
}
