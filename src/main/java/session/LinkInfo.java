/*
 * Carries two lists of nested records, challenges and verifications, as a safe-parcel record with
 * fields 1 and 2.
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
 * Record built by app.parcel.TypedCreator(14); writeToParcel writes the field ids that creator reads.
 */
public final class LinkInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LinkInfo> CREATOR = new TypedCreator(14);
    public final ArrayList<Challenge> entries;
    public final ArrayList<Verification> codes;

    public LinkInfo(ArrayList<Challenge> entries, ArrayList<Verification> codes) {
        this.entries = entries;
        this.codes = codes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // writeTypedList stores the element count and then each element through its own
        // writeToParcel; a null list is left out, but an empty one is still written with a count
        // of zero.
        SafeParcelWriter.writeTypedList(dest, 1, this.entries, false);
        SafeParcelWriter.writeTypedList(dest, 2, this.codes, false);
        // Closing the block records its total length so readers can skip the whole record.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
