// Stand-in for Play services' OnCompleteListener (com.google.android.gms.tasks), under its app-given name.
package unnamed;

public interface Observer {
    void onComplete(PendingTask task);
}
