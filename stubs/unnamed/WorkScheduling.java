// Stand-in for WorkManager's Schedulers.schedule (androidx.work.impl). The stand-in WorkDatabase keeps no work specs,
// so no work is ever eligible and the schedulers are handed nothing.
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkScheduling {
    public static void schedule(WorkConfig configuration, WorkDatabase database, List schedulers) {
    }
}
