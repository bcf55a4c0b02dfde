/*
 * Wraps a KeyParameters and derives from it the key's output prefix bytes, its id requirement and
 * a key format built from the key and prefix type.
 */
package unnamed;

public final class KeyTemplateWrapper extends ObjectUtils {

    public final KeyParameters parameters;

    public KeyTemplateWrapper(KeyParameters key_parameters) {
        // The ordinal is discarded; the call only makes construction fail with a
        // NullPointerException when materialType is null.
        key_parameters.materialType.ordinal();
        this.parameters = key_parameters;
    }

    public final PrefixBytes getOutputPrefix() {
        final KeyParameters params = this.parameters;
        final Integer idRequirement = params.idRequirement;
        final OutputPrefixType outputPrefixType = params.outputPrefixType;
        // RAW yields an empty prefix, while TINK and the LEGACY or CRUNCHY pair each build a
        // prefix from idRequirement through their own factory method.
        if (outputPrefixType.equals(OutputPrefixType.RAW)) {
            return PrefixBytes.copyFrom(new byte[0]);
        }
        else if (outputPrefixType.equals(OutputPrefixType.TINK)) {
            return PrefixBytesFactory.tinkPrefix(idRequirement);
        }
        else if (outputPrefixType.equals(OutputPrefixType.LEGACY)
                || outputPrefixType.equals(OutputPrefixType.CRUNCHY)) {
            return PrefixBytesFactory.legacyPrefix(idRequirement);
        }
        else {
            // The null return is reached only if Errors.fail returns.
            Errors.fail("Unknown output prefix type");
            return null;
        }
    }

    @Override
    public final Integer getIdRequirement() {
        return this.parameters.idRequirement;
    }

    @Override
    public final KeyFormat createKeyFormat() {
        final KeyParameters params = this.parameters;
        return new KeyFormatImpl(params.key, params.outputPrefixType);
    }

}
