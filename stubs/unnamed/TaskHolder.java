// Stand-in for a Play services holder of a TaskCompletionSource (source): setResult completes its task once.
package unnamed;

public final class TaskHolder {
    public final Source source = new Source();

    public static final class Source {
        public Object result;
        public boolean complete;

        public synchronized void setResult(Object value) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            complete = true;
        }
    }
}
