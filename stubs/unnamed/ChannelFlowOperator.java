// Stand-in for kotlinx.coroutines' ChannelFlowOperatorImpl: the source flow with a changed context, capacity or
// overflow policy. Collection runs the source directly into the collector.
package unnamed;

import kotlin.coroutines.Continuation;

public class ChannelFlowOperator implements Fuser {
    public final Fuser flow;
    public final FlowContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlowOperator(Fuser flow, FlowContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.flow = flow;
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.flow.collect(collector, continuation);
    }
}
