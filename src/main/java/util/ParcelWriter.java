/*
 * beginObjectHeader and finishObjectHeader must be called as a pair around a record's fields. The
 * first writes a long-form header with a zero length slot and returns where the body starts, and
 * the second fills that slot in. The other writers pass straight through to SafeParcelWriter.
 */
package util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * The safe-parcel writer the auth records call: a length-prefixed block of tagged fields, handed on
 * to SafeParcelWriter.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    public static int beginObjectHeader(int id, Parcel dest) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    public static void finishObjectHeader(int header, Parcel dest) {
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    public static void writeHeader(Parcel dest, int id, int size) {
        // A size below 0xFFFF is packed into the upper 16 bits with the id; for example, id 3 with
        // size 8 gives 0x00080003. A size of 0xFFFF or more takes the long form, where the upper
        // half is all ones and the size follows as its own int.
        if (size >= 0xFFFF) {
            dest.writeInt(0xFFFF0000 | id);
            dest.writeInt(size);
        } else {
            dest.writeInt((size << 16) | id);
        }
    }

    public static void writeString(Parcel dest, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(dest, id, value, writeNull);
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(dest, id, value, flags, writeNull);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel dest, int id, List<T> values, boolean writeNull) {
        SafeParcelWriter.writeTypedList(dest, id, values, writeNull);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
