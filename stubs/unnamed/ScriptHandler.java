// Stand-in for androidx.webkit's ScriptHandler: boundaryInterface is the boundary handle whose remove takes the
// document-start script off the WebView.
package unnamed;

public final class ScriptHandler {
    public final Handle boundaryInterface;

    public ScriptHandler(Handle boundaryInterface) {
        this.boundaryInterface = boundaryInterface;
    }

    public interface Handle {
        void remove();
    }
}
