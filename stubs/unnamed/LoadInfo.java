// Stand-in for Media3's LoadEventInfo, under its obfuscated name.
package unnamed;

public class LoadInfo {
}
