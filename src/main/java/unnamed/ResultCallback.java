package unnamed;

/**
 * Receives a Result through onResult; implementations decide what to do with it.
 */
public interface ResultCallback {
    void onResult(Result result);

    // Callers hand over a boxed Result (or a plain success value, which is boxed here).
    default void complete(Object result) {
        onResult(result instanceof Result ? (Result) result : Result.box_impl(result));
    }

    default void success(Object value) {
        complete(value);
    }
}
