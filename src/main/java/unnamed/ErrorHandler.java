package unnamed;

public final class ErrorHandler extends w0 {
    @Override
    public final boolean l(Throwable ex) {
        // Always throws NullPointerException and never returns a result.
        throw null;
    }
}
