// Stand-in for an R8 holder of statics: video_player's RotationDegrees.fromDegrees (as 1..4) and getDegrees,
// and a string-concatenation outline.
package unnamed;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static int normalizeRotation(int degrees) {
        switch (degrees) {
            case 0:
                return 1;
            case 90:
                return 2;
            case 180:
                return 3;
            case 270:
                return 4;
            default:
                throw new IllegalArgumentException("Invalid rotation degrees specified: " + degrees);
        }
    }

    public static int rotationDegrees(int rotation) {
        return (rotation - 1) * 90;
    }

    public static String concat(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}
