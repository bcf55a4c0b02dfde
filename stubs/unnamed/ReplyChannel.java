// Stand-in for Flutter's BasicMessageChannel under the name webview_flutter's Pigeon code gives it; the same class as UploadRequest.
package unnamed;

public class ReplyChannel extends UploadRequest {
    public ReplyChannel(BinaryMessenger messenger, String name, ChannelCodec codec, Object taskQueue) {
        super(messenger, name, codec, taskQueue);
    }
}
