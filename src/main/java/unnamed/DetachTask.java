/*
 * Answers a Dart call with BlockerPlugin.detach's result for one identifier; the kind argument is
 * not kept.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Content blocker detach: answers whether the identifier was attached. */
public final class DetachTask implements Function0 {
    public final BlockerPlugin plugin;
    public final long id;
    public final MethodChannel.Result result;

    public DetachTask(BlockerPlugin plugin, long id, MethodChannel.Result result, int kind) {
        this.plugin = plugin;
        this.id = id;
        this.result = result;
    }

    @Override
    public Object invoke() {
        // detach uses the clients map, which is used on the main thread only, so this must run
        // there.
        result.success(plugin.detach(id));
        return Unit.INSTANCE;
    }
}
