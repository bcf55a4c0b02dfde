// Stand-in for Tink's LegacyProtoParametersNotForCreation: the parameters of a key known only by type URL.
package unnamed;

import java.util.Objects;

public final class KeyFormatImpl extends KeyFormat {
    public final String typeUrl;
    public final OutputPrefixType outputPrefixType;

    public KeyFormatImpl(String typeUrl, OutputPrefixType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.outputPrefixType = outputPrefixType;
    }

    @Override
    public boolean hasIdRequirement() {
        return outputPrefixType != OutputPrefixType.RAW;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyFormatImpl && typeUrl.equals(((KeyFormatImpl) o).typeUrl)
                && outputPrefixType == ((KeyFormatImpl) o).outputPrefixType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(typeUrl, outputPrefixType);
    }

    @Override
    public String toString() {
        return "(typeUrl=" + typeUrl + ", outputPrefixType=" + outputPrefixType + ")";
    }
}
