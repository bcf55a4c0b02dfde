// Stand-in for an unidentified library connection that closes without checked exceptions.
package unnamed;

public interface Connection {
    void close();
}
