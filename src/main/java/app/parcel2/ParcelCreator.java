package app.parcel2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.zzax;

import parcel.BooleanHolder;
import parcel.BooleanValue;
import parcel.ByteArrayList;
import parcel.ClientExtensions;
import parcel.ContentOptions;
import parcel.ExtraParams;
import parcel.ExtraValue;
import parcel.FlagHolder;
import parcel.FlagValue;
import parcel.ItemEntry;
import parcel.LabelItem;
import parcel.ListItem;
import parcel.LongValue;
import parcel.NumberEntry;
import parcel.ProtocolValue;
import parcel.RegistrationOptions;
import parcel.RequestOptions;
import parcel.ResponseOptions;
import parcel.RpEntity;
import parcel.SelectionCriteria;
import parcel.StringValue;
import parcel.TokenBindingValue;
import parcel.UserEntity;
import parcel.AuthenticatorCriteria;
import parcel.ListHolder;

import reader.ParcelReader;

import java.util.ArrayList;

import options.ErrorInfo;
import options.TimedPayload;
import options.SignInOptions;
import options.PairOptions;
import options.BinderOptions;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int type = this.kind;
        int intValue = 0;
        byte[][] byteArrays = null;
        byte[] bytes = null;
        String version = null;
        String version2 = null;
        String version3 = null;
        String text = null;
        ArrayList<Transport> transports = null;
        RpEntity rpEntity = null;
        UserEntity userEntity = null;
        ArrayList<NumberEntry> numberEntries = null;
        ClientExtensions clientExtensions = null;
        Integer integerValue = null;
        ArrayList<LabelItem> labelItems = null;
        AuthenticatorCriteria authenticatorCriteria = null;
        String extraString = null;
        ExtraValue extraValue = null;
        SelectionCriteria selectionCriteria = null;
        ItemEntry itemEntry = null;
        ContentOptions contentOptions = null;
        ExtraParams extraParams = null;
        String firstString = null;
        String secondString = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        ArrayList<EntryItem> entryItems = null;
        ArrayList<ListElement> listElements = null;
        ArrayList<ListItem> listItems = null;
        PayloadHolder payloadHolder = null;
        Double doubleValue = null;
        IBinder iBinder = null;
        PendingIntent pendingIntent = null;
        String errorText = null;
        IBinder binder = null;
        long longValue = 0L;
        long timeValue = -1L;
        int otherInt = 0;
        switch (type) {
            case 0: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0001': {
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            entryItems = ParcelReader.readTypedList(parcel, header, EntryItem.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            text = ParcelReader.readString(header, parcel);
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new PayloadHolder(intValue, text, entryItems);
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0001': {
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            text = ParcelReader.readString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            listElements = ParcelReader.readTypedList(parcel, header, ListElement.CREATOR);
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new EntryItem(intValue, text, listElements);
            }
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                int size = 0;
                Parcel payloadParcel = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0001': {
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            // copy the raw bytes of this field into a parcel of their own
                            size = ParcelReader.readSize(header, parcel);
                            int position = parcel.dataPosition();
                            if (size != 0) {
                                payloadParcel = Parcel.obtain();
                                payloadParcel.appendFrom(parcel, position, size);
                                parcel.setDataPosition(position + size);
                                break;
                            }
                            payloadParcel = null;
                            break;
                        }
                        case '\u0003': {
                            payloadHolder = ParcelReader.readParcelable(parcel, header, PayloadHolder.CREATOR);
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new AddSubsetConfirmListener(intValue, payloadParcel, payloadHolder);
            }
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0001': {
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            otherInt = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            errorText = ParcelReader.readString(header, parcel);
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new ErrorInfo(intValue, otherInt, pendingIntent, errorText);
            }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0001': {
                            version = ParcelReader.readString(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            intValue = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            timeValue = ParcelReader.readLong(header, parcel);
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new TimedPayload(intValue, timeValue, version);
            }
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0001': {
                            version = ParcelReader.readString(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            binder = ParcelReader.readStrongBinder(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            thirdFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            fourthFlag = ParcelReader.readBoolean(header, parcel);
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new SignInOptions(version, firstFlag, secondFlag, binder, thirdFlag, fourthFlag);
            }
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                int intField = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0001': {
                            intValue = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                            break;
                        }
                        case '\u0002': {
                            firstString = ParcelReader.readString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            intField = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            otherInt = ParcelReader.readInt(header, parcel);
                            break;
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new PairOptions(firstString, intField, otherInt, intValue != 0);
            }
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0001': {
                            text = ParcelReader.readString(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            iBinder = ParcelReader.readStrongBinder(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            intValue = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                            break;
                        }
                        case '\u0004': {
                            otherInt = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new BinderOptions(text, iBinder, intValue != 0, otherInt != 0);
            }
            case 8: {
                String packageName = parcel.readString();
                try {
                    return Attachment.fromString(packageName);
                }
                catch (Attachment.UnsupportedAttachmentException unsupportedAttachmentException) {
                    throw new RuntimeException(unsupportedAttachmentException);
                }
            }
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    intValue = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                }
                ParcelReader.finishObject(end, parcel);
                return new FlagHolder(intValue != 0);
            }
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    longValue = ParcelReader.readLong(header, parcel);
                }
                ParcelReader.finishObject(end, parcel);
                return new LongValue(longValue);
            }
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    intValue = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                }
                ParcelReader.finishObject(end, parcel);
                return new BooleanValue(intValue != 0);
            }
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    intValue = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                }
                ParcelReader.finishObject(end, parcel);
                return new BooleanHolder(intValue != 0);
            }
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    version = ParcelReader.readString(header, parcel);
                }
                ParcelReader.finishObject(end, parcel);
                return new StringValue(version);
            }
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                        }
                        case '\u0001': {
                            intValue = ParcelReader.readSize(header, parcel);
                            int position = parcel.dataPosition();
                            if (intValue != 0) {
                                int count = parcel.readInt();
                                byteArrays = new byte[count][];
                                for (int i = 0; i < count; ++i) {
                                    byteArrays[i] = parcel.createByteArray();
                                }
                                parcel.setDataPosition(position + intValue);
                                continue;
                            }
                            // a zero-length field holds no arrays
                            byteArrays = null;
                            continue;
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new ByteArrayList(byteArrays);
            }
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            rpEntity = ParcelReader.readParcelable(parcel, header, RpEntity.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            userEntity = ParcelReader.readParcelable(parcel, header, UserEntity.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            numberEntries = ParcelReader.readTypedList(parcel, header, NumberEntry.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            doubleValue = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            labelItems = ParcelReader.readTypedList(parcel, header, LabelItem.CREATOR);
                            break;
                        }
                        case '\b': {
                            authenticatorCriteria = ParcelReader.readParcelable(parcel, header, AuthenticatorCriteria.CREATOR);
                            break;
                        }
                        case '\t': {
                            integerValue = ParcelReader.readInteger(header, parcel);
                            break;
                        }
                        case '\n': {
                            extraValue = ParcelReader.readParcelable(parcel, header, ExtraValue.CREATOR);
                            break;
                        }
                        case '\u000b': {
                            extraString = ParcelReader.readString(header, parcel);
                            break;
                        }
                        case '\f': {
                            clientExtensions = ParcelReader.readParcelable(parcel, header, ClientExtensions.CREATOR);
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new RegistrationOptions(rpEntity, userEntity, bytes, numberEntries, doubleValue, labelItems, authenticatorCriteria, integerValue, extraValue, extraString, clientExtensions);
            }
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0001': {
                            firstString = ParcelReader.readString(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            secondString = ParcelReader.readString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            selectionCriteria = ParcelReader.readParcelable(parcel, header, SelectionCriteria.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            itemEntry = ParcelReader.readParcelable(parcel, header, ItemEntry.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            contentOptions = ParcelReader.readParcelable(parcel, header, ContentOptions.CREATOR);
                            break;
                        }
                        case '\u0007': {
                            extraParams = ParcelReader.readParcelable(parcel, header, ExtraParams.CREATOR);
                            break;
                        }
                        case '\b': {
                            extraString = ParcelReader.readString(header, parcel);
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new RequestOptions(firstString, secondString, bytes, selectionCriteria, itemEntry, contentOptions, extraParams, extraString);
            }
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            version = ParcelReader.readString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            transports = ParcelReader.readTypedList(parcel, header, Transport.CREATOR);
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new LabelItem(version, bytes, transports);
            }
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                Integer numberValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                        }
                        numberValue = ParcelReader.readInteger(header, parcel);
                        continue;
                    }
                    version = ParcelReader.readString(header, parcel);
                }
                ParcelReader.finishObject(end, parcel);
                return new NumberEntry(version, numberValue);
            }
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                Long longObject = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            doubleValue = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            firstString = ParcelReader.readString(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            labelItems = ParcelReader.readTypedList(parcel, header, LabelItem.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            integerValue = ParcelReader.readInteger(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            extraValue = ParcelReader.readParcelable(parcel, header, ExtraValue.CREATOR);
                            break;
                        }
                        case '\b': {
                            extraString = ParcelReader.readString(header, parcel);
                            break;
                        }
                        case '\t': {
                            clientExtensions = ParcelReader.readParcelable(parcel, header, ClientExtensions.CREATOR);
                            break;
                        }
                        case '\n': {
                            longObject = ParcelReader.readLongObject(header, parcel);
                        }
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new ResponseOptions(bytes, doubleValue, firstString, labelItems, integerValue, extraValue, extraString, clientExtensions, longObject);
            }
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                ParcelReader.skipUnknownField(header, parcel);
                                continue;
                            }
                            version2 = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        version = ParcelReader.readString(header, parcel);
                        continue;
                    }
                    text = ParcelReader.readString(header, parcel);
                }
                ParcelReader.finishObject(end, parcel);
                return new RpEntity(text, version, version2);
            }
            case 21: {
                String packageName = parcel.readString();
                try {
                    return PublicKeyCredentialType.fromString(packageName);
                }
                catch (PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException unsupportedPublicKeyCredTypeException) {
                    throw new RuntimeException(unsupportedPublicKeyCredTypeException);
                }
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                if (field != '\u0005') {
                                    ParcelReader.skipUnknownField(header, parcel);
                                    continue;
                                }
                                version2 = ParcelReader.readString(header, parcel);
                                continue;
                            }
                            version3 = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        version = ParcelReader.readString(header, parcel);
                        continue;
                    }
                    bytes = ParcelReader.readByteArray(header, parcel);
                }
                ParcelReader.finishObject(end, parcel);
                return new UserEntity(version, version3, version2, bytes);
            }
            case 23: {
                String packageName = parcel.readString();
                if (packageName == null) {
                    packageName = "";
                }
                try {
                    return ResidentKeyRequirement.fromString(packageName);
                }
                catch (ResidentKeyRequirement.UnsupportedResidentKeyRequirementException unsupportedResidentKeyRequirementException) {
                    throw new RuntimeException(unsupportedResidentKeyRequirementException);
                }
            }
            case 24: {
                String packageName = parcel.readString();
                try {
                    return TokenBindingValue.fromString(packageName);
                }
                catch (TokenBinding.UnsupportedTokenBindingStatusException unsupportedTokenBindingStatusException) {
                    throw new RuntimeException(unsupportedTokenBindingStatusException);
                }
            }
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            ParcelReader.skipUnknownField(header, parcel);
                            continue;
                        }
                        text = ParcelReader.readString(header, parcel);
                        continue;
                    }
                    version = ParcelReader.readString(header, parcel);
                }
                ParcelReader.finishObject(end, parcel);
                return new ExtraValue(version, text);
            }
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    intValue = ParcelReader.readBoolean(header, parcel) ? 1 : 0;
                }
                ParcelReader.finishObject(end, parcel);
                return new FlagValue(intValue != 0);
            }
            case 27: {
                String packageName = parcel.readString();
                try {
                    return ProtocolValue.fromString(packageName);
                }
                catch (zzax exception) {
                    throw new RuntimeException(exception);
                }
            }
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipUnknownField(header, parcel);
                        continue;
                    }
                    listItems = ParcelReader.readTypedList(parcel, header, ListItem.CREATOR);
                }
                ParcelReader.finishObject(end, parcel);
                return new ListHolder(listItems);
            }
            default: {
                String packageName = parcel.readString();
                try {
                    return AttestationConveyancePreference.fromString(packageName);
                }
                catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException unsupportedAttestationConveyancePreferenceException) {
                    throw new RuntimeException(unsupportedAttestationConveyancePreferenceException);
                }
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            default:
                return new AttestationConveyancePreference[size];
            case 0:
                return new PayloadHolder[size];
            case 1:
                return new EntryItem[size];
            case 2:
                return new AddSubsetConfirmListener[size];
            case 3:
                return new ErrorInfo[size];
            case 4:
                return new TimedPayload[size];
            case 5:
                return new SignInOptions[size];
            case 6:
                return new PairOptions[size];
            case 7:
                return new BinderOptions[size];
            case 8:
                return new Attachment[size];
            case 9:
                return new FlagHolder[size];
            case 10:
                return new LongValue[size];
            case 11:
                return new BooleanValue[size];
            case 12:
                return new BooleanHolder[size];
            case 13:
                return new StringValue[size];
            case 14:
                return new ByteArrayList[size];
            case 15:
                return new RegistrationOptions[size];
            case 16:
                return new RequestOptions[size];
            case 17:
                return new LabelItem[size];
            case 18:
                return new NumberEntry[size];
            case 19:
                return new ResponseOptions[size];
            case 20:
                return new RpEntity[size];
            case 21:
                return new PublicKeyCredentialType[size];
            case 22:
                return new UserEntity[size];
            case 23:
                return new ResidentKeyRequirement[size];
            case 24:
                return new TokenBindingValue[size];
            case 25:
                return new ExtraValue[size];
            case 26:
                return new FlagValue[size];
            case 27:
                return new ProtocolValue[size];
            case 28:
                return new ListHolder[size];
        }
    }
}
