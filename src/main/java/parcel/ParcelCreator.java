/*
 * Rebuilds Parcelable objects from a Parcel, choosing one of twenty-nine numbered layouts (0 to
 * 28) by the type value fixed when the creator is constructed; any other number falls through to a
 * default layout. Most layouts read an object end position first. They then loop over field
 * headers, dispatch on the low 16 bits of each header to ParcelReader calls, and pass unrecognised
 * ids to skipField. After the loop they build the result from whatever values were collected.
 * Layouts 12, 16, 18 and 21 instead read one raw int or string and convert it through a library
 * lookup. newArray follows the same numbering, so its arrays match the element type
 * createFromParcel returns.
 */
package parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import u2f.RegisterRequestParams;
import u2f.SignRequestParams;
import com.google.android.gms.identity.intents.UserAddressRequest;
import com.google.android.gms.identity.intents.model.CountrySpecification;

import java.util.ArrayList;

import records.BundleWrapper;
import app.parcel.MetricData;
import records.SessionRecord;
import records.SpanValue;
import reader.ParcelReader;

/**
 * One class serves every layout, with the type number telling them apart, so the case numbers in
 * createFromParcel and newArray must stay identical. Adding a layout means adding the same number
 * to both switches; otherwise newArray would hand out arrays of the wrong component type.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator builds.
    public final int type;

    /**
     * The constructor accepts any int without checking it. Numbers outside 0 through 28 are not
     * rejected here; both methods send them to their default branches, which deal only with
     * BundleWrapper.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // These locals are declared once, outside the switch, and several cases share them. Every
        // call starts them fresh at 0 or null, so a case whose fields are all missing still hands
        // these defaults to its constructor. In cases 3, 5 and 15, intValue holds a boolean as 1
        // or 0.
        int intValue = 0;
        Bundle bundle = null;
        u2f.TransportInfo transportInfo = null;
        UriHeader uriHeader = null;
        ItemHeader itemHeader = null;
        SubsetHeader subsetHeader = null;
        ArrayList arrayList = null;
        byte[] bytes = null;
        String str = null;
        // Every case ends in a return or a throw, so control never falls from one case into the
        // next.
        switch (this.type) {
            case 0: {
                // The returned end position bounds the field loop. The loop relies on every reader
                // call moving dataPosition forward; a call that did not advance would keep the
                // loop from ever reaching end.
                int end = ParcelReader.readObjectEnd(parcel);
                short firstShort = 0;
                short secondShort = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps only its low 16 bits as the field id; a
                    // header of 0x00040002, for example, gives field 2. The full header, not just
                    // the id, is still passed to the reader calls.
                    char field = (char) header;
                    if (field == 1) {
                        intValue = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        // requireSize is given 4, the byte width of the int that the raw readInt
                        // on the next line takes.
                        ParcelReader.requireSize(parcel, header, 4);
                        // Casting to short keeps only the low 16 bits, so a stored 70000 becomes
                        // 4464 and a stored 40000 becomes -25536.
                        firstShort = (short) parcel.readInt();
                    } else if (field != 3) {
                        // Any field id other than 1, 2 or 3 goes to skipField, which is what lets
                        // the loop keep moving past fields this layout does not read.
                        ParcelReader.skipField(header, parcel);
                    } else {
                        ParcelReader.requireSize(parcel, header, 4);
                        secondShort = (short) parcel.readInt();
                    }
                }
                // This check runs only after the loop has stopped, which happens once the position
                // has reached or passed end.
                ParcelReader.ensureAtEnd(end, parcel);
                // When a field is missing, its value reaches the constructor as 0; a parcel with
                // no fields gives DeviceStatus(0, 0, 0).
                return new DeviceStatus(intValue, firstShort, secondShort);
            }
            case 1: {
                int end = ParcelReader.readObjectEnd(parcel);
                ByteSection byteSection = null;
                BooleanHolder booleanHolder = null;
                ByteFlagPair byteFlagPair = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // subsetHeader is one of the shared locals declared before the switch, and
                        // it stays null if field 1 never appears.
                        subsetHeader = (SubsetHeader) ParcelReader.readParcelable(parcel, header, SubsetHeader.CREATOR);
                    } else if (field == 2) {
                        byteSection = (ByteSection) ParcelReader.readParcelable(parcel, header, ByteSection.CREATOR);
                    } else if (field == 3) {
                        booleanHolder = (BooleanHolder) ParcelReader.readParcelable(parcel, header, BooleanHolder.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Field ids 1 to 4 map, in order, onto the four constructor arguments;
                        // each nested object is built by its own type's CREATOR.
                        byteFlagPair = (ByteFlagPair) ParcelReader.readParcelable(parcel, header, ByteFlagPair.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Any of the four nested objects can be null here when its field was absent from
                // the parcel.
                return new AddSubsetConfirmListener(subsetHeader, byteSection, booleanHolder, byteFlagPair);
            }
            case 2: {
                int end = ParcelReader.readObjectEnd(parcel);
                BundleHolder bundleHolder = null;
                ItemList itemList = null;
                TimeSpec timeSpec = null;
                LocationSpec locationSpec = null;
                ContactSpec contactSpec = null;
                PaymentSpec paymentSpec = null;
                FlagHolder flagHolder = null;
                ManufacturerAcknowledgementFragment manufacturerAcknowledgementFragment = null;
                TokenSpec tokenSpec = null;
                AccountSpec accountSpec = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field ids 2 to 11 map one to one, in order, onto the ten constructor
                    // arguments. Field 1 is not read here; like any unknown id, it goes to
                    // skipField.
                    switch ((char) header) {
                        case 2:
                            bundleHolder = (BundleHolder) ParcelReader.readParcelable(parcel, header, BundleHolder.CREATOR);
                            break;
                        case 3:
                            itemList = (ItemList) ParcelReader.readParcelable(parcel, header, ItemList.CREATOR);
                            break;
                        case 4:
                            timeSpec = (TimeSpec) ParcelReader.readParcelable(parcel, header, TimeSpec.CREATOR);
                            break;
                        case 5:
                            locationSpec = (LocationSpec) ParcelReader.readParcelable(parcel, header, LocationSpec.CREATOR);
                            break;
                        case 6:
                            contactSpec = (ContactSpec) ParcelReader.readParcelable(parcel, header, ContactSpec.CREATOR);
                            break;
                        case 7:
                            paymentSpec = (PaymentSpec) ParcelReader.readParcelable(parcel, header, PaymentSpec.CREATOR);
                            break;
                        case 8:
                            flagHolder = (FlagHolder) ParcelReader.readParcelable(parcel, header, FlagHolder.CREATOR);
                            break;
                        case 9:
                            manufacturerAcknowledgementFragment = (ManufacturerAcknowledgementFragment) ParcelReader.readParcelable(parcel, header, ManufacturerAcknowledgementFragment.CREATOR);
                            break;
                        case 10:
                            tokenSpec = (TokenSpec) ParcelReader.readParcelable(parcel, header, TokenSpec.CREATOR);
                            break;
                        case 11:
                            accountSpec = (AccountSpec) ParcelReader.readParcelable(parcel, header, AccountSpec.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Missing fields reach the constructor as null, so ComplexRecord has to cope with
                // any combination of absent parts.
                return new ComplexRecord(bundleHolder, itemList, timeSpec, locationSpec, contactSpec, paymentSpec, flagHolder, manufacturerAcknowledgementFragment, tokenSpec, accountSpec);
            }
            case 3: {
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // The boolean is stored in the shared int as 1 or 0 and turned back into a
                        // boolean at construction. If field 1 is absent, the int stays 0 and the
                        // result is false.
                        intValue = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BooleanHolder(intValue != 0);
            }
            case 4: {
                int end = ParcelReader.readObjectEnd(parcel);
                byte[] secondBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Field 1 fills the shared bytes local and field 2 fills secondBytes; the
                        // constructor takes them in that same order.
                        bytes = ParcelReader.readByteArray(header, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        secondBytes = ParcelReader.readByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ByteSection(bytes, secondBytes);
            }
            case 5: {
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Field 1 carries the flag as 1 or 0 in the shared int, and field 2
                        // carries the bytes.
                        intValue = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                    } else if (field != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        bytes = ParcelReader.readByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes the byte array first and the flag second, which is the
                // reverse of their field ids.
                return new ByteFlagPair(bytes, intValue != 0);
            }
            case 6: {
                int end = ParcelReader.readObjectEnd(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                byte[] fifthBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // The five byte arrays come from field ids 2 through 6, in order. Field 1 is
                    // not read; it is skipped.
                    if (field == 2) {
                        firstBytes = ParcelReader.readByteArray(header, parcel);
                    } else if (field == 3) {
                        secondBytes = ParcelReader.readByteArray(header, parcel);
                    } else if (field == 4) {
                        thirdBytes = ParcelReader.readByteArray(header, parcel);
                    } else if (field == 5) {
                        fourthBytes = ParcelReader.readByteArray(header, parcel);
                    } else if (field != 6) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        fifthBytes = ParcelReader.readByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BlobQuintet(firstBytes, secondBytes, thirdBytes, fourthBytes, fifthBytes);
            }
            case 7: {
                int end = ParcelReader.readObjectEnd(parcel);
                // The locals are declared out of order, but the mapping below is field 2 to bytes,
                // field 3 to secondBytes, field 4 to thirdBytes and field 5 to strings, and the
                // constructor takes them in that same order.
                String[] strings = null;
                byte[] thirdBytes = null;
                byte[] secondBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        bytes = ParcelReader.readByteArray(header, parcel);
                    } else if (field == 3) {
                        secondBytes = ParcelReader.readByteArray(header, parcel);
                    } else if (field == 4) {
                        thirdBytes = ParcelReader.readByteArray(header, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        strings = ParcelReader.readStringArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BlobQuad(bytes, secondBytes, thirdBytes, strings);
            }
            case 8: {
                int end = ParcelReader.readObjectEnd(parcel);
                // Field 2 fills firstInt and field 4 fills secondInt. The constructor takes these
                // two ints on either side of the string from field 3, and each int stays 0 when
                // its field is absent.
                int secondInt = 0;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        firstInt = ParcelReader.readInt(header, parcel);
                    } else if (field == 3) {
                        str = ParcelReader.readString(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        secondInt = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new IntStringPair(firstInt, str, secondInt);
            }
            case 9: {
                int end = ParcelReader.readObjectEnd(parcel);
                // flag is a Boolean object, so it stays null rather than false when field 3 is
                // absent, and the constructor receives that null.
                Boolean flag = null;
                String secondStr = null;
                String thirdStr = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        str = ParcelReader.readString(header, parcel);
                    } else if (field == 3) {
                        flag = ParcelReader.readBooleanObject(header, parcel);
                    } else if (field == 4) {
                        secondStr = ParcelReader.readString(header, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        thirdStr = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow field ids 2, 3, 4 and 5 in order; strings from missing fields
                // arrive as null.
                return new PagerPageListener(str, flag, secondStr, thirdStr);
            }
            case 10: {
                int end = ParcelReader.readObjectEnd(parcel);
                Uri uri = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        // Cases 10 and 11 use the same layout: a header object at field 2, a Uri
                        // at field 3 and bytes at field 4. They differ only in the header's type
                        // and the class they return.
                        itemHeader = (ItemHeader) ParcelReader.readParcelable(parcel, header, ItemHeader.CREATOR);
                    } else if (field == 3) {
                        uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        data = ParcelReader.readByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UnlockDialogListener(itemHeader, uri, data);
            }
            case 11: {
                int end = ParcelReader.readObjectEnd(parcel);
                Uri uri = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        // uriHeader is a shared local built by UriHeader.CREATOR, and it is null
                        // when field 2 is absent.
                        uriHeader = (UriHeader) ParcelReader.readParcelable(parcel, header, UriHeader.CREATOR);
                    } else if (field == 3) {
                        uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        data = ParcelReader.readByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UriPayload(uriHeader, uri, data);
            }
            case 12: {
                // No object end is read here; the whole value is a single int taken straight from
                // the current position.
                int value = parcel.readInt();
                try {
                    // fromCoseValue maps the int to a COSEAlgorithmIdentifier. An unsupported
                    // value raises a checked exception, which is rethrown wrapped in
                    // RuntimeException because createFromParcel cannot declare checked exceptions.
                    return COSEAlgorithmIdentifier.fromCoseValue(value);
                } catch (COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException e) {
                    throw new RuntimeException(e);
                }
            }
            case 13: {
                int end = ParcelReader.readObjectEnd(parcel);
                long longValue = 0;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Field 1 is a long that defaults to 0, and fields 2 to 4 are three byte
                        // arrays passed to the constructor in field order.
                        longValue = ParcelReader.readLong(header, parcel);
                    } else if (field == 2) {
                        firstBytes = ParcelReader.readByteArray(header, parcel);
                    } else if (field == 3) {
                        secondBytes = ParcelReader.readByteArray(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        thirdBytes = ParcelReader.readByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ItemEntry(longValue, firstBytes, secondBytes, thirdBytes);
            }
            case 14: {
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Each list element is built by ItemEntry.CREATOR. arrayList stays null,
                        // not an empty list, when field 1 is absent.
                        arrayList = ParcelReader.readTypedList(parcel, header, ItemEntry.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ItemList(arrayList);
            }
            case 15: {
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // This is the same boolean-in-an-int handling as case 3, with the result
                        // built as FlagHolder instead.
                        intValue = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new FlagHolder(intValue != 0);
            }
            case 16: {
                // Like case 12, this reads one raw int with no field loop and no end check.
                int value = parcel.readInt();
                try {
                    // Failure here is wrapped in IllegalArgumentException, a subclass of
                    // RuntimeException, while cases 12, 18 and 21 throw a plain RuntimeException.
                    // A caller that catches only IllegalArgumentException therefore sees failures
                    // from this case alone.
                    return ErrorCode.toErrorCode(value);
                } catch (ErrorCode.UnsupportedErrorCodeException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            case 17: {
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Only field 2 is read. Field 1 and every other id are skipped, and str
                        // stays null when field 2 is missing.
                        str = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BundleHolder(str);
            }
            case 18: {
                int value = parcel.readInt();
                try {
                    // Maps the raw int through ChannelIdValue.toChannelIdValueType. An unknown
                    // value is rethrown wrapped in a plain RuntimeException.
                    return ChannelIdValue.toChannelIdValueType(value);
                } catch (ChannelIdValue.UnsupportedChannelIdValueTypeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 19: {
                int end = ParcelReader.readObjectEnd(parcel);
                String secondStr = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        // Field 2 is the int and fields 3 and 4 are the two strings; the
                        // constructor takes them in that field order.
                        intValue = ParcelReader.readInt(header, parcel);
                    } else if (field == 3) {
                        str = ParcelReader.readString(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        secondStr = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new u2f.ChannelIdentifier(intValue, str, secondStr);
            }
            case 20: {
                int end = ParcelReader.readObjectEnd(parcel);
                byte[] data = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // The fields arrive as 1 int, 2 bytes, 3 string and 4 transport list, but
                        // the constructor takes int, string, list, bytes. Reordering either side
                        // therefore needs the other checked by hand.
                        intValue = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        data = ParcelReader.readByteArray(header, parcel);
                    } else if (field == 3) {
                        str = ParcelReader.readString(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Each element of this list is built by Transport.CREATOR, and the list
                        // stays null when field 4 is absent.
                        transports = ParcelReader.readTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new u2f.TransportInfo(intValue, str, transports, data);
            }
            case 21: {
                // Unlike the other enum-style cases, this single value is a string read with
                // Parcel.readString, which returns null when a null string was written.
                String value = parcel.readString();
                try {
                    // An unsupported protocol string is rethrown wrapped in a plain
                    // RuntimeException.
                    return ProtocolVersion.fromString(value);
                } catch (ProtocolVersion.UnsupportedProtocolException e) {
                    throw new RuntimeException(e);
                }
            }
            case 22: {
                int end = ParcelReader.readObjectEnd(parcel);
                byte[] data = null;
                String secondStr = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // The constructor order is the string from field 2, the string from field 4,
                    // the int from field 1 and the bytes from field 3, so the field ids and
                    // argument positions do not line up.
                    if (field == 1) {
                        intValue = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        str = ParcelReader.readString(header, parcel);
                    } else if (field == 3) {
                        data = ParcelReader.readByteArray(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        secondStr = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new u2f.RegisteredKey(str, secondStr, intValue, data);
            }
            case 23: {
                int end = ParcelReader.readObjectEnd(parcel);
                // Integer and Double are boxed so that an absent field 2 or 3 leaves null rather
                // than 0.
                Integer num = null;
                Double d = null;
                Uri uri = null;
                ArrayList registeredKeys = null;
                ArrayList clientDataList = null;
                u2f.ChannelIdentifier channelIdentifier = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Cases 23 and 25 share field ids 2, 3, 4, 6, 7 and 8. They differ only at
                    // field 5, which is a RegisteredKey list here and a byte array in case 25.
                    switch ((char) header) {
                        case 2:
                            num = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            d = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // The elements of each list are built by the CREATOR of their own
                            // class; either list is null when its field is absent.
                            registeredKeys = ParcelReader.readTypedList(parcel, header, u2f.RegisteredKey.CREATOR);
                            break;
                        case 6:
                            clientDataList = ParcelReader.readTypedList(parcel, header, u2f.ClientData.CREATOR);
                            break;
                        case 7:
                            channelIdentifier = (u2f.ChannelIdentifier) ParcelReader.readParcelable(parcel, header, u2f.ChannelIdentifier.CREATOR);
                            break;
                        case 8:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RegisterRequestParams(num, d, uri, registeredKeys, clientDataList, channelIdentifier, text);
            }
            case 24: {
                int end = ParcelReader.readObjectEnd(parcel);
                String firstStr = null;
                String secondStr = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        // transportInfo is a shared local holding the nested object built by
                        // TransportInfo.CREATOR, and it stays null if field 2 is missing.
                        transportInfo = (u2f.TransportInfo) ParcelReader.readParcelable(parcel, header, u2f.TransportInfo.CREATOR);
                    } else if (field == 3) {
                        firstStr = ParcelReader.readString(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        secondStr = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow field ids 2, 3 and 4 in order.
                return new u2f.ClientData(transportInfo, firstStr, secondStr);
            }
            case 25: {
                int end = ParcelReader.readObjectEnd(parcel);
                Integer num = null;
                Double d = null;
                Uri uri = null;
                byte[] data = null;
                ArrayList clientDataList = null;
                u2f.ChannelIdentifier channelIdentifier = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // This reads the same way as case 23 for each field except field 5.
                            num = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            d = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // Field 5 here holds a raw byte array, not a list, which is the one
                            // layout difference from case 23.
                            data = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 6:
                            clientDataList = ParcelReader.readTypedList(parcel, header, u2f.ClientData.CREATOR);
                            break;
                        case 7:
                            channelIdentifier = (u2f.ChannelIdentifier) ParcelReader.readParcelable(parcel, header, u2f.ChannelIdentifier.CREATOR);
                            break;
                        case 8:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignRequestParams(num, d, uri, data, clientDataList, channelIdentifier, text);
            }
            case 26: {
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Only field 2 is read; field 1 and every other id are skipped.
                        str = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The result is created with its no-argument constructor, and its field a is set
                // afterwards, so the string from field 2, or null, goes straight into that field.
                CountrySpecification countrySpecification = new CountrySpecification();
                countrySpecification.a = str;
                return countrySpecification;
            }
            case 27: {
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Each list element is built by CountrySpecification.CREATOR, and the list
                        // is null when field 2 is absent.
                        arrayList = ParcelReader.readTypedList(parcel, header, CountrySpecification.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                UserAddressRequest userAddressRequest = new UserAddressRequest();
                // As in case 26, the value is assigned to field a after construction rather than
                // passed to the constructor.
                userAddressRequest.a = arrayList;
                return userAddressRequest;
            }
            case 28: {
                int end = ParcelReader.readObjectEnd(parcel);
                long firstLong = 0;
                long secondLong = 0;
                long thirdLong = 0;
                String firstStr = null;
                String secondStr = null;
                MetricData metricData = null;
                String thirdStr = null;
                SpanValue firstSpan = null;
                SpanValue secondSpan = null;
                SpanValue thirdSpan = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field ids 2 through 12 correspond, in order, to the eleven constructor
                    // arguments. The three longs default to 0, the flag to false and the remaining
                    // values to null.
                    switch ((char) header) {
                        case 2:
                            firstStr = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            secondStr = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            metricData = (MetricData) ParcelReader.readParcelable(parcel, header, MetricData.CREATOR);
                            break;
                        case 5:
                            firstLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            // This boolean is a plain local, not the shared int, so it goes to the
                            // constructor without the 1 or 0 round trip used in cases 3, 5 and 15.
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            thirdStr = ParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            firstSpan = (SpanValue) ParcelReader.readParcelable(parcel, header, SpanValue.CREATOR);
                            break;
                        case 9:
                            secondLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 10:
                            secondSpan = (SpanValue) ParcelReader.readParcelable(parcel, header, SpanValue.CREATOR);
                            break;
                        case 11:
                            thirdLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 12:
                            thirdSpan = (SpanValue) ParcelReader.readParcelable(parcel, header, SpanValue.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SessionRecord(firstStr, secondStr, metricData, firstLong, flag, thirdStr, firstSpan, secondLong, secondSpan, thirdLong, thirdSpan);
            }
            default: {
                // Any type value not matched above, including negatives and values above 28, lands
                // here and builds a BundleWrapper from field 1.
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // bundle stays null if field 1 is absent; ids other than 1 are skipped.
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BundleWrapper(bundle);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new DeviceStatus[i];
            case 1:
                return new AddSubsetConfirmListener[i];
            case 2:
                return new ComplexRecord[i];
            case 3:
                return new BooleanHolder[i];
            case 4:
                return new ByteSection[i];
            case 5:
                return new ByteFlagPair[i];
            case 6:
                return new BlobQuintet[i];
            case 7:
                return new BlobQuad[i];
            case 8:
                return new IntStringPair[i];
            case 9:
                return new PagerPageListener[i];
            case 10:
                return new UnlockDialogListener[i];
            case 11:
                return new UriPayload[i];
            case 12:
                // Even the enum-style layouts, which read a single value, get arrays typed to the
                // library class they return.
                return new COSEAlgorithmIdentifier[i];
            case 13:
                return new ItemEntry[i];
            case 14:
                return new ItemList[i];
            case 15:
                return new FlagHolder[i];
            case 16:
                return new ErrorCode[i];
            case 17:
                return new BundleHolder[i];
            case 18:
                // The component type is the nested ChannelIdValueType class, not ChannelIdValue
                // itself.
                return new ChannelIdValue.ChannelIdValueType[i];
            case 19:
                return new u2f.ChannelIdentifier[i];
            case 20:
                return new u2f.TransportInfo[i];
            case 21:
                return new ProtocolVersion[i];
            case 22:
                return new u2f.RegisteredKey[i];
            case 23:
                return new RegisterRequestParams[i];
            case 24:
                return new u2f.ClientData[i];
            case 25:
                return new SignRequestParams[i];
            case 26:
                return new CountrySpecification[i];
            case 27:
                return new UserAddressRequest[i];
            case 28:
                return new SessionRecord[i];
            default:
                // This matches the default branch of createFromParcel, so unknown type numbers
                // agree between the two methods.
                return new BundleWrapper[i];
        }
    }
}
