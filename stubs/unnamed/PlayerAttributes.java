// Stand-in for Media3's AudioAttributes, under its obfuscated name.
package unnamed;

public class PlayerAttributes {
}
