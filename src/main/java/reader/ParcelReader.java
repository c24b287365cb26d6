/*
 * Static helpers the record creators use to read safe-parcel blocks. A creator first reads the
 * block header to get its end position, then reads each field by the int header in front of it,
 * and finally checks that it stopped exactly at that end. Each method passes its arguments on to
 * SafeParcelReader in the library's parameter order, and several pairs are two names for the same
 * call. Only checkSize adds logic of its own.
 */
package reader;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads the safe-parcel layout (a length-prefixed block of tagged fields) for the creators; the
 * work is handed on to SafeParcelReader. Several names stand for one read, as the creators call them.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    /**
     * Reads the block header and returns the parcel position just past its last field, which is
     * the bound a creator loops up to with dataPosition().
     */
    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Same call as validateObjectHeader, under another name.
     */
    public static int readObjectEnd(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Throws if the parcel position is not exactly at end, so a creator that read too little or
     * too much fails instead of throwing off the reads of an enclosing record.
     */
    public static void ensureAtEnd(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void finishObject(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * Moves past a field whose id the creator does not handle, using the size stored in its
     * header, so extra fields are passed over rather than failing.
     */
    public static void skipUnknownField(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void skipField(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * Returns the length in bytes of the field's payload, as stored with its header.
     */
    public static int readSize(int header, Parcel parcel) {
        return SafeParcelReader.readSize(parcel, header);
    }

    /**
     * Reads the field's size and fails unless it is exactly the required number of bytes; for
     * example, a field expected to hold 4 bytes but sized 8 throws.
     */
    public static void requireSize(Parcel parcel, int header, int required) {
        checkSize(parcel, SafeParcelReader.readSize(parcel, header), required);
    }

    /**
     * Throws ParseException naming both sizes, with the found size also in hex: a size of 12
     * against a required 4 gives "Expected size 4 got 12 (0xc)".
     */
    public static void checkSize(Parcel parcel, int size, int required) {
        if (size != required) {
            String hex = Integer.toHexString(size);
            throw new SafeParcelReader.ParseException("Expected size " + required + " got " + size + " (0x" + hex + ")", parcel);
        }
    }

    public static int readInt(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    /**
     * The boxed reads yield null for a field written with size zero, while readInt requires the
     * full four bytes.
     */
    public static Integer readIntegerObject(int header, Parcel parcel) {
        return SafeParcelReader.readIntegerObject(parcel, header);
    }

    public static Integer readInteger(int header, Parcel parcel) {
        return SafeParcelReader.readIntegerObject(parcel, header);
    }

    public static long readLong(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static Long readLongObject(int header, Parcel parcel) {
        return SafeParcelReader.readLongObject(parcel, header);
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static Boolean readBooleanObject(int header, Parcel parcel) {
        return SafeParcelReader.readBooleanObject(parcel, header);
    }

    public static Double readDoubleObject(int header, Parcel parcel) {
        return SafeParcelReader.readDoubleObject(parcel, header);
    }

    public static Double readDouble(int header, Parcel parcel) {
        return SafeParcelReader.readDoubleObject(parcel, header);
    }

    /**
     * Strings, arrays, bundles and lists are built fresh from the field's bytes, and the parcel is
     * left at the field's end.
     */
    public static String readString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String createString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String[] readStringArray(int header, Parcel parcel) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static ArrayList<String> createStringList(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static Bundle createBundle(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static IBinder readStrongBinder(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    /**
     * Unlike the helpers above, these take the parcel first; the creator passed in decides which
     * nested record type is built.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /**
     * Reads the element count stored in the field and then builds each element with the given
     * creator.
     */
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }
}
