// Stand-in for an unidentified library type (a DelegateHolder's value), type only.
package unnamed;

public interface Delegate {
}
