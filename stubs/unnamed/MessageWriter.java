// Stand-in for an unidentified library type (a ClosableSession's writer), type only.
package unnamed;

public interface MessageWriter {
}
