// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks under a project name.
package unnamed;

public interface ConnectedListener {
}
