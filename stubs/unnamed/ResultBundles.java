// Stand-in for Play Billing's error-bundle helper: RESPONSE_CODE, DEBUG_MESSAGE and LOG_REASON of a failed call.
package unnamed;

import android.os.Bundle;

public final class ResultBundles {
    private ResultBundles() {
    }

    public static Bundle create(int logReason, ResponseResult result) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", result.responseCode);
        bundle.putString("DEBUG_MESSAGE", result.debugMessage);
        bundle.putInt("LOG_REASON", logReason);
        return bundle;
    }
}
