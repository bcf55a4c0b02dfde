// Stand-in for Tink's proto enum HashType (com.google.crypto.tink.proto).
package unnamed;

public enum HashTypeEnum {
    UNKNOWN_HASH, SHA1, SHA384, SHA256, SHA512, SHA224
}
