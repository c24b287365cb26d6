/*
 * Carries an email address, a scheme string and a preferred flag as a safe-parcel record with
 * fields 1 to 3.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(15); writeToParcel writes the field ids that creator reads.
 */
public final class EmailCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmailCredential> CREATOR = new TypedCreator(15);
    public final String address;
    public final String scheme;
    public final boolean preferred;

    public EmailCredential(String address, String scheme, boolean preferred) {
        this.address = address;
        this.scheme = scheme;
        this.preferred = preferred;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader later writes the size of everything after this mark into the header.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The strings are skipped when null because writeNull is false, while the boolean at id 3
        // is always written, so it is the one field a reader can always count on.
        SafeParcelWriter.writeString(dest, 1, this.address, false);
        SafeParcelWriter.writeString(dest, 2, this.scheme, false);
        SafeParcelWriter.writeBoolean(dest, 3, this.preferred);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
