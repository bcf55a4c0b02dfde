// Stand-in for Flutter's MethodChannel.Result under its obfuscated name.
package unnamed;

public interface qo0 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
