// Stand-in for Tink's proto enum OutputPrefixType (com.google.crypto.tink.proto).
package unnamed;

public enum OutputPrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
