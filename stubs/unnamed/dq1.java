// Stand-in for Media3's ObuParser.NotYetImplementedException.
package unnamed;

public final class dq1 extends Exception {
}
