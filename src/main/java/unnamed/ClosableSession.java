package unnamed;

import java.io.Closeable;

/**
 * Groups pending handles for a session's connection, codec, writer and its read, write and close
 * steps. close resolves connectionFuture and closes that Connection, so connectionFuture must be
 * set first.
 */
public final class ClosableSession implements Closeable {
    public PendingValue closeFuture;
    public MessageWriter writer;
    public PendingValue writeFuture;
    public Codec codec;
    public PendingValue connectionFuture;
    public PendingValue readFuture;

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        ((Connection) this.connectionFuture.get()).close();
    }
}
