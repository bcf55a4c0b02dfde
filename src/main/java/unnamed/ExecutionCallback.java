/*
 * Hands each work-execution completion to the executor as a kind-6 DispatchTask. That task cancels
 * the finished work on every scheduler in listeners and then schedules again using the
 * configuration and database.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionCallback implements ExecutionListener {
    public final Executor executor;
    public final List listeners;
    public final WorkConfig configuration;
    public final WorkDatabase database;

    public ExecutionCallback(Executor executor, List listeners, WorkConfig configuration, WorkDatabase database) {
        this.executor = executor;
        this.listeners = listeners;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public final void onExecutionCompleted(WorkInfoSnapshot snapshot, boolean flag) {
        this.executor.execute(new DispatchTask(this.listeners, snapshot, this.configuration, this.database, 6));
    }
}
