// Stand-in for Tink's HmacProtoSerialization method references, R8-merged: kind 16 serialises parameters,
// 17 parses parameters, 18 serialises a key, 19 parses a key.
package unnamed;

public final class HmacSerializationFunction {
    public final int kind;

    public HmacSerializationFunction(int kind) {
        this.kind = kind;
    }
}
