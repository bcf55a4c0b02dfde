// Stand-in for Media3's Ac4Util (parseAc4SyncframeInfo).
package unnamed;

public final class Ac4Util {
    private Ac4Util() {
    }

    public static Ac4SyncFrameInfo parseAc4SyncframeInfo(ParsableBitArray data) {
        return Ac4SyncFrameInfo.parse(data);
    }
}
