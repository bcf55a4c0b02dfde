// Stand-in for Media3's Ac3Util (parseAc3SyncframeInfo).
package unnamed;

public final class Ac3Util {
    private Ac3Util() {
    }

    public static Ac3SyncFrameInfo parseAc3SyncframeInfo(ParsableBitArray data) {
        return Ac3SyncFrameInfo.parse(data);
    }
}
