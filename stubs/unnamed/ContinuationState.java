// Stand-in for an unknown library value built by R8-merged lazy initialisers: holds its kind.
package unnamed;

public final class ContinuationState {
    public final int kind;

    public ContinuationState(int kind) {
        this.kind = kind;
    }
}
