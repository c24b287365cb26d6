/*
 * Carries a phone number with its original form, a country code, a zzags value, an attempter id, a
 * masked number and a carrier, and writes all seven as safe-parcel fields 1 to 7 in constructor
 * order.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzags;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(27); writeToParcel writes the field ids that creator reads.
 */
public final class PhoneInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PhoneInfo> CREATOR = new TypedCreator(27);
    public final String phoneNumber;
    public final String originalNumber;
    public final String countryCode;
    /**
     * The only field that is not a string; it goes out as a nested Parcelable under id 4.
     */
    public final zzags caller;
    public final String attempterId;
    public final String maskedNumber;
    public final String carrier;

    public PhoneInfo(String phoneNumber, String originalNumber, String countryCode, zzags caller, String attempterId, String maskedNumber, String carrier) {
        this.phoneNumber = phoneNumber;
        this.originalNumber = originalNumber;
        this.countryCode = countryCode;
        this.caller = caller;
        this.attempterId = attempterId;
        this.maskedNumber = maskedNumber;
        this.carrier = carrier;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Each null string is left out, so a reader sees only the ids whose values were present.
        SafeParcelWriter.writeString(dest, 1, this.phoneNumber, false);
        SafeParcelWriter.writeString(dest, 2, this.originalNumber, false);
        SafeParcelWriter.writeString(dest, 3, this.countryCode, false);
        // writeParcelable passes flags on to the nested value's own writeToParcel, and with
        // writeNull false a null caller leaves id 4 out.
        SafeParcelWriter.writeParcelable(dest, 4, this.caller, flags, false);
        SafeParcelWriter.writeString(dest, 5, this.attempterId, false);
        SafeParcelWriter.writeString(dest, 6, this.maskedNumber, false);
        SafeParcelWriter.writeString(dest, 7, this.carrier, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
