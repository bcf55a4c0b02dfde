// Stand-in for a Flutter plugin under its obfuscated name that the app removes from the engine.
package unnamed;

public class r80 implements xn0 {
}
