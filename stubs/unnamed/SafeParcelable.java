// Stand-in for Play services' AbstractSafeParcelable.
package unnamed;

import android.os.Parcelable;

public abstract class SafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
