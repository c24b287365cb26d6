/*
 * Holds two strings, a long and a zzagq parcelable, and writes them as SafeParcel fields 1 to 4 in
 * one size-prefixed object for CREATOR to read.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzagq;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(22); writeToParcel writes the field ids that creator reads.
 */
public final class Verification extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Verification> CREATOR = new TypedCreator(22);
    public final String sessionInfo;
    public final String codeSent;
    public final long created;
    public final zzagq result;

    public Verification(String sessionInfo, String codeSent, long created, zzagq result) {
        this.sessionInfo = sessionInfo;
        this.codeSent = codeSent;
        this.created = created;
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.sessionInfo, false);
        SafeParcelWriter.writeString(dest, 2, this.codeSent, false);
        // A long field is always written, even when it is 0.
        SafeParcelWriter.writeLong(dest, 3, this.created);
        // The nested object is written with the caller's flags passed through; if result is null
        // the field is left out, because writeNull is false.
        SafeParcelWriter.writeParcelable(dest, 4, this.result, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
