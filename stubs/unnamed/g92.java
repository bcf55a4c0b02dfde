// Stand-in for androidx.webkit's ScriptHandler, under its obfuscated name: a is the boundary handle whose remove
// takes the document-start script off the WebView.
package unnamed;

public final class g92 {
    public final Handle a;

    public g92(Handle a) {
        this.a = a;
    }

    public interface Handle {
        void remove();
    }
}
