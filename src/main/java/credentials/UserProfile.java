/*
 * Bundles ten immutable values of mixed types and writes them as SafeParcel fields 1 to 10, in the
 * order the constructor takes them. Strings, booleans and the int share one parcel object whose
 * header holds its total size, so the reader can skip ids it does not know.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(25); writeToParcel writes the field ids that creator reads.
 */
public final class UserProfile extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserProfile> CREATOR = new TypedCreator(25);
    public final String verifyUrl;
    public final String emailType;
    public final String phoneType;
    public final String extraText;
    public final boolean iosInstall;
    public final String loginId;
    public final boolean mailAlt;
    public final String key;
    public final int score;
    public final String value;

    public UserProfile(String verifyUrl, String emailType, String phoneType, String extraText, boolean iosInstall, String loginId, boolean mailAlt, String key, int score, String value) {
        this.verifyUrl = verifyUrl;
        this.emailType = emailType;
        this.phoneType = phoneType;
        this.extraText = extraText;
        this.iosInstall = iosInstall;
        this.loginId = loginId;
        this.mailAlt = mailAlt;
        this.key = key;
        this.score = score;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header position returned here must go to finishObjectHeader after the last field,
        // which then writes the byte length of everything in between.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.verifyUrl, false);
        SafeParcelWriter.writeString(dest, 2, this.emailType, false);
        SafeParcelWriter.writeString(dest, 3, this.phoneType, false);
        SafeParcelWriter.writeString(dest, 4, this.extraText, false);
        // Booleans and the int are always written, even when false or 0, unlike the strings, which
        // are omitted when null.
        SafeParcelWriter.writeBoolean(dest, 5, this.iosInstall);
        SafeParcelWriter.writeString(dest, 6, this.loginId, false);
        SafeParcelWriter.writeBoolean(dest, 7, this.mailAlt);
        SafeParcelWriter.writeString(dest, 8, this.key, false);
        SafeParcelWriter.writeInt(dest, 9, this.score);
        // Field 10 comes last; giving a new field an id that is already used would make the reader
        // take the wrong value for that id.
        SafeParcelWriter.writeString(dest, 10, this.value, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
