// Stand-in for Play services' SafeParcelWriter helpers, under an app-given holder name.
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    // Play services' SafeParcelWriter (also under this name): an object header (0xFFFF0000 | id, then a length
    // patched by endObject), fields as (len << 16 | id) or (0xFFFF0000 | id, len) headers followed by the data.
    public static int beginObject(android.os.Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void endObject(android.os.Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(android.os.Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    // A null string is left out.
    public static void writeString(android.os.Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeString(value);
        endObject(parcel, start);
    }
}
