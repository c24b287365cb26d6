/*
 * Groups a session record, an email credential and phone details into one safe-parcel record with
 * fields 1 to 3.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;
import credentials.PhoneInfo;

/**
 * Record built by app.parcel.TypedCreator(16); writeToParcel writes the field ids that creator reads.
 */
public final class AuthResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthResult> CREATOR = new TypedCreator(16);
    /**
     * These fields are public and not final, so they are set after construction, and writeToParcel
     * writes whatever they hold at that moment.
     */
    public SessionInfo session;
    public EmailCredential email;
    public PhoneInfo phone;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // A field that is still null is left out of the block, so the block simply lacks that id.
        SafeParcelWriter.writeParcelable(dest, 1, this.session, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, this.email, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.phone, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
