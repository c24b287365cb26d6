/*
 * Holds four nested records and writes the whole tree in one pass: each nested record goes under
 * ids 1 to 4 as its own length-prefixed block inside this record's block.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(1); writeToParcel writes the field ids that creator reads.
 */
public final class AddSubsetConfirmListener extends AbstractSafeParcelable {
    /**
     * The number picks which record the package's shared creator builds, and other records here
     * pass other numbers, so this one must stay 1.
     */
    public static final Parcelable.Creator<AddSubsetConfirmListener> CREATOR = new ParcelCreator(1);
    public final SubsetHeader subsetHeader;
    public final ByteSection byteSection;
    public final BooleanHolder booleanHolder;
    public final ByteFlagPair byteFlagPair;

    public AddSubsetConfirmListener(SubsetHeader subsetHeader, ByteSection byteSection, BooleanHolder booleanHolder, ByteFlagPair byteFlagPair) {
        this.subsetHeader = subsetHeader;
        this.byteSection = byteSection;
        this.booleanHolder = booleanHolder;
        this.byteFlagPair = byteFlagPair;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With the last argument false, a null nested record is left out entirely rather than
        // written as a null marker, so a reader finds that id absent.
        SafeParcelWriter.writeParcelable(dest, 1, this.subsetHeader, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, this.byteSection, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.booleanHolder, flags, false);
        SafeParcelWriter.writeParcelable(dest, 4, this.byteFlagPair, flags, false);
        // Back-fills this block's total length at the position beginObjectHeader returned, so it
        // must follow the last field write.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
