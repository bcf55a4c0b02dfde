// Stand-in for Tink's HmacParameters: only its class is used (as the serializer's key).
package unnamed;

public final class HmacKeyParameters {
    private HmacKeyParameters() {
    }
}
