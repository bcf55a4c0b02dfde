// Stand-in for an unidentified library type (a ClosableSession's codec), type only.
package unnamed;

public interface Codec {
}
