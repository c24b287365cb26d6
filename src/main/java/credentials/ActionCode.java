/*
 * Holds five values of an action-code record and writes them as one safe-parcel object: a header
 * placeholder, string fields with ids 1 to 4, a boolean with id 5, and then the header filled in
 * with the object's size.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.TypedCreator;

/**
 * Record built by app.parcel.TypedCreator(28); writeToParcel writes the field ids that creator reads.
 */
public final class ActionCode extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionCode> CREATOR = new TypedCreator(28);
    public final String kind;
    public final String code;
    public final String edit;
    public final String iosAppBundleId;
    public final boolean flag;

    public ActionCode(String kind, String code, String edit, String iosAppBundleId, boolean flag) {
        this.kind = kind;
        this.code = code;
        this.edit = edit;
        this.iosAppBundleId = iosAppBundleId;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null string is left out of the parcel instead of being written
        // as a null field, so a reader keeps its default for that id.
        SafeParcelWriter.writeString(dest, 1, this.kind, false);
        SafeParcelWriter.writeString(dest, 2, this.code, false);
        SafeParcelWriter.writeString(dest, 3, this.edit, false);
        SafeParcelWriter.writeString(dest, 4, this.iosAppBundleId, false);
        SafeParcelWriter.writeBoolean(dest, 5, this.flag);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
