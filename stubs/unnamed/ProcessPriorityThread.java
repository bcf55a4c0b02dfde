// Stand-in for AndroidX core's RequestExecutor.ProcessPriorityThread: runs at background priority.
package unnamed;

import android.os.Process;

public class ProcessPriorityThread extends Thread {
    public ProcessPriorityThread(Runnable target, String name) {
        super(target, name);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
