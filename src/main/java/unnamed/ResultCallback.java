package unnamed;

/**
 * Receives a Result through onResult; implementations decide what to do with it.
 */
public interface ResultCallback {
    void onResult(Result result);
}
