// Stand-in for Play Billing's BillingResults constants (SERVICE_UNAVAILABLE = 2, ERROR = 6).
package unnamed;

public final class ResponseResults {
    public static final ResponseResult serviceUnavailable = new ResponseResult(2, "Service unavailable on device.");
    public static final ResponseResult serviceError = new ResponseResult(6, "An internal error occurred.");

    private ResponseResults() {
    }
}
