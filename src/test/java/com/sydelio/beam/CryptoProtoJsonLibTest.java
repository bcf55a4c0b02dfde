/*
 * Unit tests, run under Robolectric, for library code the app carries: the ChaCha20-Poly1305 AEAD
 * in its 12- and 24-byte nonce forms, key output prefixes and id requirements, the primitive
 * registry, the HMAC enum maps, a protobuf-lite message builder with copy-on-write, Gson date and
 * AtomicInteger adapters with reflective instance creation, and the JSON and shared-preferences
 * Pigeon codecs. Each test builds its own objects. The one piece of global state touched is the
 * FIPS restriction, which is switched on and then cleared in a finally block. The helpers fails
 * and thrown catch every Throwable so that a test can check its type, message or cause.
 */
package com.sydelio.beam;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import io.flutter.plugins.sharedpreferences.StringListLookupResultType;
import io.flutter.plugins.sharedpreferences.StringListResult;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class CryptoProtoJsonLibTest {
    /**
     * Runs call and asserts it threw an instance of type whose message contains text. A null text
     * skips the message check, and a null message is compared as the string "null".
     */
    private static void fails(Class<? extends Throwable> type, String text, Runnable call) {
        try {
            call.run();
            // The AssertionError from fail is caught below as well. Unless type is a supertype of
            // AssertionError, it fails the assertTrue there, with "no <Type>" in its text.
            fail("no " + type.getSimpleName());
        } catch (Throwable t) {
            assertTrue(t.toString(), type.isInstance(t) && (text == null || String.valueOf(t.getMessage()).contains(text)));
        }
    }

    /**
     * Unlike Runnable, this lets a lambda throw checked exceptions and return a value, so thrown
     * can wrap calls such as decrypt or parseFrom directly.
     */
    private interface Call { Object run() throws Exception; }

    private static Throwable thrown(Call call) {
        try {
            call.run();
        } catch (Throwable t) {
            return t;
        }
        // Thrown outside the try, so it is not caught and returned as if the call itself had
        // failed.
        throw new AssertionError("nothing thrown");
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // %02x on a byte prints its unsigned two-digit form, so (byte) 0x9f gives "9f" rather than
        // a sign-extended value. The output is lowercase, matching the expected strings.
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /**
     * Variant 0 of the factory takes a 12-byte nonce and variant 1 a 24-byte one, as the nonces
     * below and the 24-byte form's rejection of a 12-byte nonce show.
     */
    @Test
    public void chaCha20Poly1305EncryptsBothWaysAndKeepsTheFipsCheck() throws Exception {
        // RFC 8439 2.8.2: key 80..9f, nonce 07000000 40..47, aad 50515253 c0..c7.
        byte[] key = new byte[32], nonce = {7, 0, 0, 0, 0x40, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46, 0x47};
        // i runs from 0 to 31, so the key goes from 0x80 at i = 0 up to 0x9f at i = 31.
        for (int i = 0; i < 32; i++) key[i] = (byte) (0x80 + i);
        byte[] aad = {0x50, 0x51, 0x52, 0x53, (byte) 0xc0, (byte) 0xc1, (byte) 0xc2, (byte) 0xc3, (byte) 0xc4, (byte) 0xc5, (byte) 0xc6, (byte) 0xc7};
        byte[] text = "Ladies and Gentlemen of the class of '99: If I could offer you only one tip for the future, sunscreen would be it.".getBytes();
        ChaCha20Poly1305Factory aead = new ChaCha20Poly1305Factory(0, key);
        byte[] sealed = aead.encrypt(nonce, text, aad);
        String out = hex(sealed);
        // Only a prefix and a suffix of the hex are compared, which pins the start and the end of
        // the sealed output without spelling out every byte.
        assertTrue(out, out.startsWith("d31a8d34648e60db7b86afbc53ef7ec2") && out.endsWith("61161ae10b594f09e26a7e902ecbd0600691"));
        assertArrayEquals(text, aead.decrypt(nonce, sealed, aad));
        // Flipping the low bit of the first sealed byte must make decryption throw a
        // GeneralSecurityException instead of returning altered plaintext. The lambda holds the
        // same array, so it sees the changed byte.
        sealed[0] ^= 1;
        assertTrue(thrown(() -> aead.decrypt(nonce, sealed, aad)) instanceof GeneralSecurityException);
        // draft-irtf-cfrg-xchacha A.3.1: the same key, text and aad, nonce 40..57.
        ChaCha20Poly1305Factory x = new ChaCha20Poly1305Factory(1, key);
        byte[] xnonce = new byte[24];
        // Nonce bytes run from 0x40 at i = 0 up to 0x57 at i = 23.
        for (int i = 0; i < 24; i++) xnonce[i] = (byte) (0x40 + i);
        byte[] xsealed = x.encrypt(xnonce, text, aad);
        out = hex(xsealed);
        assertTrue(out, out.startsWith("bd6d179d3e83d43b9576579493c0e939") && out.endsWith("52ec0875924c1c7987947deafd8780acf49"));
        assertArrayEquals(text, x.decrypt(xnonce, xsealed, aad));
        // The 24-byte variant refuses the 12-byte nonce.
        assertTrue(thrown(() -> x.encrypt(nonce, text, aad)) instanceof GeneralSecurityException);
        // The FIPS restriction is process-wide, so it is cleared in finally. If it were left on,
        // any later test that builds a ChaCha20Poly1305Factory would fail.
        TinkFipsUtil.setFipsRestricted();
        try {
            // The check runs in the constructor, before any encryption is attempted.
            assertEquals("Can not use ChaCha20Poly1305 in FIPS-mode.", thrown(() -> new ChaCha20Poly1305Factory(0, key)).getMessage());
        } finally {
            TinkFipsUtil.unsetFipsRestricted();
        }
    }

    @Test
    public void keyPrefixesIdsSizesRegistryAndHmacMaps() throws Exception {
        String url = "type.googleapis.com/google.crypto.tink.HmacKey";
        KeyParameters.MaterialType sym = KeyParameters.MaterialType.SYMMETRIC;
        // RAW with no id gives an empty prefix and a null id requirement.
        KeyTemplateWrapper raw = new KeyTemplateWrapper(new KeyParameters(url, sym, OutputPrefixType.RAW, null));
        assertEquals(0, raw.getOutputPrefix().size());
        assertNull(raw.getIdRequirement());
        KeyTemplateWrapper tink = new KeyTemplateWrapper(new KeyParameters(url, sym, OutputPrefixType.TINK, 0x01020304));
        // TINK prefixes a 1 byte and then the id big-endian, so 0x01020304 becomes 01 01 02 03 04.
        assertArrayEquals(new byte[]{1, 1, 2, 3, 4}, tink.getOutputPrefix().toByteArray());
        assertEquals(Integer.valueOf(0x01020304), tink.getIdRequirement());
        for (OutputPrefixType legacy : new OutputPrefixType[]{OutputPrefixType.LEGACY, OutputPrefixType.CRUNCHY}) {
            // LEGACY and CRUNCHY both prefix a 0 byte and then the id big-endian, so id 9 gives 00
            // 00 00 00 09.
            assertArrayEquals(new byte[]{0, 0, 0, 0, 9}, new KeyTemplateWrapper(new KeyParameters(url, sym, legacy, 9)).getOutputPrefix().toByteArray());
        }
        // Construction and the prefix lookup are both inside the lambda, so either step may be the
        // one that throws for UNKNOWN_PREFIX.
        fails(IllegalStateException.class, "Unknown output prefix type",
                () -> new KeyTemplateWrapper(new KeyParameters(url, sym, OutputPrefixType.UNKNOWN_PREFIX, 1)).getOutputPrefix());
        // A null material type is refused with a NullPointerException while the wrapper is built.
        fails(NullPointerException.class, null, () -> new KeyTemplateWrapper(new KeyParameters(url, null, OutputPrefixType.RAW, null)));

        // Parameters of size 16 match the 16-byte secret, and this key has no id requirement.
        CipherKeyParams key = CipherKeyParams.create(new AesCmacPrfParameters(16), new SecretBytes(new byte[16]));
        assertNull(key.getIdRequirement());
        // Asking for 32 bytes while holding 16 is refused at creation.
        assertEquals("Key size mismatch", thrown(() -> CipherKeyParams.create(new AesCmacPrfParameters(32), new SecretBytes(new byte[16]))).getMessage());

        RegistryBuilder builder = new RegistryBuilder();
        builder.registerPrimitiveConstructor(new PrimitiveConstructorEntry(k -> "mac for " + k.getIdRequirement(), KeyTemplateWrapper.class, String.class));
        PrimitiveRegistry registry = new PrimitiveRegistry(builder);
        // The builder's map is cleared after the registry is built. The lookup that follows still
        // succeeds, which shows the registry keeps its own copy of the registered constructors.
        builder.constructorsByKey.clear();
        // The constructor receives the key itself, whose id requirement 0x01020304 prints in
        // decimal as 16909060.
        assertEquals("mac for 16909060", registry.getPrimitive(tink, String.class));
        // Lookups are keyed by key class and primitive class. Nothing was registered for
        // CipherKeyParams, so this lookup fails with the message shown.
        assertEquals("No PrimitiveConstructor for CipherKeyParams with primitive type String available, see https://developers.google.com/tink/faq/registration_errors",
                thrown(() -> registry.getPrimitive(key, String.class)).getMessage());

        // Each mapping converts both ways between proto enum values and the HMAC variant or hash
        // type.
        EnumBiMapping variants = HmacSerializationRegistry.hmacKeyParameterSerialization;
        EnumBiMapping hashes = HmacSerializationRegistry.hashAlgorithmSerialization;
        assertSame(HmacVariant.noPrefix, variants.fromProtoEnum(OutputPrefixType.RAW));
        assertSame(HmacVariant.crunchy, variants.fromProtoEnum(OutputPrefixType.CRUNCHY));
        assertSame(OutputPrefixType.LEGACY, variants.toProtoEnum(HmacVariant.legacy));
        assertSame(OutputPrefixType.TINK, variants.toProtoEnum(HmacVariant.tink));
        assertSame(HmacHashAlgorithm.sha224, hashes.fromProtoEnum(HashTypeEnum.SHA224));
        assertSame(HashTypeEnum.SHA512, hashes.toProtoEnum(HmacHashAlgorithm.sha512));
        // A proto value with no counterpart, here UNKNOWN_HASH, throws a GeneralSecurityException
        // rather than returning null.
        assertTrue(thrown(() -> hashes.fromProtoEnum(HashTypeEnum.UNKNOWN_HASH)) instanceof GeneralSecurityException);
    }

    @Test
    public void versionedConfigBuildsCopiesOnWriteSerialisesAndParses() throws Exception {
        MessageBuilderImpl builder = VersionedConfig.newBuilder();
        VersionedConfig empty = (VersionedConfig) builder.build();
        // build hands out the builder's current message, so ensureMutable must copy it before any
        // setter. Without the copy, setting the key value would also change the already built
        // empty message, which is checked below to be still empty.
        builder.ensureMutable();
        ((VersionedConfig) builder.message).setKeyValue(ByteString.copyFromUtf8("k1"));
        // The two bytes are field 1 as a varint with value 16, which reads back below as the tag
        // size.
        ParamsMessage params = (ParamsMessage) ParamsMessage.getDefaultInstance().getParserForType().parseFrom(new byte[]{8, 16});
        ((VersionedConfig) builder.message).setParams(params);
        VersionedConfig first = (VersionedConfig) builder.build();
        assertEquals(ByteString.EMPTY, empty.getKeyValue());
        // A clone starts by sharing the last built message, as assertSame shows, so it also needs
        // ensureMutable before a setter. The unchanged "k1" in first proves the copy was made.
        MessageBuilderImpl copy = (MessageBuilderImpl) builder.clone();
        assertSame(first, copy.message);
        copy.ensureMutable();
        ((VersionedConfig) copy.message).setKeyValue(ByteString.copyFromUtf8("k2"));
        VersionedConfig second = (VersionedConfig) copy.build();
        assertEquals("k1", first.getKeyValue().toStringUtf8());
        assertEquals("k2", second.getKeyValue().toStringUtf8());
        assertEquals(16, second.getParams().getTagSize());

        ByteString wire = second.toByteString();
        // A round trip through the wire form, with an empty extension registry, keeps both the
        // bytes field and the nested message.
        VersionedConfig back = VersionedConfig.parseFrom(wire, ExtensionRegistryLite.getEmptyRegistry());
        assertEquals("k2", back.getKeyValue().toStringUtf8());
        assertEquals(16, back.getParams().getTagSize());
        // In these hand-made wire bytes, field 1 as varint 5 sets the version and field 2 with
        // length 1 carries "z". The params field is absent, so its getter returns a default whose
        // tag size is 0.
        VersionedConfig versioned = (VersionedConfig) VersionedConfig.parser().parseFrom(new byte[]{8, 5, 0x12, 1, 'z'});
        assertEquals(5, versioned.getVersion());
        assertEquals("z", versioned.getKeyValue().toStringUtf8());
        assertEquals(0, versioned.getParams().getTagSize());
        // Messages compare by content, so a separately parsed copy equals second.
        assertEquals(second, VersionedConfig.parser().parseFrom(wire.toByteArray()));
    }

    /**
     * Its field initializer runs only inside the constructor, which lets the tests tell a
     * constructor call apart from a plain allocation.
     */
    public static class Made {
        public String name = "set by constructor";
    }

    /**
     * Its constructor always throws, so the tests can see how constructor failures are wrapped.
     */
    public static class Broken {
        public Broken() {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void gsonDateAndAtomicAdaptersAndInstanceCreation() throws Exception {
        DefaultDateTypeAdapterFactory factory = new DefaultDateTypeAdapterFactory();
        Gson gson = new Gson();
        // The factory declines java.sql.Date by returning null, which Gson reads as "not handled
        // by this factory".
        assertNull(factory.create(gson, TypeToken.get(java.sql.Date.class)));
        TypeAdapter<Date> dates = factory.create(gson, TypeToken.get(Date.class));
        Date when = new Date(1700000000000L);
        // The dates are compared at whole-second precision, 1700000000 on both sides, so
        // milliseconds need not survive the text form.
        assertEquals(when.getTime() / 1000, ((Date) dates.fromJson(dates.toJson(when))).getTime() / 1000);
        // An ISO-8601 string with a Z offset is accepted and gives epoch 0.
        assertEquals(new Date(0).getTime(), ((Date) dates.fromJson("\"1970-01-01T00:00:00Z\"")).getTime());

        AtomicIntegerAdapter atomic = new AtomicIntegerAdapter();
        // The adapter reads a plain JSON number and writes the value without quotes. A non-numeric
        // string becomes a JsonSyntaxException.
        assertEquals(42, ((AtomicInteger) atomic.fromJson("42")).get());
        assertEquals("-3", atomic.toJson(new AtomicInteger(-3)));
        assertTrue(thrown(() -> atomic.fromJson("\"x\"")) instanceof JsonSyntaxException);

        // Given a Constructor, the handler calls it, so the field initializer sets name.
        assertEquals("set by constructor", ((Made) new PayloadHandler(8, Made.class.getConstructor()).construct()).name);
        Throwable failed = thrown(() -> new PayloadHandler(8, Broken.class.getConstructor()).construct());
        // The failure is rethrown with a message naming the constructor. Its cause is the
        // constructor's own IllegalStateException, not a reflection wrapper.
        assertTrue(failed.getMessage(), failed.getMessage().startsWith("Failed to invoke constructor '"));
        assertEquals("boom", failed.getCause().getMessage());
        // Given only a Class, the handler allocates an instance without running a constructor, so
        // the initializer is skipped and name stays null.
        Made allocated = (Made) new PayloadHandler(0, Made.class).construct();
        assertNull(allocated.name);
        // The JVM refuses to allocate a Class: the failure is wrapped with the type's name.
        String why = thrown(() -> new PayloadHandler(0, Class.class).construct()).getMessage();
        assertTrue(why, why.startsWith("Unable to create instance of class java.lang.Class. Registering an InstanceCreator"));
    }

    /**
     * Flips a buffer that was just written, so that position is 0 and limit is the end of the
     * written data. Every encoded buffer in these tests goes through this before it is decoded or
     * read.
     */
    private static ByteBuffer sent(ByteBuffer buffer) {
        buffer.flip();
        return buffer;
    }

    @Test
    public void jsonAndSharedPreferencesCodecsRoundTrip() throws Exception {
        JsonMessageCodec json = JsonMessageCodec.INSTANCE;
        // The JSON codec passes null through as null in both directions.
        assertNull(json.encode(null));
        assertNull(json.decode(null));
        ByteBuffer quoted = json.encode("a\"b é");
        // A duplicate is flipped here so the original keeps its own position and limit and can be
        // flipped and decoded next. The quote is escaped with a backslash, while é stays as UTF-8
        // bytes.
        assertEquals("\"a\\\"b é\"", StandardCharsets.UTF_8.decode(sent(quoted.duplicate())).toString());
        assertEquals("a\"b é", json.decode(sent(quoted)));
        // A map decodes as a JSONObject, and the nested list inside it as a JSONArray.
        JSONObject map = (JSONObject) json.decode(sent(json.encode(Map.of("n", 1, "l", List.of(true, "x")))));
        assertEquals(1, map.getInt("n"));
        assertEquals("x", ((JSONArray) map.get("l")).get(1));
        // StringCodec writes the raw text. "1 2" holds two values, which the JSON codec rejects as
        // a single message.
        fails(IllegalArgumentException.class, "Invalid JSON", () -> json.decode(sent(StringCodec.INSTANCE.encodeMessage("1 2"))));

        io.flutter.plugins.sharedpreferences.MessagesAsyncPigeonCodec codec = new io.flutter.plugins.sharedpreferences.MessagesAsyncPigeonCodec() {
        };
        // The list mixes an enum, two generated classes, a String and a Long, so each kind of
        // value the codec writes is read back.
        List<Object> values = Arrays.asList(StringListLookupResultType.JSON_ENCODED,
                new SharedPreferencesPigeonOptions("prefs", true),
                new StringListResult("[\"a\"]", StringListLookupResultType.UNEXPECTED_STRING), "plain", 7L);
        List<?> back = (List<?>) codec.decode(sent(codec.encode(values)));
        assertSame(StringListLookupResultType.JSON_ENCODED, back.get(0));
        SharedPreferencesPigeonOptions options = (SharedPreferencesPigeonOptions) back.get(1);
        assertEquals("prefs", options.fileName);
        assertTrue(options.useDataStore);
        // StringListResult compares by value, so the decoded copy equals the original.
        assertEquals(values.get(2), back.get(2));
        // The plain values come back equal, with the String unchanged and 7L still a Long.
        assertEquals(values.subList(3, 5), back.subList(3, 5));
    }
}
