// Stand-in for the MutableLiveData<Operation.State> of WorkManager's launchOperation: it keeps the last state posted.
package unnamed;

public class ResultFuture implements ResultListener {
    public volatile Object value;

    @Override
    public void complete(Object value) {
        this.value = value;
    }
}
