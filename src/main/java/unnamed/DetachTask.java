package unnamed;

import kotlin.Unit;

/** Content blocker detach: answers whether the identifier was attached. */
public final class DetachTask implements ds0 {
    public final BlockerPlugin plugin;
    public final long id;
    public final MethodChannel.Result result;

    public DetachTask(BlockerPlugin plugin, long id, MethodChannel.Result result, int kind) {
        this.plugin = plugin;
        this.id = id;
        this.result = result;
    }

    @Override
    public Object b() {
        result.success(plugin.detach(id));
        return Unit.INSTANCE;
    }
}
