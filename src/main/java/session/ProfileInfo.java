/*
 * Mutable parcel record whose five public fields are set by callers or by the creator and written
 * as tagged fields 1 to 5. Its token field is a SessionInfo, which writes its own header block
 * nested inside this one.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import app.parcel.TypedCreator;
import credentials.Challenge;
import credentials.Verification;

/**
 * Record built by app.parcel.TypedCreator(13); writeToParcel writes the field ids that creator reads.
 */
public final class ProfileInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProfileInfo> CREATOR = new TypedCreator(13);
    public String details;
    public String identifier;
    public ArrayList<Challenge> codes;
    public ArrayList<Verification> actions;
    public SessionInfo token;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves a length slot and returns where the body starts, and
        // finishObjectHeader fills that slot in. Every field write must therefore sit between the
        // two calls. With writeNull false, a null string or list is skipped, so the reader leaves
        // that member at its default.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.details, false);
        SafeParcelWriter.writeString(dest, 2, this.identifier, false);
        SafeParcelWriter.writeTypedList(dest, 3, this.codes, false);
        SafeParcelWriter.writeTypedList(dest, 4, this.actions, false);
        SafeParcelWriter.writeParcelable(dest, 5, this.token, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
