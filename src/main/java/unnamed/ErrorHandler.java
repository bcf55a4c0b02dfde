/*
 * Job support whose exception hook never returns normally: throw null raises a
 * NullPointerException.
 */
package unnamed;

public final class ErrorHandler extends JobSupport {
    @Override
    public final boolean handleJobException(Throwable ex) {
        throw null;
    }
}
