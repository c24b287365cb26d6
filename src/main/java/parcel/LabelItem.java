/*
 * Carries a string, a byte array and a list of fido Transport values, written as fields 2, 3 and 4
 * of a safe-parcel object; no field uses id 1.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(17); writeToParcel writes the field ids that creator reads.
 */
public final class LabelItem extends AbstractSafeParcelable {
    /**
     * The 17 goes to app.parcel2.ParcelCreator, the imported class, not to the ParcelCreator in
     * this package that ItemEntry uses.
     */
    public static final Parcelable.Creator<LabelItem> CREATOR = new ParcelCreator(17);
    public final String version;
    public final byte[] bytes;
    public final ArrayList<Transport> transports;

    public LabelItem(String version, byte[] bytes, ArrayList<Transport> transports) {
        this.version = version;
        this.bytes = bytes;
        this.transports = transports;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.version, false);
        SafeParcelWriter.writeByteArray(dest, 3, this.bytes, false);
        // Each Transport is written through its own writeToParcel inside the list; a null list is
        // omitted.
        SafeParcelWriter.writeTypedList(dest, 4, this.transports, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
