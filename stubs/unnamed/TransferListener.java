// Stand-in for Media3's TransferListener as a type.
package unnamed;

public interface TransferListener {
}
