/*
 * Sets the enabled flag of one attached client and answers whether the identifier was found. An
 * unknown identifier changes nothing and answers false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Content blocker setEnabled: answers false when the identifier is not attached. */
public final class EnableTask implements Function0 {
    public final BlockerPlugin plugin;
    public final long id;
    public final MethodChannel.Result result;
    public final boolean enabled;

    public EnableTask(BlockerPlugin plugin, long id, MethodChannel.Result result, boolean enabled, int kind) {
        this.plugin = plugin;
        this.id = id;
        this.result = result;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        // The clients map is used on the main thread only, so this must run there.
        BlockingClient client = plugin.clients.get(id);
        if (client != null) {
            // The flag is volatile, so the next intercepted request, handled off the main thread,
            // sees the change.
            client.enabled = enabled;
        }
        result.success(client != null);
        return Unit.INSTANCE;
    }
}
