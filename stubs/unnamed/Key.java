// Stand-in for Tink's Key (com.google.crypto.tink.Key). The same class as ObjectUtils (Tink's Key under its other
// name), so its keys go through PrimitiveRegistry too.
package unnamed;

public abstract class Key extends ObjectUtils {
    public abstract KeyFormat getParameters();

    public abstract Integer getIdRequirementOrNull();

    @Override
    public final Integer getIdRequirement() {
        return getIdRequirementOrNull();
    }

    @Override
    public final KeyFormat createKeyFormat() {
        return getParameters();
    }
}
