/*
 * Carries a list of names and a badge string as a safe-parcel record with fields 1 and 2.
 */
package results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(6); writeToParcel writes the field ids that creator reads.
 */
public final class ListResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListResult> CREATOR = new TypedCreator(6);
    public final ArrayList<String> names;
    public final String badge;

    public ListResult(ArrayList<String> names, String badge) {
        this.names = names;
        this.badge = badge;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The list is written as a string list, so its count is stored followed by each entry in
        // order; a null list or badge is left out of the block because writeNull is false.
        SafeParcelWriter.writeStringList(dest, 1, this.names, false);
        SafeParcelWriter.writeString(dest, 2, this.badge, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
