// Stand-in for the record plugin's AndroidService settings (foreground service title and content).
package unnamed;

public final class BufferConfig {
    public final String title;
    public final String content;

    public BufferConfig(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
