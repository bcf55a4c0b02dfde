// Stand-in for Tink's ProtoKeySerialization: key = the type URL, plus key material type, output prefix and id.
package unnamed;

/**
 * This stub keeps no serialized key value, unlike Tink's ProtoKeySerialization.
 */
public final class KeyParameters {
    public enum MaterialType { UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE }

    public final String key;
    public final MaterialType materialType;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;

    public KeyParameters(String typeUrl, MaterialType materialType, OutputPrefixType outputPrefixType, Integer idRequirement) {
        if (outputPrefixType == OutputPrefixType.RAW && idRequirement != null) {
            Errors.p("Keys with output prefix type raw should not have an id requirement.");
        }
        if (outputPrefixType != OutputPrefixType.RAW && idRequirement == null) {
            Errors.p("Keys with output prefix type different from raw should have an id requirement.");
        }
        this.key = typeUrl;
        this.materialType = materialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
