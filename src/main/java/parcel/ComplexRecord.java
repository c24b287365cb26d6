/*
 * Gathers ten nested records and writes each one, under ids 2 to 11, as its own length-prefixed
 * block inside this record's block. Each nested record's own writeToParcel runs in turn, so
 * records such as AccountSpec and ContactSpec add only an empty header-and-length block.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record built by parcel.ParcelCreator(2); writeToParcel writes the field ids that creator reads.
 */
public final class ComplexRecord extends AbstractSafeParcelable {
    /**
     * Two selects this class in the package's shared creator, the same one
     * AddSubsetConfirmListener uses with 1.
     */
    public static final Parcelable.Creator<ComplexRecord> CREATOR = new ParcelCreator(2);
    public final BundleHolder bundleHolder;
    public final ItemList itemList;
    public final TimeSpec timeSpec;
    public final LocationSpec locationSpec;
    public final ContactSpec contactSpec;
    public final PaymentSpec paymentSpec;
    public final FlagHolder flagHolder;
    /**
     * The field is named stringSpec but typed ManufacturerAcknowledgementFragment, and it is
     * written under id 9.
     */
    public final ManufacturerAcknowledgementFragment stringSpec;
    public final TokenSpec tokenSpec;
    public final AccountSpec accountSpec;

    public ComplexRecord(BundleHolder bundleHolder, ItemList itemList, TimeSpec timeSpec, LocationSpec locationSpec, ContactSpec contactSpec, PaymentSpec paymentSpec, FlagHolder flagHolder, ManufacturerAcknowledgementFragment stringSpec, TokenSpec tokenSpec, AccountSpec accountSpec) {
        this.bundleHolder = bundleHolder;
        this.itemList = itemList;
        this.timeSpec = timeSpec;
        this.locationSpec = locationSpec;
        this.contactSpec = contactSpec;
        this.paymentSpec = paymentSpec;
        this.flagHolder = flagHolder;
        this.stringSpec = stringSpec;
        this.tokenSpec = tokenSpec;
        this.accountSpec = accountSpec;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Ids start at 2, and nothing is written under id 1. Any null nested record is left out,
        // not written as a null marker.
        SafeParcelWriter.writeParcelable(dest, 2, this.bundleHolder, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.itemList, flags, false);
        SafeParcelWriter.writeParcelable(dest, 4, this.timeSpec, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, this.locationSpec, flags, false);
        SafeParcelWriter.writeParcelable(dest, 6, this.contactSpec, flags, false);
        SafeParcelWriter.writeParcelable(dest, 7, this.paymentSpec, flags, false);
        SafeParcelWriter.writeParcelable(dest, 8, this.flagHolder, flags, false);
        SafeParcelWriter.writeParcelable(dest, 9, this.stringSpec, flags, false);
        SafeParcelWriter.writeParcelable(dest, 10, this.tokenSpec, flags, false);
        // AccountSpec's writer emits only an object header, so with a non-null value this id
        // carries an empty nested block.
        SafeParcelWriter.writeParcelable(dest, 11, this.accountSpec, flags, false);
        // Back-fills the outer length after all ten nested blocks, so it spans their full bytes.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
