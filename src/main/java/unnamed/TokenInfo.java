/*
 * Parcelable record of five token strings plus an int flags and a version string. writeToParcel
 * writes them as numbered fields 1 to 7 inside one object opened and closed through CommonUtils.
 * The five-argument constructor fixes version to a constant and leaves flags 0, while the
 * seven-argument one sets everything.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenInfo extends SafeParcelable {
    /**
     * Shared creator that other code uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TokenInfo> CREATOR = new TokenInfoCreator(16);
    public final String appId;
    /**
     * Mutable, unlike the other fields, and 0 unless the seven-argument constructor or a later
     * assignment sets it.
     */
    public int flags;
    public final String authorizedEntity;
    public final String scope;
    public final String senderId;
    public final String subtype;
    public final String version;

    public TokenInfo(String str, String str2, String str3, String str4, String str5) {
        this.appId = str;
        this.senderId = str2;
        this.scope = str3;
        this.subtype = str4;
        this.authorizedEntity = str5;
        this.version = "fcm-26.0.2";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header value returned here must reach endObject at the end, so every field is
        // written between the two calls.
        int header = CommonUtils.beginObject(parcel, 20293);
        CommonUtils.writeString(parcel, 1, this.appId);
        CommonUtils.writeString(parcel, 2, this.senderId);
        CommonUtils.writeString(parcel, 3, this.scope);
        CommonUtils.writeString(parcel, 4, this.subtype);
        CommonUtils.writeString(parcel, 5, this.authorizedEntity);
        int flags = this.flags;
        // Field 6 is an int, so its header is written by hand before the raw value, unlike the
        // string fields written through writeString.
        CommonUtils.writeHeader(parcel, 6, 4);
        parcel.writeInt(flags);
        CommonUtils.writeString(parcel, 7, this.version);
        CommonUtils.endObject(parcel, header);
    }

    public TokenInfo(String str, String str2, String str3, String str4, String str5, int i, String str6) {
        this.appId = str;
        this.senderId = str2;
        this.scope = str3;
        this.subtype = str4;
        this.authorizedEntity = str5;
        this.flags = i;
        this.version = str6;
    }
}
