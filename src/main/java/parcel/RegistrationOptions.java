/*
 * Gathers the pieces of one request into a single safe-parcel object, written as fields 2 to 12.
 * They are two nested entity records, a byte array, two typed lists, boxed numbers, a string and
 * three more nested records. Each nested record is written inside this object's block with its own
 * header and length, so one writeToParcel call serializes the whole tree. Any null field is simply
 * left out of the output.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import app.parcel2.ParcelCreator;

/**
 * Record built by app.parcel2.ParcelCreator(15); writeToParcel writes the field ids that creator reads.
 */
public final class RegistrationOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RegistrationOptions> CREATOR = new ParcelCreator(15);
    public final RpEntity rpEntity;
    public final UserEntity userEntity;
    public final byte[] bytes;
    public final ArrayList<NumberEntry> numberEntries;
    public final Double doubleValue;
    public final ArrayList<LabelItem> labelItems;
    public final AuthenticatorCriteria authenticatorCriteria;
    public final Integer integerValue;
    public final ExtraValue extraValue;
    public final String extraString;
    public final ClientExtensions clientExtensions;

    /**
     * References are stored as given, with nothing checked or copied here, so a null argument just
     * means that field is absent when written.
     */
    public RegistrationOptions(RpEntity rpEntity, UserEntity userEntity, byte[] bytes, ArrayList<NumberEntry> numberEntries, Double doubleValue, ArrayList<LabelItem> labelItems, AuthenticatorCriteria authenticatorCriteria, Integer integerValue, ExtraValue extraValue, String extraString, ClientExtensions clientExtensions) {
        this.rpEntity = rpEntity;
        this.userEntity = userEntity;
        this.bytes = bytes;
        this.numberEntries = numberEntries;
        this.doubleValue = doubleValue;
        this.labelItems = labelItems;
        this.authenticatorCriteria = authenticatorCriteria;
        this.integerValue = integerValue;
        this.extraValue = extraValue;
        this.extraString = extraString;
        this.clientExtensions = clientExtensions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The flags are passed on so that each nested record is written with the same flags this
        // object received.
        SafeParcelWriter.writeParcelable(dest, 2, this.rpEntity, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.userEntity, flags, false);
        SafeParcelWriter.writeByteArray(dest, 4, this.bytes, false);
        SafeParcelWriter.writeTypedList(dest, 5, this.numberEntries, false);
        // A null doubleValue omits field 6 instead of writing 0.0.
        SafeParcelWriter.writeDoubleObject(dest, 6, this.doubleValue, false);
        SafeParcelWriter.writeTypedList(dest, 7, this.labelItems, false);
        SafeParcelWriter.writeParcelable(dest, 8, this.authenticatorCriteria, flags, false);
        SafeParcelWriter.writeIntegerObject(dest, 9, this.integerValue, false);
        SafeParcelWriter.writeParcelable(dest, 10, this.extraValue, flags, false);
        SafeParcelWriter.writeString(dest, 11, this.extraString, false);
        SafeParcelWriter.writeParcelable(dest, 12, this.clientExtensions, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
