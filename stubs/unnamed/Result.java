// Stand-in for kotlin.Result: Java cannot call its box-impl/constructor-impl, so unnamed code boxes through this.
package unnamed;

public final class Result {
    // The raw value: the success value, or a Failure.
    public final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Result box_impl(Object value) {
        return new Result(value);
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public boolean isFailure() {
        return value instanceof Failure;
    }

    public Throwable exceptionOrNull() {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    @Override
    public String toString() {
        return value instanceof Failure ? "Failure(" + ((Failure) value).exception + ")" : "Success(" + value + ")";
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
