/*
 * Writes a safe-parcel record of an int (id 1), a raw Parcel copied in at id 2 and a nested
 * PayloadHolder record at id 3, which in turn carries a list of EntryItem records.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by app.parcel2.ParcelCreator(2); writeToParcel writes the field ids that creator reads.
 */
public final class AddSubsetConfirmListener extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AddSubsetConfirmListener> CREATOR = new ParcelCreator(2);
    public final int intValue;
    public final Parcel payloadParcel;
    public final PayloadHolder payloadHolder;

    public AddSubsetConfirmListener(int intValue, Parcel payloadParcel, PayloadHolder payloadHolder) {
        this.intValue = intValue;
        this.payloadParcel = payloadParcel;
        this.payloadHolder = payloadHolder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.intValue);
        // The bytes of payloadParcel are appended as one field; a null parcel leaves id 2 out.
        SafeParcelWriter.writeParcel(dest, 2, this.payloadParcel, false);
        // PayloadHolder writes its own header nested inside this record, using the same flags.
        SafeParcelWriter.writeParcelable(dest, 3, this.payloadHolder, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
