// Stand-in for Firebase's HeartBeatInfo (com.google.firebase.heartbeatinfo) under a project name.
package unnamed;

public interface TokenProvider {
}
