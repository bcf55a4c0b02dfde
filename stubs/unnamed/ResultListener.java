// Stand-in for LiveData's postValue as WorkManager's launchOperation uses it, under an app-given name.
package unnamed;

public interface ResultListener {
    void complete(Object value);
}
