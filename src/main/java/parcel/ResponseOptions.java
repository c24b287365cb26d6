/*
 * Carries the parts of a response as a safe-parcel object with fields 2 to 10. These are a byte
 * array, boxed Double, Integer and Long values, two strings, a list of LabelItem records and two
 * nested records. Nothing uses field id 1, and any null field is left out of the output.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(19); writeToParcel writes the field ids that creator reads.
 */
public final class ResponseOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResponseOptions> CREATOR = new ParcelCreator(19);
    public final byte[] bytes;
    /**
     * The numeric fields are boxed so that absence can be told apart from zero when they are
     * written.
     */
    public final Double doubleValue;
    public final String firstString;
    public final ArrayList<LabelItem> labelItems;
    public final Integer integerValue;
    public final ExtraValue extraValue;
    public final String extraString;
    public final ClientExtensions clientExtensions;
    public final Long longObject;

    public ResponseOptions(byte[] bytes, Double doubleValue, String firstString, ArrayList<LabelItem> labelItems, Integer integerValue, ExtraValue extraValue, String extraString, ClientExtensions clientExtensions, Long longObject) {
        this.bytes = bytes;
        this.doubleValue = doubleValue;
        this.firstString = firstString;
        this.labelItems = labelItems;
        this.integerValue = integerValue;
        this.extraValue = extraValue;
        this.extraString = extraString;
        this.clientExtensions = clientExtensions;
        this.longObject = longObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeByteArray(dest, 2, this.bytes, false);
        SafeParcelWriter.writeDoubleObject(dest, 3, this.doubleValue, false);
        SafeParcelWriter.writeString(dest, 4, this.firstString, false);
        // Each LabelItem in the list is written in its own nested block, so its fields 2 to 4 do
        // not clash with this object's ids.
        SafeParcelWriter.writeTypedList(dest, 5, this.labelItems, false);
        SafeParcelWriter.writeIntegerObject(dest, 6, this.integerValue, false);
        SafeParcelWriter.writeParcelable(dest, 7, this.extraValue, flags, false);
        SafeParcelWriter.writeString(dest, 8, this.extraString, false);
        SafeParcelWriter.writeParcelable(dest, 9, this.clientExtensions, flags, false);
        // writeLongObject writes nothing for null, unlike the writeLong used in LongValue and
        // ItemEntry, which always emits its field.
        SafeParcelWriter.writeLongObject(dest, 10, this.longObject, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
