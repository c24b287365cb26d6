/*
 * Writes a metrics record as a safe-parcel object with ids 1 to 8 in declaration order: an int, a
 * string, a long, two nullable boxed numbers, two strings and a nullable boxed double.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by app.parcel.TypedCreator(4); writeToParcel writes the field ids that creator reads.
 */
public final class MetricData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MetricData> CREATOR = new TypedCreator(4);
    public final int years;
    public final String mainValue;
    public final long timestamp;
    /**
     * The boxed type lets the record hold no value at all, which a primitive long can't.
     */
    public final Long dateStamp;
    public final Float score;
    public final String provider;
    public final String text;
    public final Double rates;

    public MetricData(int years, String mainValue, long timestamp, Long dateStamp, Float score, String provider, String text, Double rates) {
        this.years = years;
        this.mainValue = mainValue;
        this.timestamp = timestamp;
        this.dateStamp = dateStamp;
        this.score = score;
        this.provider = provider;
        this.text = text;
        this.rates = rates;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Primitives at ids 1 and 3 are written in every record; the boxed Long, Float and Double
        // at ids 4, 5 and 8 and the strings at 2, 6 and 7 are left out when null, because
        // writeNull is false.
        SafeParcelWriter.writeInt(dest, 1, this.years);
        SafeParcelWriter.writeString(dest, 2, this.mainValue, false);
        SafeParcelWriter.writeLong(dest, 3, this.timestamp);
        SafeParcelWriter.writeLongObject(dest, 4, this.dateStamp, false);
        SafeParcelWriter.writeFloatObject(dest, 5, this.score, false);
        SafeParcelWriter.writeString(dest, 6, this.provider, false);
        SafeParcelWriter.writeString(dest, 7, this.text, false);
        SafeParcelWriter.writeDoubleObject(dest, 8, this.rates, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
