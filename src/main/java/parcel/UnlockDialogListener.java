/*
 * Holds an ItemHeader, a Uri and a byte array, written as fields 2 to 4 of a safe-parcel object;
 * no field uses id 1.
 */
package parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(10); writeToParcel writes the field ids that creator reads.
 */
public final class UnlockDialogListener extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UnlockDialogListener> CREATOR = new ParcelCreator(10);
    public final ItemHeader itemHeader;
    public final Uri uri;
    public final byte[] data;

    public UnlockDialogListener(ItemHeader itemHeader, Uri uri, byte[] data) {
        this.itemHeader = itemHeader;
        this.uri = uri;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // ItemHeader writes only an empty block, so this field carries a header and that block
        // when non-null, and nothing when null.
        SafeParcelWriter.writeParcelable(dest, 2, this.itemHeader, flags, false);
        // The Uri is written through its own Parcelable form, using the flags received here.
        SafeParcelWriter.writeParcelable(dest, 3, this.uri, flags, false);
        SafeParcelWriter.writeByteArray(dest, 4, this.data, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
