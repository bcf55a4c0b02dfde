// Stand-in for Media3's MediaMetadata, under its obfuscated name.
package unnamed;

public class MediaInfo {
}
