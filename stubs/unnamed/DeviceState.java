// Stand-in for Media3's DeviceInfo, under its obfuscated name.
package unnamed;

public class DeviceState {
}
