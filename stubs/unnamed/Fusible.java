// Stand-in for kotlinx.coroutines' FusibleFlow (kotlinx.coroutines.flow.internal).
package unnamed;

public interface Fusible extends Fuser {
    Fuser fuse(FlowContext context, int capacity, BufferOverflow onBufferOverflow);
}
