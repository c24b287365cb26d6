/*
 * Carries session and code strings, two flags and a Uri; writeToParcel puts out sessionInfo,
 * codeSent, flag and isEmail under ids 2 to 5.
 */
package credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(24); writeToParcel writes the field ids that creator reads.
 */
public final class ActionUrl extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionUrl> CREATOR = new TypedCreator(24);
    /**
     * These fields are mutable and no constructor sets them, so they hold null or false until
     * something assigns them.
     */
    public String sessionInfo;
    public String codeSent;
    public boolean flag;
    public boolean isEmail;
    public Uri uri;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.sessionInfo, false);
        SafeParcelWriter.writeString(dest, 3, this.codeSent, false);
        SafeParcelWriter.writeBoolean(dest, 4, this.flag);
        SafeParcelWriter.writeBoolean(dest, 5, this.isEmail);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
