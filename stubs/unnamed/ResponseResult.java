// Stand-in for Play Billing's BillingResult: a response code and a debug message.
package unnamed;

public final class ResponseResult {
    public final int responseCode;
    public final String debugMessage;

    public ResponseResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
