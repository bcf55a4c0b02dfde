/*
 * Builds, once at class initialization, the lookup tables and registry entries that convert HMAC
 * parameters and keys to and from their serialized form. Two EnumBiMapping values pair serialized
 * enum constants with in-memory ones in both directions: output prefix types with HMAC variants,
 * and hash types with hash algorithms. Four entries then bind conversion functions, with the
 * serializers keyed by the in-memory class and the parsers by the type URL bytes, and all of them
 * are public static final fields.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class HmacSerializationRegistry {
    public static final EnumBiMapping hmacKeyParameterSerialization;

    public static final EnumBiMapping hashAlgorithmSerialization;

    public static final ParametersSerializerEntry parametersSerializer;

    public static final ParametersParserEntry parametersParser;

    public static final KeySerializerEntry keySerializer;

    public static final KeyParserEntry keyParser;

    static {
        // Both parser entries below share this byte form of the type URL, so parameters and keys
        // are matched under one identifier.
        PrefixBytes typeUrl = EncodingUtil.printableAsciiBytes("type.googleapis.com/google.crypto.tink.HmacKey");
        // Each pair is put into both maps so one stays the exact inverse of the other; adding a
        // variant with only one put would leave it unmapped in the other direction.
        HashMap prefixToVariant = new HashMap();
        HashMap variantToPrefix = new HashMap();
        OutputPrefixType rawPrefix = OutputPrefixType.RAW;
        HmacVariant rawVariant = HmacVariant.noPrefix;
        prefixToVariant.put(rawPrefix, rawVariant);
        variantToPrefix.put(rawVariant, rawPrefix);
        OutputPrefixType tinkPrefix = OutputPrefixType.TINK;
        HmacVariant tinkVariant = HmacVariant.tink;
        prefixToVariant.put(tinkPrefix, tinkVariant);
        variantToPrefix.put(tinkVariant, tinkPrefix);
        OutputPrefixType legacyPrefix = OutputPrefixType.LEGACY;
        HmacVariant legacyVariant = HmacVariant.legacy;
        prefixToVariant.put(legacyPrefix, legacyVariant);
        variantToPrefix.put(legacyVariant, legacyPrefix);
        OutputPrefixType crunchyPrefix = OutputPrefixType.CRUNCHY;
        HmacVariant crunchyVariant = HmacVariant.crunchy;
        prefixToVariant.put(crunchyPrefix, crunchyVariant);
        variantToPrefix.put(crunchyVariant, crunchyPrefix);
        // The HashMaps stay local and only unmodifiable views escape, so the mapping cannot change
        // after initialization.
        hmacKeyParameterSerialization = new EnumBiMapping(Collections.unmodifiableMap(prefixToVariant), Collections.unmodifiableMap(variantToPrefix));
        HashMap algorithmToSerialization = new HashMap();
        HashMap serializationToAlgorithm = new HashMap();
        // Five hash types, SHA1 through SHA512, are covered, again with one put per direction.
        HashTypeEnum sha1Algorithm = HashTypeEnum.SHA1;
        HmacHashAlgorithm sha1Serialization = HmacHashAlgorithm.sha1;
        algorithmToSerialization.put(sha1Algorithm, sha1Serialization);
        serializationToAlgorithm.put(sha1Serialization, sha1Algorithm);
        HashTypeEnum sha224Algorithm = HashTypeEnum.SHA224;
        HmacHashAlgorithm sha224Serialization = HmacHashAlgorithm.sha224;
        algorithmToSerialization.put(sha224Algorithm, sha224Serialization);
        serializationToAlgorithm.put(sha224Serialization, sha224Algorithm);
        HashTypeEnum sha256Algorithm = HashTypeEnum.SHA256;
        HmacHashAlgorithm sha256Serialization = HmacHashAlgorithm.sha256;
        algorithmToSerialization.put(sha256Algorithm, sha256Serialization);
        serializationToAlgorithm.put(sha256Serialization, sha256Algorithm);
        HashTypeEnum sha384Algorithm = HashTypeEnum.SHA384;
        HmacHashAlgorithm sha384Serialization = HmacHashAlgorithm.sha384;
        algorithmToSerialization.put(sha384Algorithm, sha384Serialization);
        serializationToAlgorithm.put(sha384Serialization, sha384Algorithm);
        HashTypeEnum sha512Algorithm = HashTypeEnum.SHA512;
        HmacHashAlgorithm sha512Serialization = HmacHashAlgorithm.sha512;
        algorithmToSerialization.put(sha512Algorithm, sha512Serialization);
        serializationToAlgorithm.put(sha512Serialization, sha512Algorithm);
        hashAlgorithmSerialization = new EnumBiMapping(Collections.unmodifiableMap(algorithmToSerialization), Collections.unmodifiableMap(serializationToAlgorithm));
        Class<HmacKeyParameters> parametersClass = HmacKeyParameters.class;
        // The four function objects are built the same way; the integer, 16 to 19, is the only
        // argument that differs between them.
        HmacSerializationFunction parametersSerializerFunction = new HmacSerializationFunction(16);
        parametersSerializer = new ParametersSerializerEntry(parametersClass, parametersSerializerFunction);
        HmacSerializationFunction parametersParserFunction = new HmacSerializationFunction(17);
        // Serializers are looked up by Java class and parsers by type URL, so the direction of
        // conversion decides which key an entry uses.
        parametersParser = new ParametersParserEntry(typeUrl, parametersParserFunction);
        Class<HmacKeySpec> keyClass = HmacKeySpec.class;
        HmacSerializationFunction keySerializerFunction = new HmacSerializationFunction(18);
        keySerializer = new KeySerializerEntry(keyClass, keySerializerFunction);
        HmacSerializationFunction keyParserFunction = new HmacSerializationFunction(19);
        keyParser = new KeyParserEntry(typeUrl, keyParserFunction);
    }
}
