// Stand-in for Play services' Task (com.google.android.gms.tasks), under its obfuscated name.
package unnamed;

public interface PendingTask {
    boolean succeeded();

    Object result();

    Exception error();
}
