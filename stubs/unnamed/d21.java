// Stand-in for Media3's Ac4Util under an obfuscated name: s is parseAc4SyncframeInfo.
package unnamed;

public final class d21 {
    private d21() {
    }

    /** Media3's Ac4Util.parseAc4SyncframeInfo. */
    public static Ac4SyncFrameInfo s(ParsableBitArray data) {
        return Ac4SyncFrameInfo.parse(data);
    }
}
