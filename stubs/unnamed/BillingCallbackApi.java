// Stand-in for in_app_purchase_android's Pigeon InAppPurchaseCallbackApi (messenger and its lazily made codec), under its app-given name.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Only the messenger and codec are kept here; Pigeon's callback API also has methods that send
 * each callback to Dart.
 */
public class BillingCallbackApi {
    public static final Lazy codec = LazyKt.lazy(BillingCodec::new);
    public final BinaryMessenger messenger;

    public BillingCallbackApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    /** The Pigeon codec: the standard codec plus the billing types under their own tags. */
    static final class BillingCodec extends StandardMessageCodec implements ChannelCodec {
        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            // Only three billing types get tags here, while Pigeon's codec for this plugin
            // registers every one of its message classes.
            switch (type & 0xff) {
                case 129: {
                    Number raw = (Number) readValue(buffer);
                    return raw == null ? null : ProductType.values()[raw.intValue()];
                }
                case 130: {
                    List list = (List) readValue(buffer);
                    return list == null ? null : ProductInfo.fromList(list);
                }
                case 131: {
                    List list = (List) readValue(buffer);
                    return list == null ? null : AlternativeBillingDetails.fromList(list);
                }
                default:
                    return super.readValueOfType(type, buffer);
            }
        }

        @Override
        public void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof ProductType) {
                stream.write(129);
                writeValue(stream, (long) ((ProductType) value).ordinal());
            } else if (value instanceof ProductInfo) {
                stream.write(130);
                writeValue(stream, ((ProductInfo) value).toList());
            } else if (value instanceof AlternativeBillingDetails) {
                stream.write(131);
                writeValue(stream, ((AlternativeBillingDetails) value).toList());
            } else {
                super.writeValue(stream, value);
            }
        }
    }
}
