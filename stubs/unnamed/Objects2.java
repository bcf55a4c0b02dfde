// Stand-in for Tink's Key under another name: m() = getParameters, k() = getIdRequirementOrNull. The same class as
// ObjectUtils (Tink's Key under its other name), so its keys go through PrimitiveRegistry too.
package unnamed;

public abstract class Objects2 extends ObjectUtils {
    public abstract zr1 m();

    public abstract Integer k();

    @Override
    public final Integer getIdRequirement() {
        return k();
    }

    @Override
    public final KeyFormat createKeyFormat() {
        return m();
    }
}
