// Stand-in for Media3's PlaybackException, under its app-given name.
package unnamed;

public class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }
}
