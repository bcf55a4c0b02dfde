// Stand-in for R8-merged Play services SafeParcelable creators; kind 16 reads a TokenInfo back (field ids 1-7, as
// SafeParcelReader does: unknown ids are skipped, strings absent from the parcel stay null).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenInfoCreator implements Parcelable.Creator {
    public final int kind;

    public TokenInfoCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int objectSize = size(parcel, header);
        // Unlike SafeParcelReader, this does not check that end lies within the parcel's data
        // size.
        int end = parcel.dataPosition() + objectSize;
        String[] strings = new String[8];
        int flags = 0;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int id = fieldHeader & 0xFFFF;
            int length = size(parcel, fieldHeader);
            int next = parcel.dataPosition() + length;
            if (id == 6) {
                flags = parcel.readInt();
            } else if (id >= 1 && id <= 7) {
                // A zero-length field still reads a string here, while SafeParcelReader gives null
                // for it.
                strings[id] = parcel.readString();
            }
            parcel.setDataPosition(next);
        }
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
        return new TokenInfo(strings[1], strings[2], strings[3], strings[4], strings[5], flags, strings[7]);
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    @Override
    public Object[] newArray(int size) {
        return new TokenInfo[size];
    }
}
