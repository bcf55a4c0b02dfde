// Stand-in for Firebase encoders' EncodingException, under its app-given name.
package unnamed;

public class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
