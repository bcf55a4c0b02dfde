// Stand-in for two library classes under one app-given name: datatransport's CCT HttpRequest (url, cookie, apiKey, body)
// and Flutter's BasicMessageChannel (a message channel over a binary messenger with a codec).
package unnamed;

import java.net.URL;

public class UploadRequest {
    public final Object url;
    public final Object cookie;
    public final Object apiKey;
    public final Object body;
    private final BinaryMessenger messenger;
    private final String name;
    private final ChannelCodec codec;

    public UploadRequest(URL url, RequestBody body, String apiKey, String cookie) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
        this.cookie = cookie;
        this.messenger = null;
        this.name = null;
        this.codec = null;
    }

    public UploadRequest(BinaryMessenger messenger, String name, ChannelCodec codec, Object taskQueue) {
        this.url = null;
        this.body = null;
        this.apiKey = null;
        this.cookie = null;
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sends the message; the decoded reply (null when nobody listens) goes to callback. */
    public void send(Object message, Callback callback) {
        messenger.send(name, codec.encode(message),
                callback == null ? null : reply -> callback.handleReply(codec.decode(reply)));
    }
}
