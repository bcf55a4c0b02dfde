// Stand-in for Play services' Task (com.google.android.gms.tasks), under its app-given name.
package unnamed;

public interface PendingTask {
    boolean succeeded();

    Object result();

    Exception error();
}
