/*
 * Pairs a session string with a sent code and writes both as string fields 1 and 2 of one
 * safe-parcel object.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(23); writeToParcel writes the field ids that creator reads.
 */
public final class LinkCode extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LinkCode> CREATOR = new TypedCreator(23);
    public final String sessionInfo;
    public final String codeSent;

    public LinkCode(String sessionInfo, String codeSent) {
        this.sessionInfo = sessionInfo;
        this.codeSent = codeSent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Either string may be null; with writeNull false that field is then left out, so the
        // parcel can hold no fields at all.
        SafeParcelWriter.writeString(dest, 1, this.sessionInfo, false);
        SafeParcelWriter.writeString(dest, 2, this.codeSent, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
