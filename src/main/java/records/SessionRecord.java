/*
 * Carries three strings, a nested metric record, three long values, a flag and three span records
 * as one safe-parcel block. The constructor only stores the references it is given, and
 * writeToParcel lays them out as fields 2 to 12.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.MetricData;
import parcel.ParcelCreator;

/**
 * Record built by parcel.ParcelCreator(28); writeToParcel writes the field ids that creator reads.
 */
public final class SessionRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionRecord> CREATOR = new ParcelCreator(28);
    public final String firstStr;
    public final String secondStr;
    public final MetricData metricData;
    public final long firstLong;
    public final boolean flag;
    public final String thirdStr;
    public final SpanValue firstSpan;
    public final long secondLong;
    public final SpanValue secondSpan;
    public final long thirdLong;
    public final SpanValue thirdSpan;

    public SessionRecord(String firstStr, String secondStr, MetricData metricData, long firstLong, boolean flag, String thirdStr, SpanValue firstSpan, long secondLong, SpanValue secondSpan, long thirdLong, SpanValue thirdSpan) {
        this.firstStr = firstStr;
        this.secondStr = secondStr;
        this.metricData = metricData;
        this.firstLong = firstLong;
        this.flag = flag;
        this.thirdStr = thirdStr;
        this.firstSpan = firstSpan;
        this.secondLong = secondLong;
        this.secondSpan = secondSpan;
        this.thirdLong = thirdLong;
        this.thirdSpan = thirdSpan;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Ids begin at 2, so the block never holds a field 1.
        SafeParcelWriter.writeString(dest, 2, this.firstStr, false);
        SafeParcelWriter.writeString(dest, 3, this.secondStr, false);
        // Nested records are written as their own length-prefixed blocks inside this one, with the
        // same flags; a null one is omitted because writeNull is false.
        SafeParcelWriter.writeParcelable(dest, 4, this.metricData, flags, false);
        // The longs and the boolean are written every time, so unlike the strings and nested
        // records they are always present.
        SafeParcelWriter.writeLong(dest, 5, this.firstLong);
        SafeParcelWriter.writeBoolean(dest, 6, this.flag);
        SafeParcelWriter.writeString(dest, 7, this.thirdStr, false);
        // Ids 8 to 12 alternate spans and longs: firstSpan is 8, secondLong 9, secondSpan 10,
        // thirdLong 11 and thirdSpan 12.
        SafeParcelWriter.writeParcelable(dest, 8, this.firstSpan, flags, false);
        SafeParcelWriter.writeLong(dest, 9, this.secondLong);
        SafeParcelWriter.writeParcelable(dest, 10, this.secondSpan, flags, false);
        SafeParcelWriter.writeLong(dest, 11, this.thirdLong);
        SafeParcelWriter.writeParcelable(dest, 12, this.thirdSpan, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
