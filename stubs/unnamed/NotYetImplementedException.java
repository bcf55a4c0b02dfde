// Stand-in for Media3's ObuParser.NotYetImplementedException.
package unnamed;

public final class NotYetImplementedException extends Exception {
}
