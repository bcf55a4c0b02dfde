// Stand-in for Media3's SniffFailure (a marker interface).
package unnamed;

public interface SniffFailure {
}
