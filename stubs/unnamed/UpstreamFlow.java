// Stand-in for kotlinx.coroutines' MutableStateFlow: collect emits the current value, then every distinct new value,
// and never completes.
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class UpstreamFlow implements Flow {
    private final List<FlowCollector> collectors = new CopyOnWriteArrayList<>();
    private Object value;

    public UpstreamFlow(Object initial) {
        this.value = initial;
    }

    public synchronized Object getValue() {
        return this.value;
    }

    public void setValue(Object update) {
        synchronized (this) {
            if (Objects.equals(this.value, update)) {
                return;
            }
            this.value = update;
        }
        for (FlowCollector collector : this.collectors) {
            // Emits on the setter's thread with a null continuation, while MutableStateFlow's
            // collectors receive values in their own coroutines.
            collector.emit(update, null);
        }
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        this.collectors.add(collector);
        collector.emit(getValue(), continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
