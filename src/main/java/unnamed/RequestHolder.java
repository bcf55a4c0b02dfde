/*
 * Holds a pending request built from the requester and the flag, plus a callback list and a lock
 * object; count, limit and active start at zero, zero and false.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestHolder {
    public int count;
    public int limit;
    public boolean active;
    public final PendingRequest request;
    public final ArrayList callbacks;
    public final Object lock;

    public RequestHolder(Requester requester, boolean bl) {
        this.request = new PendingRequest(requester, bl);
        this.callbacks = new ArrayList<>();
        this.lock = new Object();
    }
}
