// Stand-in for Media3's DeviceInfo, under its app-given name.
package unnamed;

public class DeviceState {
}
