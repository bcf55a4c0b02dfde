package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run when MainActivity lets go of the engine: kind 0 detaches every WebView from the content blocker
 * (BlockerPlugin); kind 14 releases every WebView WebDownloadHandler tracks.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object bridge;

    public DeferredAction(int kind, Object bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            ((BlockerPlugin) bridge).detachAll();
        } else {
            WebDownloadHandler host = (WebDownloadHandler) bridge;
            for (Object id : new ArrayList<>(host.webViews.keySet())) {
                HandleTask.release(host, (Long) id);
            }
        }
        return Unit.INSTANCE;
    }
}
