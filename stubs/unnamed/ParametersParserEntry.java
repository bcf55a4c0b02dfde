// Stand-in for Tink's ParametersParser: the typeUrl it is registered under and its function.
package unnamed;

public final class ParametersParserEntry {
    public final PrefixBytes typeUrl;
    public final HmacSerializationFunction function;

    public ParametersParserEntry(PrefixBytes typeUrl, HmacSerializationFunction function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
