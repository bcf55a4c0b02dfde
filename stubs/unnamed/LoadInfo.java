// Stand-in for Media3's LoadEventInfo, under its app-given name.
package unnamed;

public class LoadInfo {
}
