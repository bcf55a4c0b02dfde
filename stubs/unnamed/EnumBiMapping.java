// Stand-in for Tink's EnumTypeProtoConverter: proto enum values <-> Tink object values, both ways.
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;

public final class EnumBiMapping {
    private final Map fromProto;
    private final Map toProto;

    public EnumBiMapping(Map fromProto, Map toProto) {
        this.fromProto = fromProto;
        this.toProto = toProto;
    }

    public Object toProtoEnum(Object objectEnum) throws GeneralSecurityException {
        Object value = toProto.get(objectEnum);
        if (value == null) {
            throw new GeneralSecurityException("Unable to convert object enum: " + objectEnum);
        }
        return value;
    }

    public Object fromProtoEnum(Object protoEnum) throws GeneralSecurityException {
        Object value = fromProto.get(protoEnum);
        if (value == null) {
            throw new GeneralSecurityException("Unable to convert proto enum: " + protoEnum);
        }
        return value;
    }
}
