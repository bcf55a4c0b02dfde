// Stand-in for Tink's KeyParser: the typeUrl it is registered under and its function.
package unnamed;

public final class KeyParserEntry {
    public final PrefixBytes typeUrl;
    public final HmacSerializationFunction function;

    public KeyParserEntry(PrefixBytes typeUrl, HmacSerializationFunction function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
