// Stand-in for datatransport's TransportContext.Builder; the work scheduler's schedule is reached through the
// same name (WorkInitializer casts its scheduler to it), so scheduling records the context and attempt here.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContextBuilder {
    public String backendName;
    public PriorityCodec priority;
    public byte[] extras;
    public final List<Object[]> scheduled = new ArrayList<>();

    public ContextBuilder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        backendName = name;
        return this;
    }

    public EventContext build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        return new EventContext(backendName, extras, priority);
    }

    public void schedule(EventContext context, int attempt, boolean force) {
        scheduled.add(new Object[]{context, attempt, force});
    }
}
