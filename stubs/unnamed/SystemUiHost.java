// Stand-in for the Flutter embedding's PlatformPlugin (io.flutter.plugin.platform): holds the platform channel.
package unnamed;

public class SystemUiHost {
    public final PlatformChannel platformChannel;

    public SystemUiHost(PlatformChannel platformChannel) {
        this.platformChannel = platformChannel;
    }
}
