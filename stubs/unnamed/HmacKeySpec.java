// Stand-in for Tink's HmacKey: only its class is used (as the serializer's key).
package unnamed;

public final class HmacKeySpec {
    private HmacKeySpec() {
    }
}
