// Stand-in for Play Billing's exception summary for ADDITIONAL_LOG_DETAILS: class name and message.
package unnamed;

public final class ErrorDetails {
    private ErrorDetails() {
    }

    public static String describe(Exception e) {
        return e == null ? null : e.toString();
    }
}
