package app.parcel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzafp;
import com.google.android.gms.internal.firebase_auth_api.zzagq;
import com.google.android.gms.internal.firebase_auth_api.zzags;

import java.util.ArrayList;

import credentials.ActionCode;
import credentials.ActionUrl;
import credentials.AuthRequest;
import credentials.Challenge;
import credentials.EmptyResponse;
import credentials.LinkCode;
import credentials.PhoneInfo;
import credentials.SimpleToken;
import credentials.TokenHolder;
import credentials.TokenOnly;
import credentials.TokenPair;
import credentials.UserProfile;
import credentials.Verification;
import reader.ParcelReader;
import results.IntentResult;
import results.ListResult;
import results.StatusDetail;
import results.StatusResult;
import session.AuthResult;
import session.EmailCredential;
import session.LinkInfo;
import session.ProfileInfo;
import session.ProviderInfo;
import session.ProviderRequest;
import session.SessionInfo;
import session.TimeWindow;
import options.ErrorInfo;

public final class TypedCreator implements Parcelable.Creator {
    public final int kind;

    public TypedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end;
        switch (this.kind) {
            case 0: {
                end = ParcelReader.validateObjectHeader(parcel);
                Bundle payload = null;
                while (parcel.dataPosition() < end) {
                    int length = parcel.readInt();
                    if ('\u0002' != ((char) length)) {
                        ParcelReader.skipUnknownField(length, parcel);
                    } else {
                        payload = ParcelReader.createBundle(length, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BundleHolder(payload);
            }
            case 1: {
                end = ParcelReader.validateObjectHeader(parcel);
                String eventName = null;
                String eventOrigin = null;
                BundleHolder eventParams = null;
                long whenMillis = 0L;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0002':
                            eventName = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            eventParams = (BundleHolder) ParcelReader.createParcelable(parcel, id, BundleHolder.CREATOR);
                            break;
                        case '\u0004':
                            eventOrigin = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0005':
                            whenMillis = ParcelReader.readLong(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EventData(eventName, eventParams, eventOrigin, whenMillis);
            }
            case 2: {
                end = ParcelReader.validateObjectHeader(parcel);
                String tag = null;
                long ts = 0L;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            tag = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            ts = ParcelReader.readLong(id, parcel);
                            break;
                        case '\u0003':
                            count = ParcelReader.readInt(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TimedValue(tag, ts, count);
            }
            case 3: {
                end = ParcelReader.validateObjectHeader(parcel);
                // Locals are named after the parcel field id they are read from.
                String field2 = null, field3 = null, field4 = null, field5 = null, field8 = null;
                String field12 = null, field19 = null, field24 = null, field27 = null, field35 = null;
                String field25 = "", field26 = "", field31 = "";
                Boolean field21 = null;
                ArrayList field23 = null;
                long field6 = 0L, field7 = 0L, field13 = 0L, field14 = 0L;
                long field22 = 0L, field29 = 0L, field34 = 0L, field11 = -2147483648L;
                int field15 = 0, field30 = 100, field32 = 0;
                boolean field9 = true, field10 = false, field16 = true, field18 = false, field28 = false;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0002':
                            field2 = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            field3 = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0004':
                            field4 = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0005':
                            field5 = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0006':
                            field6 = ParcelReader.readLong(id, parcel);
                            break;
                        case '\u0007':
                            field7 = ParcelReader.readLong(id, parcel);
                            break;
                        case '\b':
                            field8 = ParcelReader.createString(id, parcel);
                            break;
                        case '\t':
                            field9 = ParcelReader.readBoolean(id, parcel);
                            break;
                        case '\n':
                            field10 = ParcelReader.readBoolean(id, parcel);
                            break;
                        case '\u000b':
                            field11 = ParcelReader.readLong(id, parcel);
                            break;
                        case '\f':
                            field12 = ParcelReader.createString(id, parcel);
                            break;
                        case '\r':
                            field13 = ParcelReader.readLong(id, parcel);
                            break;
                        case '\u000e':
                            field14 = ParcelReader.readLong(id, parcel);
                            break;
                        case '\u000f':
                            field15 = ParcelReader.readInt(id, parcel);
                            break;
                        case '\u0010':
                            field16 = ParcelReader.readBoolean(id, parcel);
                            break;
                        case '\u0012':
                            field18 = ParcelReader.readBoolean(id, parcel);
                            break;
                        case '\u0013':
                            field19 = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0015':
                            field21 = ParcelReader.readBooleanObject(id, parcel);
                            break;
                        case '\u0016':
                            field22 = ParcelReader.readLong(id, parcel);
                            break;
                        case '\u0017':
                            field23 = ParcelReader.createStringList(id, parcel);
                            break;
                        case '\u0018':
                            field24 = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0019':
                            field25 = ParcelReader.createString(id, parcel);
                            break;
                        case '\u001a':
                            field26 = ParcelReader.createString(id, parcel);
                            break;
                        case '\u001b':
                            field27 = ParcelReader.createString(id, parcel);
                            break;
                        case '\u001c':
                            field28 = ParcelReader.readBoolean(id, parcel);
                            break;
                        case '\u001d':
                            field29 = ParcelReader.readLong(id, parcel);
                            break;
                        case '\u001e':
                            field30 = ParcelReader.readInt(id, parcel);
                            break;
                        case '\u001f':
                            field31 = ParcelReader.createString(id, parcel);
                            break;
                        case ' ':
                            field32 = ParcelReader.readInt(id, parcel);
                            break;
                        case '"':
                            field34 = ParcelReader.readLong(id, parcel);
                            break;
                        case '#':
                            field35 = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ExtendedInfo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11,
                        field12, field13, field14, field15, field16, field18, field19, field21, field22, field23,
                        field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35);
            }
            case 4: {
                end = ParcelReader.validateObjectHeader(parcel);
                String mainValue = null;
                String provider = null;
                String text = null;
                Float score = null;
                long timestamp = 0L;
                Long dateStamp = null;
                Double rates = null;
                int years = 0;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            years = ParcelReader.readInt(id, parcel);
                            break;
                        case '\u0002':
                            mainValue = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            timestamp = ParcelReader.readLong(id, parcel);
                            break;
                        case '\u0004':
                            dateStamp = ParcelReader.readLongObject(id, parcel);
                            break;
                        case '\u0005':
                            int on = ParcelReader.readSize(id, parcel);
                            score = null;
                            if (on != 0) {
                                ParcelReader.checkSize(parcel, on, 4);
                                score = Float.valueOf(parcel.readFloat());
                            }
                            break;
                        case '\u0006':
                            provider = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0007':
                            text = ParcelReader.createString(id, parcel);
                            break;
                        case '\b':
                            rates = ParcelReader.readDoubleObject(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new MetricData(years, mainValue, timestamp, dateStamp, score, provider, text, rates);
            }
            case 5: {
                end = ParcelReader.validateObjectHeader(parcel);
                int flag = 0;
                int okLike = 0;
                Intent payload = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            flag = ParcelReader.readInt(id, parcel);
                            break;
                        case '\u0002':
                            okLike = ParcelReader.readInt(id, parcel);
                            break;
                        case '\u0003':
                            payload = (Intent) ParcelReader.createParcelable(parcel, id, Intent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new IntentResult(flag, okLike, payload);
            }
            case 6: {
                end = ParcelReader.validateObjectHeader(parcel);
                String badge = null;
                ArrayList<String> names = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            names = ParcelReader.createStringList(id, parcel);
                            break;
                        case '\u0002':
                            badge = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ListResult(names, badge);
            }
            case 7: {
                end = ParcelReader.validateObjectHeader(parcel);
                int value = 0;
                ResolveAccountRequest detail = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            value = ParcelReader.readInt(id, parcel);
                            break;
                        case '\u0002':
                            detail = (ResolveAccountRequest) ParcelReader.createParcelable(parcel, id,
                                    ResolveAccountRequest.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StatusResult(value, detail);
            }
            case 8: {
                end = ParcelReader.validateObjectHeader(parcel);
                int state = 0;
                ErrorInfo info = null;
                ResolveAccountResponse api = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            state = ParcelReader.readInt(id, parcel);
                            break;
                        case '\u0002':
                            info = (ErrorInfo) ParcelReader.createParcelable(parcel, id, ErrorInfo.CREATOR);
                            break;
                        case '\u0003':
                            api = (ResolveAccountResponse) ParcelReader.createParcelable(parcel, id,
                                    ResolveAccountResponse.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StatusDetail(state, info, api);
            }
            case 9: {
                end = ParcelReader.validateObjectHeader(parcel);
                String token = null;
                String code = null;
                String name = null;
                String icon = null;
                String identifier = null;
                String issuer = null;
                String metadata = null;
                boolean active = false;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            token = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            code = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            metadata = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0004':
                            issuer = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0005':
                            name = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0006':
                            icon = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0007':
                            active = ParcelReader.readBoolean(id, parcel);
                            break;
                        case '\b':
                            identifier = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ProviderInfo(token, code, name, issuer, metadata, icon, active, identifier);
            }
            case 10: {
                end = ParcelReader.validateObjectHeader(parcel);
                zzafm provider = null;
                ProviderInfo currentProvider = null;
                String secret = null;
                String hint = null;
                ArrayList result = null;
                ArrayList<String> involved = null;
                String sync = null;
                Boolean enrolled = null;
                TimeWindow window = null;
                PhoneInfo phone = null;
                LinkInfo link = null;
                ArrayList<zzafp> providers = null;
                boolean isNewUser = false;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            provider = (zzafm) ParcelReader.createParcelable(parcel, id, zzafm.CREATOR);
                            break;
                        case '\u0002':
                            currentProvider = (ProviderInfo) ParcelReader.createParcelable(parcel, id, ProviderInfo.CREATOR);
                            break;
                        case '\u0003':
                            secret = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0004':
                            hint = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0005':
                            result = ParcelReader.createTypedList(parcel, id, ProviderInfo.CREATOR);
                            break;
                        case '\u0006':
                            involved = ParcelReader.createStringList(id, parcel);
                            break;
                        case '\u0007':
                            sync = ParcelReader.createString(id, parcel);
                            break;
                        case '\b':
                            enrolled = ParcelReader.readBooleanObject(id, parcel);
                            break;
                        case '\t':
                            window = (TimeWindow) ParcelReader.createParcelable(parcel, id, TimeWindow.CREATOR);
                            break;
                        case '\n':
                            isNewUser = ParcelReader.readBoolean(id, parcel);
                            break;
                        case '\u000b':
                            phone = (PhoneInfo) ParcelReader.createParcelable(parcel, id, PhoneInfo.CREATOR);
                            break;
                        case '\f':
                            link = (LinkInfo) ParcelReader.createParcelable(parcel, id, LinkInfo.CREATOR);
                            break;
                        case '\r':
                            providers = ParcelReader.createTypedList(parcel, id, zzafp.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                SessionInfo info = new SessionInfo();
                info.provider = provider;
                info.currentProvider = currentProvider;
                info.secret = secret;
                info.hint = hint;
                info.result = result;
                info.involved = involved;
                info.sync = sync;
                info.enrolled = enrolled;
                info.window = window;
                info.isNewUser = isNewUser;
                info.phone = phone;
                info.link = link;
                info.providers = providers;
                return info;
            }
            case 11: {
                end = ParcelReader.validateObjectHeader(parcel);
                long start = 0L;
                long finish = 0L;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            start = ParcelReader.readLong(id, parcel);
                            break;
                        case '\u0002':
                            finish = ParcelReader.readLong(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TimeWindow(start, finish);
            }
            case 12: {
                end = ParcelReader.validateObjectHeader(parcel);
                ProfileInfo challengeInfo = null;
                ArrayList phone = null;
                String contactInfo = null;
                PhoneInfo providerAuthInfo = null;
                SessionInfo session = null;
                ArrayList<Verification> verifications = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            phone = ParcelReader.createTypedList(parcel, id, Challenge.CREATOR);
                            break;
                        case '\u0002':
                            challengeInfo = (ProfileInfo) ParcelReader.createParcelable(parcel, id, ProfileInfo.CREATOR);
                            break;
                        case '\u0003':
                            contactInfo = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0004':
                            providerAuthInfo = (PhoneInfo) ParcelReader.createParcelable(parcel, id, PhoneInfo.CREATOR);
                            break;
                        case '\u0005':
                            session = (SessionInfo) ParcelReader.createParcelable(parcel, id, SessionInfo.CREATOR);
                            break;
                        case '\u0006':
                            verifications = ParcelReader.createTypedList(parcel, id, Verification.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ProviderRequest(phone, challengeInfo, contactInfo, providerAuthInfo, session, verifications);
            }
            case 13: {
                end = ParcelReader.validateObjectHeader(parcel);
                String details = null;
                String identifier = null;
                SessionInfo token = null;
                ArrayList codes = null;
                ArrayList actions = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            details = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            identifier = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            codes = ParcelReader.createTypedList(parcel, id, Challenge.CREATOR);
                            break;
                        case '\u0004':
                            actions = ParcelReader.createTypedList(parcel, id, Verification.CREATOR);
                            break;
                        case '\u0005':
                            token = (SessionInfo) ParcelReader.createParcelable(parcel, id, SessionInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                ProfileInfo info = new ProfileInfo();
                info.details = details;
                info.identifier = identifier;
                info.codes = codes;
                info.actions = actions;
                info.token = token;
                return info;
            }
            case 14: {
                end = ParcelReader.validateObjectHeader(parcel);
                ArrayList entries = null;
                ArrayList codes = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            entries = ParcelReader.createTypedList(parcel, id, Challenge.CREATOR);
                            break;
                        case '\u0002':
                            codes = ParcelReader.createTypedList(parcel, id, Verification.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LinkInfo(entries, codes);
            }
            case 15: {
                end = ParcelReader.validateObjectHeader(parcel);
                String address = null;
                String scheme = null;
                boolean preferred = false;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            address = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            scheme = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            preferred = ParcelReader.readBoolean(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EmailCredential(address, scheme, preferred);
            }
            case 16: {
                end = ParcelReader.validateObjectHeader(parcel);
                SessionInfo session = null;
                EmailCredential email = null;
                PhoneInfo phone = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            session = (SessionInfo) ParcelReader.createParcelable(parcel, id, SessionInfo.CREATOR);
                            break;
                        case '\u0002':
                            email = (EmailCredential) ParcelReader.createParcelable(parcel, id, EmailCredential.CREATOR);
                            break;
                        case '\u0003':
                            phone = (PhoneInfo) ParcelReader.createParcelable(parcel, id, PhoneInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                AuthResult result = new AuthResult();
                result.session = session;
                result.email = email;
                result.phone = phone;
                return result;
            }
            case 17: {
                end = ParcelReader.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            value = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TokenHolder(value);
            }
            case 18: {
                end = ParcelReader.validateObjectHeader(parcel);
                String active = null;
                String passive = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            active = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            passive = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TokenPair(active, passive);
            }
            case 19: {
                end = ParcelReader.validateObjectHeader(parcel);
                String continueUrl = null;
                String androidPackageName = null;
                String iosBundleId = null;
                String providerId = null;
                boolean installApp = false;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            continueUrl = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            androidPackageName = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0004':
                            iosBundleId = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0005':
                            installApp = ParcelReader.readBoolean(id, parcel);
                            break;
                        case '\u0006':
                            providerId = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new AuthRequest(continueUrl, androidPackageName, iosBundleId, providerId, installApp);
            }
            case 20: {
                end = ParcelReader.validateObjectHeader(parcel);
                long expiry = 0L;
                String challenge = null;
                String verifyUrl = null;
                String kind = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            challenge = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            verifyUrl = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            expiry = ParcelReader.readLong(id, parcel);
                            break;
                        case '\u0004':
                            kind = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Challenge(expiry, challenge, verifyUrl, kind);
            }
            case 21: {
                end = ParcelReader.validateObjectHeader(parcel);
                String content = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            content = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TokenOnly(content);
            }
            case 22: {
                end = ParcelReader.validateObjectHeader(parcel);
                long created = 0L;
                String sessionInfo = null;
                String codeSent = null;
                zzagq result = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            sessionInfo = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            codeSent = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            created = ParcelReader.readLong(id, parcel);
                            break;
                        case '\u0004':
                            result = (zzagq) ParcelReader.createParcelable(parcel, id, zzagq.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Verification(sessionInfo, codeSent, created, result);
            }
            case 23: {
                end = ParcelReader.validateObjectHeader(parcel);
                String sessionInfo = null;
                String codeSent = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            sessionInfo = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            codeSent = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LinkCode(sessionInfo, codeSent);
            }
            case 24: {
                end = ParcelReader.validateObjectHeader(parcel);
                String sessionInfo = null;
                String codeSent = null;
                int flag = 0;
                boolean isEmail = false;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0002':
                            sessionInfo = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            codeSent = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0004':
                            flag = ParcelReader.readBoolean(id, parcel) ? 1 : 0;
                            break;
                        case '\u0005':
                            isEmail = ParcelReader.readBoolean(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                ActionUrl url = new ActionUrl();
                url.sessionInfo = sessionInfo;
                url.codeSent = codeSent;
                url.flag = flag != 0;
                url.isEmail = isEmail;
                url.uri = TextUtils.isEmpty(codeSent) ? null : Uri.parse(codeSent);
                return url;
            }
            case 25: {
                end = ParcelReader.validateObjectHeader(parcel);
                String verifyUrl = null;
                String emailType = null;
                String phoneType = null;
                String extraText = null;
                String loginId = null;
                String key = null;
                String value = null;
                boolean iosInstall = false;
                boolean mailAlt = false;
                int score = 0;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            verifyUrl = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            emailType = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            phoneType = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0004':
                            extraText = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0005':
                            iosInstall = ParcelReader.readBoolean(id, parcel);
                            break;
                        case '\u0006':
                            loginId = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0007':
                            mailAlt = ParcelReader.readBoolean(id, parcel);
                            break;
                        case '\b':
                            key = ParcelReader.createString(id, parcel);
                            break;
                        case '\t':
                            score = ParcelReader.readInt(id, parcel);
                            break;
                        case '\n':
                            value = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UserProfile(verifyUrl, emailType, phoneType, extraText, iosInstall, loginId, mailAlt, key, score, value);
            }
            case 26: {
                end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel.readInt(), parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EmptyResponse();
            }
            case 27: {
                end = ParcelReader.validateObjectHeader(parcel);
                String countryCode = null;
                String originalNumber = null;
                String phoneNumber = null;
                zzags caller = null;
                String attempterId = null;
                String maskedNumber = null;
                String carrier = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            phoneNumber = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            originalNumber = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            countryCode = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0004':
                            caller = (zzags) ParcelReader.createParcelable(parcel, id, zzags.CREATOR);
                            break;
                        case '\u0005':
                            attempterId = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0006':
                            maskedNumber = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0007':
                            carrier = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new PhoneInfo(phoneNumber, originalNumber, countryCode, caller, attempterId, maskedNumber, carrier);
            }
            case 28: {
                end = ParcelReader.validateObjectHeader(parcel);
                String kind = null;
                String code = null;
                String edit = null;
                String iosAppBundleId = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            kind = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0002':
                            code = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0003':
                            edit = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0004':
                            iosAppBundleId = ParcelReader.createString(id, parcel);
                            break;
                        case '\u0005':
                            flag = ParcelReader.readBoolean(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ActionCode(kind, code, edit, iosAppBundleId, flag);
            }
            default: {
                end = ParcelReader.validateObjectHeader(parcel);
                String content = null;
                while (parcel.dataPosition() < end) {
                    int id = parcel.readInt();
                    switch ((char) id) {
                        case '\u0001':
                            content = ParcelReader.createString(id, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(id, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SimpleToken(content);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new BundleHolder[size];
            case 1:
                return new EventData[size];
            case 2:
                return new TimedValue[size];
            case 3:
                return new ExtendedInfo[size];
            case 4:
                return new MetricData[size];
            case 5:
                return new IntentResult[size];
            case 6:
                return new ListResult[size];
            case 7:
                return new StatusResult[size];
            case 8:
                return new StatusDetail[size];
            case 9:
                return new ProviderInfo[size];
            case 10:
                return new SessionInfo[size];
            case 11:
                return new TimeWindow[size];
            case 12:
                return new ProviderRequest[size];
            case 13:
                return new ProfileInfo[size];
            case 14:
                return new LinkInfo[size];
            case 15:
                return new EmailCredential[size];
            case 16:
                return new AuthResult[size];
            case 17:
                return new TokenHolder[size];
            case 18:
                return new TokenPair[size];
            case 19:
                return new AuthRequest[size];
            case 20:
                return new Challenge[size];
            case 21:
                return new TokenOnly[size];
            case 22:
                return new Verification[size];
            case 23:
                return new LinkCode[size];
            case 24:
                return new ActionUrl[size];
            case 25:
                return new UserProfile[size];
            case 26:
                return new EmptyResponse[size];
            case 27:
                return new PhoneInfo[size];
            case 28:
                return new ActionCode[size];
            default:
                return new SimpleToken[size];
        }
    }
}
