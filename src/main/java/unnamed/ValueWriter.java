/*
 * Writers for boolean and string values, each returning a writer so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    public ValueWriter writeBoolean(boolean value) throws IOException;

    public ValueWriter writeString(String value) throws IOException;
}
