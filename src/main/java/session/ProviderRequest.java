/*
 * Immutable parcel record combining a challenge list, a ProfileInfo, a contact string, a
 * PhoneInfo, a SessionInfo and a verification list, written as fields 1 to 6. Each nested record
 * is written by its own writeToParcel inside this block, so one call writes the whole ProfileInfo
 * and SessionInfo trees. ProfileInfo also holds a SessionInfo, so session data can appear at both
 * levels.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import app.parcel.TypedCreator;
import credentials.Challenge;
import credentials.PhoneInfo;
import credentials.Verification;

/**
 * Record built by app.parcel.TypedCreator(12); writeToParcel writes the field ids that creator reads.
 */
public final class ProviderRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProviderRequest> CREATOR = new TypedCreator(12);
    public final ArrayList<Challenge> phone;
    public final ProfileInfo challengeInfo;
    public final String contactInfo;
    public final PhoneInfo providerAuthInfo;
    public final SessionInfo session;
    public final ArrayList<Verification> verifications;

    public ProviderRequest(ArrayList<Challenge> phone, ProfileInfo challengeInfo, String contactInfo, PhoneInfo providerAuthInfo, SessionInfo session, ArrayList<Verification> verifications) {
        this.phone = phone;
        this.challengeInfo = challengeInfo;
        this.contactInfo = contactInfo;
        this.providerAuthInfo = providerAuthInfo;
        this.session = session;
        this.verifications = verifications;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // writeTypedList writes the element count, then each Challenge through its own
        // writeToParcel. A null list is left out rather than written as empty.
        SafeParcelWriter.writeTypedList(dest, 1, this.phone, false);
        // The flags are passed on, so the nested record is written with the same parcel flags as
        // this one.
        SafeParcelWriter.writeParcelable(dest, 2, this.challengeInfo, flags, false);
        SafeParcelWriter.writeString(dest, 3, this.contactInfo, false);
        SafeParcelWriter.writeParcelable(dest, 4, this.providerAuthInfo, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, this.session, flags, false);
        SafeParcelWriter.writeTypedList(dest, 6, this.verifications, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
