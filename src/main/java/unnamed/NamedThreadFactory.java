package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind; // 0 = wakelock release, otherwise fonts

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
  public final Thread newThread(Runnable r) {
    switch (this.kind) {
      case 0:
            // Daemon, so an idle release thread never keeps the process from exiting.
            Thread thread = new Thread(r, "firebase-messaging-wakelock-release");
            thread.setDaemon(true);
            return thread;
        default:
            // Any kind other than 0, including negative values, yields the "fonts-androidx" ProcessPriorityThread
            // thread.
            return new ProcessPriorityThread(r, "fonts-androidx");
        }
    }
}
