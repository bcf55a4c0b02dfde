// Stand-in for Firebase encoders' JSON DataEncoder (it holds its builder's config), under its app-given name.
package unnamed;

public class JsonEncoder {
    public final Object config;

    public JsonEncoder(EncoderConfig config) {
        this.config = config;
    }
}
