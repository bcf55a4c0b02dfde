/*
 * Wraps an upstream flow and passes collect straight through to it. When asked to fuse with a
 * buffer setting it already fits, it returns itself; otherwise it is wrapped in a
 * ChannelFlowOperator with the requested context, capacity and overflow.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FusedFlow implements Flow, Fuser, Fusible {
    private final Job job;
    public final UpstreamFlow upstream;

    public FusedFlow(UpstreamFlow upstreamFlow) {
        this.upstream = upstreamFlow;
        // job is never given any value other than null.
        this.job = null;
    }

    @Override
    public final Fuser fuse(FlowContext context, int i, BufferOverflow bufferOverflow) {
        // Capacity 0, 1 or -2 with DROP_OLDEST, or 0 or -3 with SUSPEND, keeps this instance and
        // ignores context. For example, 1 with DROP_OLDEST returns this, but 1 with SUSPEND builds
        // a new operator.
        if ((i >= 0 && i < 2 || i == -2) && bufferOverflow == BufferOverflow.DROP_OLDEST || (i == 0 || i == -3) && bufferOverflow == BufferOverflow.SUSPEND) {
            return this;
        }
        return new ChannelFlowOperator(this, context, i, bufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.upstream.collect(flowCollector, continuation);
    }
}
