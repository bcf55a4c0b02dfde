// Stand-in for Play services' Task (com.google.android.gms.tasks), as an OnCompleteListener receives it.
package unnamed;

public abstract class CompletedTask {
}
