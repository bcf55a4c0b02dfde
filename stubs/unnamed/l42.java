// Stand-in for AndroidX core's RequestExecutor.ProcessPriorityThread, under its obfuscated name: runs at
// background priority.
package unnamed;

import android.os.Process;

public class l42 extends Thread {
    public l42(Runnable target, String name) {
        super(target, name);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
