// Stand-in for Media3's MediaMetadata, under its app-given name.
package unnamed;

public class MediaInfo {
}
