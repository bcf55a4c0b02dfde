// Stand-in for Firebase's HeartBeatController (com.google.firebase.heartbeatinfo) under a project name.
package unnamed;

public interface KeyFlusher {
}
