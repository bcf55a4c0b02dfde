// Stand-in for protobuf-lite's UninitializedMessageException (a message built with required fields missing).
package unnamed;

import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

public final class IncompleteMessageException extends UninitializedMessageException {
    public IncompleteMessageException() {
        super(Collections.<String>emptyList());
    }
}
