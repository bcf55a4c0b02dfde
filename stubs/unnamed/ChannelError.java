// Stand-in for Pigeon's FlutterError (code, message, details), under its app-given name.
package unnamed;

public class ChannelError extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public ChannelError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
