// Stand-in for Media3's MediaSource as a type.
package unnamed;

public interface Requester {
}
