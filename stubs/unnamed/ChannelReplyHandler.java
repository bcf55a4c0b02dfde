// Stand-in for a Pigeon FlutterApi reply lambda (BasicMessageChannel.Reply turning the reply list into a Result), under its app-given name.
package unnamed;

import java.util.List;

public final class ChannelReplyHandler implements Callback {
    public final int kind;
    public final Object callback;
    public final String channelName;

    // webview_flutter's reply lambdas, which do not name their channel.
    public ChannelReplyHandler(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
        this.channelName = "";
    }

    public ChannelReplyHandler(CallbackAdapter callback, String channelName, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.channelName = channelName;
    }

    @Override
    public void handleReply(Object reply) {
        ReplyCallback callback = (ReplyCallback) this.callback;
        if (!(reply instanceof List)) {
            callback.complete(Result.box_impl(new Result.Failure(new ChannelError("channel-error",
                    "Unable to establish connection on channel: '" + channelName + "'.", ""))));
        } else if (((List) reply).size() > 1) {
            List list = (List) reply;
            callback.complete(Result.box_impl(new Result.Failure(
                    new ChannelError((String) list.get(0), (String) list.get(1), list.get(2)))));
        } else {
            callback.complete(Result.box_impl(kotlin.Unit.INSTANCE));
        }
    }
}
