// Stand-in for WorkManager's WorkSpec (androidx.work.impl.model).
package unnamed;

public final class WorkSpec {
    public final String id;

    public WorkSpec(String id) {
        this.id = id;
    }
}
