// Stand-in for kotlin's Result.failure(exception) (ResultKt.createFailure), under an R8 holder name.
package unnamed;

public final class Results {
    public static Object failure(Throwable exception) {
        return Result.constructor_impl(new Result.Failure(exception));
    }
}
