// Stand-in for WorkManager's WorkGenerationalId (androidx.work.impl.model): a work spec id and its generation.
package unnamed;

public final class WorkInfoSnapshot {
    public final String id;
    public final int generation;

    public WorkInfoSnapshot(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
