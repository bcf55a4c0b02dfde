// Stand-in for Media3's AudioAttributes, under its app-given name.
package unnamed;

public class PlayerAttributes {
}
