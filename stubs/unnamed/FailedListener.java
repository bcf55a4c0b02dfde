// Stand-in for Play services' OnConnectionFailedListener under a project name.
package unnamed;

public interface FailedListener {
}
