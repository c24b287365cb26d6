/*
 * Flattens a 31-field record into one safe-parcel object: each fieldN holds the value written
 * under field id N, from 2 to 35, with ids 1, 17, 20 and 33 unused. The constructor takes the
 * values in that same id order, and writeToParcel emits them in ascending id order between one
 * header start and finish.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Record built by app.parcel.TypedCreator(3); writeToParcel writes the field ids that creator reads.
 */
public final class ExtendedInfo extends AbstractSafeParcelable {
    /**
     * Whatever reads this record must map the same ids to the same types, so an id or type changed
     * here has to change in the creator too.
     */
    public static final Parcelable.Creator<ExtendedInfo> CREATOR = new TypedCreator(3);
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final long field6;
    public final long field7;
    public final String field8;
    public final boolean field9;
    public final boolean field10;
    public final long field11;
    public final String field12;
    public final long field13;
    public final long field14;
    public final int field15;
    public final boolean field16;
    public final boolean field18;
    public final String field19;
    /**
     * Boxed, unlike the other flags, so it can be absent: a null value is left out of the parcel,
     * while the primitive booleans at ids 9, 10, 16 and 28 are always written.
     */
    public final Boolean field21;
    public final long field22;
    /**
     * Written as a string list under id 23; a null list is omitted rather than written as empty.
     */
    public final ArrayList<String> field23;
    public final String field24;
    public final String field25;
    public final String field26;
    public final String field27;
    public final boolean field28;
    public final long field29;
    public final int field30;
    public final String field31;
    public final int field32;
    public final long field34;
    public final String field35;

    /**
     * Arguments follow field id order, and with several String, long and boolean parameters in a
     * row a swapped argument still compiles, so check calls against the ids below.
     */
    public ExtendedInfo(String field2, String field3, String field4, String field5, long field6, long field7, String field8, boolean field9, boolean field10, long field11, String field12, long field13, long field14, int field15, boolean field16, boolean field18, String field19, Boolean field21, long field22, ArrayList<String> field23, String field24, String field25, String field26, String field27, boolean field28, long field29, int field30, String field31, int field32, long field34, String field35) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
        this.field14 = field14;
        this.field15 = field15;
        this.field16 = field16;
        this.field18 = field18;
        this.field19 = field19;
        this.field21 = field21;
        this.field22 = field22;
        this.field23 = field23;
        this.field24 = field24;
        this.field25 = field25;
        this.field26 = field26;
        this.field27 = field27;
        this.field28 = field28;
        this.field29 = field29;
        this.field30 = field30;
        this.field31 = field31;
        this.field32 = field32;
        this.field34 = field34;
        this.field35 = field35;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned position marks where the header was written; finishObjectHeader uses it to
        // fill in the record's length once every field is out.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.field2, false);
        SafeParcelWriter.writeString(dest, 3, this.field3, false);
        SafeParcelWriter.writeString(dest, 4, this.field4, false);
        SafeParcelWriter.writeString(dest, 5, this.field5, false);
        SafeParcelWriter.writeLong(dest, 6, this.field6);
        SafeParcelWriter.writeLong(dest, 7, this.field7);
        SafeParcelWriter.writeString(dest, 8, this.field8, false);
        SafeParcelWriter.writeBoolean(dest, 9, this.field9);
        SafeParcelWriter.writeBoolean(dest, 10, this.field10);
        SafeParcelWriter.writeLong(dest, 11, this.field11);
        SafeParcelWriter.writeString(dest, 12, this.field12, false);
        SafeParcelWriter.writeLong(dest, 13, this.field13);
        SafeParcelWriter.writeLong(dest, 14, this.field14);
        SafeParcelWriter.writeInt(dest, 15, this.field15);
        SafeParcelWriter.writeBoolean(dest, 16, this.field16);
        // Id 17 is skipped, so this boolean follows id 16 directly.
        SafeParcelWriter.writeBoolean(dest, 18, this.field18);
        SafeParcelWriter.writeString(dest, 19, this.field19, false);
        // Id 20 is skipped as well; id 21 carries the nullable Boolean.
        SafeParcelWriter.writeBooleanObject(dest, 21, this.field21, false);
        SafeParcelWriter.writeLong(dest, 22, this.field22);
        SafeParcelWriter.writeStringList(dest, 23, this.field23, false);
        SafeParcelWriter.writeString(dest, 24, this.field24, false);
        SafeParcelWriter.writeString(dest, 25, this.field25, false);
        SafeParcelWriter.writeString(dest, 26, this.field26, false);
        SafeParcelWriter.writeString(dest, 27, this.field27, false);
        SafeParcelWriter.writeBoolean(dest, 28, this.field28);
        SafeParcelWriter.writeLong(dest, 29, this.field29);
        SafeParcelWriter.writeInt(dest, 30, this.field30);
        SafeParcelWriter.writeString(dest, 31, this.field31, false);
        SafeParcelWriter.writeInt(dest, 32, this.field32);
        // Id 33 is not written, so id 34 follows id 32.
        SafeParcelWriter.writeLong(dest, 34, this.field34);
        SafeParcelWriter.writeString(dest, 35, this.field35, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
