/*
 * Mutable holder whose only field, delegate, starts as null.
 */
package unnamed;

public final class DelegateHolder {
    public Delegate delegate;
}
