// Stand-in for WorkManager's Configuration (androidx.work), type only.
package unnamed;

public class WorkConfig {
}
