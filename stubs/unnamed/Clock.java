// Stand-in for Firebase's Provider<UserAgentPublisher> under a project name: the SDK user-agent string.
package unnamed;

public interface Clock {
    String getUserAgent();
}
