package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter
extends ValueAdapter {
    @Override
    public final Object read(JsonInput input) {
        try {
            // A non-integer value comes out as JsonFormatException, not NumberFormatException.
            return new AtomicInteger(input.readInt());
        }
        catch (NumberFormatException numberFormatException) {
            throw new JsonFormatException(numberFormatException);
        }
    }

    @Override
    public final void write(JsonOutput output, Object object) throws IOException {
        // Writes the current value at the time of the call.
        output.writeNumber(((AtomicInteger)object).get());
    }
}
