// Stand-in for several R8-merged holders under one name (also Play Billing's UserChoiceDetails: json, products): a one-shot channel reply (ReplySender(MethodChannel.Result):
// success / fail as "audio_failed"), Media3's WakeLockManager state (wakeLock, used as the lock) and
// video_player's QueuingEventSink (entries, flush to delegate).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ReplySender {
    public MethodChannel.Result result;
    private boolean answered;
    public Object wakeLock;
    public Object entries = new ArrayList<>();
    public EventSink delegate;
    // Play Billing's UserChoiceDetails: its JSON (originalExternalTransactionId, externalTransactionToken) and products.
    public Object json;
    public Object products;

    public ReplySender(MethodChannel.Result result) {
        this.result = result;
    }

    public final synchronized void success(Object value) {
        if (answered) return;
        answered = true;
        result.success(value);
    }

    public final synchronized void fail(String message) {
        if (answered) return;
        answered = true;
        result.error("audio_failed", message, null);
    }

    public final void flush() {
        if (delegate == null) return;
        List list = (List) entries;
        for (Object entry : list) delegate.success(entry);
        list.clear();
    }
}
