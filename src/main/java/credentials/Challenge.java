/*
 * Keeps a challenge string with its verify URL, its kind and a long expiry, and writes them as one
 * safe-parcel object.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(20); writeToParcel writes the field ids that creator reads.
 */
public final class Challenge extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Challenge> CREATOR = new TypedCreator(20);
    public final long expiry;
    public final String challenge;
    public final String verifyUrl;
    public final String kind;

    public Challenge(long expiry, String challenge, String verifyUrl, String kind) {
        this.expiry = expiry;
        this.challenge = challenge;
        this.verifyUrl = verifyUrl;
        this.kind = kind;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The write order differs from the constructor order: challenge takes id 1, and expiry,
        // the first constructor argument, takes id 3.
        SafeParcelWriter.writeString(dest, 1, this.challenge, false);
        SafeParcelWriter.writeString(dest, 2, this.verifyUrl, false);
        // writeLong always writes its value, so an expiry of 0 still appears in the parcel, unlike
        // a null string.
        SafeParcelWriter.writeLong(dest, 3, this.expiry);
        SafeParcelWriter.writeString(dest, 4, this.kind, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
