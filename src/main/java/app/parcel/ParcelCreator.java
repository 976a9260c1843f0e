package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import bytes.BytesWrapper;

import com.google.android.gms.fido.common.Transport;

import common.Logger;

import java.util.ArrayList;

// One creator for the parcelable types of this package; kind selects the type.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and read by both createFromParcel and newArray, so each instance
     * builds and sizes arrays for exactly one type.
     */
    public final int kind;

    /**
     * Any int is accepted. Values outside 0 to 27, negatives included, fall to the default
     * branches and produce NamedString.
     */
    public ParcelCreator(int index) {
        this.kind = index;
    }

    /**
     * Framed kinds loop over field headers until the data position reaches the bound from
     * FrameReader.readObjectEnd, then call FrameReader.checkEnd. Kinds 3, 5, 7, 9 and 11 read one
     * bare string instead, and kinds 23 and 27 read one bare int. A field that never appears keeps
     * its starting value of null, 0 or false.
     * If an id repeats, the last occurrence wins because each read overwrites the local.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position;
        BytesWrapper bArr;
        char c;
        // Every branch returns, so only one case runs per call. That is why z and wrapper can be
        // shared between cases: each starts from false or null.
        int firstInt = this.kind;
        boolean z = false;
        BytesWrapper wrapper = null;
        switch (firstInt) {
            case 0:
                position = FrameReader.readObjectEnd(parcel);
                String string = null;
                byte[] o = null;
                ArrayList arrayListCreateTypedArrayList = null;
                while (parcel.dataPosition() < position) {
                    int readInt = parcel.readInt();
                    // Only the low 16 bits of the header select the field. For example, a header
                    // of 0x00080002 gives c == 2. Higher bits never affect which branch is taken.
                    c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                // Ids other than 2, 3 and 4 go to FrameReader.skipField, so
                                // field 1 is not read for this kind.
                                FrameReader.skipField(parcel, readInt);
                            } else {
                                arrayListCreateTypedArrayList = FrameReader.readTypedList(parcel, readInt, Transport.CREATOR);
                            }
                        } else {
                            o = FrameReader.readByteArray(parcel, readInt);
                        }
                    } else {
                        string = FrameReader.readString(parcel, readInt);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                // Constructor order matches field ids 2, 3 and 4.
                return new TokenBundle(string, o, arrayListCreateTypedArrayList);
            case 1:
                position = FrameReader.readObjectEnd(parcel);
                String string2 = null;
                Integer numValueOf = null;
                while (parcel.dataPosition() < position) {
                    int readInt2 = parcel.readInt();
                    c = (char) readInt2;
                    if (c != 2) {
                        if (c != 3) {
                            FrameReader.skipField(parcel, readInt2);
                        } else {
                            // A result of 0 leaves the value null. Otherwise
                            // FrameReader.checkSize is called with 4 before one int is read. This
                            // lets an absent Integer differ from an Integer of 0.
                            int iT = FrameReader.readSize(parcel, readInt2);
                            if (iT == 0) {
                                numValueOf = null;
                            } else {
                                FrameReader.checkSize(parcel, iT, 4);
                                numValueOf = Integer.valueOf(parcel.readInt());
                            }
                        }
                    } else {
                        string2 = FrameReader.readString(parcel, readInt2);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new NamedInteger(string2, numValueOf);
            case 2:
                position = FrameReader.readObjectEnd(parcel);
                String string3 = null;
                String string4 = null;
                String string5 = null;
                while (parcel.dataPosition() < position) {
                    int readInt3 = parcel.readInt();
                    c = (char) readInt3;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                FrameReader.skipField(parcel, readInt3);
                            } else {
                                string5 = FrameReader.readString(parcel, readInt3);
                            }
                        } else {
                            string4 = FrameReader.readString(parcel, readInt3);
                        }
                    } else {
                        string3 = FrameReader.readString(parcel, readInt3);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new TripleString(string3, string4, string5);
            case 3:
                // A null string is passed to ProtocolName.fromString unchanged. Unlike kind 5, it
                // is not replaced with an empty string.
                String string6 = parcel.readString();
                try {
                    return ProtocolName.fromString(string6);
                } catch (ProtocolNameException e) {
                    // A parse failure is reported, and null is returned instead of a ProtocolName,
                    // so callers can receive null from this kind.
                    Logger.report(e);
                    return null;
                }
            case 4:
                position = FrameReader.readObjectEnd(parcel);
                byte[] o2 = null;
                String string7 = null;
                String string8 = null;
                String string9 = null;
                while (parcel.dataPosition() < position) {
                    int readInt4 = parcel.readInt();
                    c = (char) readInt4;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    FrameReader.skipField(parcel, readInt4);
                                } else {
                                    string9 = FrameReader.readString(parcel, readInt4);
                                }
                            } else {
                                string8 = FrameReader.readString(parcel, readInt4);
                            }
                        } else {
                            string7 = FrameReader.readString(parcel, readInt4);
                        }
                    } else {
                        o2 = FrameReader.readByteArray(parcel, readInt4);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                // Field 2 is the byte array and goes first. Fields 3, 4 and 5 are strings in id
                // order.
                return new BytesStringBundle(o2, string7, string8, string9);
            case 5:
                String string10 = parcel.readString();
                // Only this kind turns a null string into "" before parsing, so
                // ParsedAddress.fromString is never given null from here.
                if (string10 == null) {
                    string10 = "";
                }
                try {
                    return ParsedAddress.fromString(string10);
                } catch (ParseAddressException e2) {
                    Logger.report(e2);
                    return null;
                }
            case 6:
                position = FrameReader.readObjectEnd(parcel);
                String string11 = null;
                while (parcel.dataPosition() < position) {
                    int readInt5 = parcel.readInt();
                    // This kind takes its single string from id 1, while the default branch takes
                    // NamedString's from id 2. The two loops are not interchangeable.
                    if (((char) readInt5) != 1) {
                        FrameReader.skipField(parcel, readInt5);
                    } else {
                        string11 = FrameReader.readString(parcel, readInt5);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new TextHolder(string11);
            case 7:
                String string12 = parcel.readString();
                try {
                    return ParsedCode.fromString(string12);
                } catch (ParseCodeException e3) {
                    Logger.report(e3);
                    return null;
                }
            case 8:
                position = FrameReader.readObjectEnd(parcel);
                String string13 = null;
                String string14 = null;
                while (parcel.dataPosition() < position) {
                    int readInt6 = parcel.readInt();
                    c = (char) readInt6;
                    if (c != 2) {
                        if (c != 3) {
                            FrameReader.skipField(parcel, readInt6);
                        } else {
                            string14 = FrameReader.readString(parcel, readInt6);
                        }
                    } else {
                        string13 = FrameReader.readString(parcel, readInt6);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new StringPair(string13, string14);
            case 9:
                String string15 = parcel.readString();
                try {
                    return ParsedId.fromString(string15);
                } catch (ParseIdException e4) {
                    Logger.report(e4);
                    return null;
                }
            case 10:
                position = FrameReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position) {
                    int readInt7 = parcel.readInt();
                    if (((char) readInt7) != 1) {
                        FrameReader.skipField(parcel, readInt7);
                    } else {
                        // Id 1 is the only field read. Any other id goes to FrameReader.skipField.
                        z = FrameReader.readBoolean(parcel, readInt7);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new BooleanHolder(z);
            case 11:
                String string16 = parcel.readString();
                try {
                    return ParsedFormat.fromString(string16);
                } catch (ParseFormatException e5) {
                    Logger.report(e5);
                    return null;
                }
            case 12:
                position = FrameReader.readObjectEnd(parcel);
                ArrayList arrayListCreateTypedArrayList2 = null;
                while (parcel.dataPosition() < position) {
                    int readInt8 = parcel.readInt();
                    if (((char) readInt8) != 1) {
                        FrameReader.skipField(parcel, readInt8);
                    } else {
                        // List elements are built with ShortTriple.CREATOR, whose element layout
                        // is read by kind 13.
                        arrayListCreateTypedArrayList2 = FrameReader.readTypedList(parcel, readInt8, ShortTriple.CREATOR);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new ListHolder(arrayListCreateTypedArrayList2);
            case 13:
                position = FrameReader.readObjectEnd(parcel);
                short s = 0;
                short s2 = 0;
                int i2 = 0;
                while (parcel.dataPosition() < position) {
                    int readInt9 = parcel.readInt();
                    c = (char) readInt9;
                    if (c == 1) {
                        // Field 1 is the int and becomes the first constructor argument, ahead of
                        // the two shorts from ids 2 and 3.
                        i2 = FrameReader.readInt(parcel, readInt9);
                    } else if (c == 2) {
                        FrameReader.checkFieldSize(parcel, readInt9, 4);
                        // The cast keeps only the low 16 bits of the int read. For example, 70000
                        // becomes 4464 (70000 − 65536). Values from −32768 to 32767 pass through
                        // unchanged.
                        s = (short) parcel.readInt();
                    } else if (c != 3) {
                        FrameReader.skipField(parcel, readInt9);
                    } else {
                        FrameReader.checkFieldSize(parcel, readInt9, 4);
                        s2 = (short) parcel.readInt();
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new ShortTriple(i2, s, s2);
            case 14:
                position = FrameReader.readObjectEnd(parcel);
                ListHolder listHolder = null;
                ByteArrayPair byteArrayPair = null;
                BooleanFlag booleanFlag = null;
                BoolBytes boolBytes = null;
                String string17 = null;
                while (parcel.dataPosition() < position) {
                    int readInt10 = parcel.readInt();
                    c = (char) readInt10;
                    // Ids 1 to 5 map in order to the five constructor arguments. Each nested
                    // object is read with its own type's CREATOR.
                    if (c == 1) {
                        listHolder = (ListHolder) FrameReader.readParcelable(parcel, readInt10, ListHolder.CREATOR);
                    } else if (c == 2) {
                        byteArrayPair = (ByteArrayPair) FrameReader.readParcelable(parcel, readInt10, ByteArrayPair.CREATOR);
                    } else if (c == 3) {
                        booleanFlag = (BooleanFlag) FrameReader.readParcelable(parcel, readInt10, BooleanFlag.CREATOR);
                    } else if (c == 4) {
                        boolBytes = (BoolBytes) FrameReader.readParcelable(parcel, readInt10, BoolBytes.CREATOR);
                    } else if (c != 5) {
                        FrameReader.skipField(parcel, readInt10);
                    } else {
                        string17 = FrameReader.readString(parcel, readInt10);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new CompositeA(listHolder, byteArrayPair, booleanFlag, boolBytes, string17);
            case 15:
                position = FrameReader.readObjectEnd(parcel);
                NamedString namedString = null;
                ListHolderB listHolderB = null;
                BooleanHolder booleanHolder = null;
                LocationHolder locationHolder = null;
                MetaHolder metaHolder = null;
                ExtraHolder extraHolder = null;
                EmptyHolder emptyHolder = null;
                FlagHolder flagHolder = null;
                AttachmentSet attachmentSet = null;
                ParcelableHolder parcelableHolder = null;
                TextHolder textHolder = null;
                ParcelableSpan parcelableSpan = null;
                while (parcel.dataPosition() < position) {
                    int readInt11 = parcel.readInt();
                    // Ids 2 to 13 each fill one of the twelve constructor arguments in id order.
                    // Id 1 and any other value fall to the default case.
                    switch ((char) readInt11) {
                        case 2:
                            namedString = (NamedString) FrameReader.readParcelable(parcel, readInt11, NamedString.CREATOR);
                            break;
                        case 3:
                            listHolderB = (ListHolderB) FrameReader.readParcelable(parcel, readInt11, ListHolderB.CREATOR);
                            break;
                        case 4:
                            booleanHolder = (BooleanHolder) FrameReader.readParcelable(parcel, readInt11, BooleanHolder.CREATOR);
                            break;
                        case 5:
                            locationHolder = (LocationHolder) FrameReader.readParcelable(parcel, readInt11, LocationHolder.CREATOR);
                            break;
                        case 6:
                            metaHolder = (MetaHolder) FrameReader.readParcelable(parcel, readInt11, MetaHolder.CREATOR);
                            break;
                        case 7:
                            extraHolder = (ExtraHolder) FrameReader.readParcelable(parcel, readInt11, ExtraHolder.CREATOR);
                            break;
                        case 8:
                            emptyHolder = (EmptyHolder) FrameReader.readParcelable(parcel, readInt11, EmptyHolder.CREATOR);
                            break;
                        case 9:
                            flagHolder = (FlagHolder) FrameReader.readParcelable(parcel, readInt11, FlagHolder.CREATOR);
                            break;
                        case 10:
                            attachmentSet = (AttachmentSet) FrameReader.readParcelable(parcel, readInt11, AttachmentSet.CREATOR);
                            break;
                        case 11:
                            parcelableHolder = (ParcelableHolder) FrameReader.readParcelable(parcel, readInt11, ParcelableHolder.CREATOR);
                            break;
                        case 12:
                            textHolder = (TextHolder) FrameReader.readParcelable(parcel, readInt11, TextHolder.CREATOR);
                            break;
                        case 13:
                            parcelableSpan = (ParcelableSpan) FrameReader.readParcelable(parcel, readInt11, ParcelableSpan.CREATOR);
                            break;
                        default:
                            FrameReader.skipField(parcel, readInt11);
                            break;
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new CompositeB(namedString, listHolderB, booleanHolder, locationHolder, metaHolder, extraHolder, emptyHolder, flagHolder, attachmentSet, parcelableHolder, textHolder, parcelableSpan);
            case 16:
                position = FrameReader.readObjectEnd(parcel);
                boolean zQ = false;
                while (parcel.dataPosition() < position) {
                    int readInt12 = parcel.readInt();
                    if (((char) readInt12) != 1) {
                        FrameReader.skipField(parcel, readInt12);
                    } else {
                        zQ = FrameReader.readBoolean(parcel, readInt12);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new BooleanFlag(zQ);
            case 17:
                position = FrameReader.readObjectEnd(parcel);
                byte[] bArr2 = null;
                byte[] bArr3 = null;
                while (parcel.dataPosition() < position) {
                    int readInt13 = parcel.readInt();
                    c = (char) readInt13;
                    if (c == 1) {
                        bArr3 = FrameReader.readByteArray(parcel, readInt13);
                    } else if (c != 2) {
                        FrameReader.skipField(parcel, readInt13);
                    } else {
                        bArr2 = FrameReader.readByteArray(parcel, readInt13);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                // A missing field stays null rather than becoming an empty wrapper. A present
                // array is copied over its full length: a 3-byte array gives a copy of length 3.
                if (bArr3 == null) {
                    bArr = null;
                } else {
                    bArr = BytesWrapper.copyOf(bArr3, bArr3.length);
                }
                if (bArr2 != null) {
                    wrapper = BytesWrapper.copyOf(bArr2, bArr2.length);
                }
                // Field 1 becomes the first argument even though field 2 may arrive first in the
                // parcel. The order in the parcel does not matter; the id does.
                return new ByteArrayPair(bArr, wrapper);
            case 18:
                position = FrameReader.readObjectEnd(parcel);
                boolean zQ2 = false;
                byte[] bArr4 = null;
                while (parcel.dataPosition() < position) {
                    int readInt14 = parcel.readInt();
                    c = (char) readInt14;
                    if (c == 1) {
                        zQ2 = FrameReader.readBoolean(parcel, readInt14);
                    } else if (c != 2) {
                        FrameReader.skipField(parcel, readInt14);
                    } else {
                        bArr4 = FrameReader.readByteArray(parcel, readInt14);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                // The boolean from id 1 defaults to false when absent. The bytes from id 2 stay
                // null unless present, in which case they are copied over their full length.
                if (bArr4 != null) {
                    wrapper = BytesWrapper.copyOf(bArr4, bArr4.length);
                }
                return new BoolBytes(zQ2, wrapper);
            case 19:
                position = FrameReader.readObjectEnd(parcel);
                byte[] bArr5 = null;
                byte[] bArr6 = null;
                byte[] bArr7 = null;
                byte[] bArr8 = null;
                byte[] bArr9 = null;
                while (parcel.dataPosition() < position) {
                    int readInt15 = parcel.readInt();
                    c = (char) readInt15;
                    if (c == 2) {
                        bArr5 = FrameReader.readByteArray(parcel, readInt15);
                    } else if (c == 3) {
                        bArr6 = FrameReader.readByteArray(parcel, readInt15);
                    } else if (c == 4) {
                        bArr7 = FrameReader.readByteArray(parcel, readInt15);
                    } else if (c == 5) {
                        bArr8 = FrameReader.readByteArray(parcel, readInt15);
                    } else if (c != 6) {
                        FrameReader.skipField(parcel, readInt15);
                    } else {
                        bArr9 = FrameReader.readByteArray(parcel, readInt15);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                // Ids 2 to 6 map in order to the five arguments. Id 1 is not read for this kind.
                return new FiveBytes(bArr5, bArr6, bArr7, bArr8, bArr9);
            case 20:
                position = FrameReader.readObjectEnd(parcel);
                byte[] bArr10 = null;
                byte[] bArr11 = null;
                byte[] bArr12 = null;
                String[] strArrCreateStringArray = null;
                while (parcel.dataPosition() < position) {
                    int readInt16 = parcel.readInt();
                    c = (char) readInt16;
                    if (c == 2) {
                        bArr10 = FrameReader.readByteArray(parcel, readInt16);
                    } else if (c == 3) {
                        bArr11 = FrameReader.readByteArray(parcel, readInt16);
                    } else if (c == 4) {
                        bArr12 = FrameReader.readByteArray(parcel, readInt16);
                    } else if (c != 5) {
                        FrameReader.skipField(parcel, readInt16);
                    } else {
                        // The position is recorded after FrameReader.readSize, so the jump
                        // below lands at that point plus the returned count. Whatever
                        // createStringArray consumed, reading resumes exactly there. A count of 0
                        // yields null and leaves the position unmoved.
                        int iT2 = FrameReader.readSize(parcel, readInt16);
                        int iDataPosition = parcel.dataPosition();
                        if (iT2 == 0) {
                            strArrCreateStringArray = null;
                        } else {
                            strArrCreateStringArray = parcel.createStringArray();
                            // Repositions using the count from FrameReader.readSize. If the
                            // count and the array's actual size disagree, the next header is
                            // read from the counted offset.
                            parcel.setDataPosition(iDataPosition + iT2);
                        }
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new ByteArraysWithStrings(bArr10, bArr11, bArr12, strArrCreateStringArray);
            case 21:
                position = FrameReader.readObjectEnd(parcel);
                int i3 = 0;
                String string18 = null;
                int i4 = 0;
                while (parcel.dataPosition() < position) {
                    int readInt17 = parcel.readInt();
                    c = (char) readInt17;
                    if (c == 2) {
                        i3 = FrameReader.readInt(parcel, readInt17);
                    } else if (c == 3) {
                        string18 = FrameReader.readString(parcel, readInt17);
                    } else if (c != 4) {
                        FrameReader.skipField(parcel, readInt17);
                    } else {
                        i4 = FrameReader.readInt(parcel, readInt17);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                // The string from id 3 is the first constructor argument. The ints from ids 2 and
                // 4 follow, so the argument order differs from the id order.
                return new StringIntPair(string18, i3, i4);
            case 22:
                position = FrameReader.readObjectEnd(parcel);
                String string19 = null;
                String string20 = null;
                String string21 = null;
                Boolean boolValueOf = null;
                while (parcel.dataPosition() < position) {
                    int readInt18 = parcel.readInt();
                    c = (char) readInt18;
                    if (c == 2) {
                        string19 = FrameReader.readString(parcel, readInt18);
                    } else if (c == 3) {
                        // The same pattern as kind 1. A result of 0 gives a null Boolean.
                        // Otherwise one int is read, and any nonzero value, not only 1, becomes
                        // true.
                        int iT3 = FrameReader.readSize(parcel, readInt18);
                        if (iT3 != 0) {
                            FrameReader.checkSize(parcel, iT3, 4);
                            boolValueOf = Boolean.valueOf(parcel.readInt() != 0);
                        } else {
                            boolValueOf = null;
                        }
                    } else if (c == 4) {
                        string20 = FrameReader.readString(parcel, readInt18);
                    } else if (c != 5) {
                        FrameReader.skipField(parcel, readInt18);
                    } else {
                        string21 = FrameReader.readString(parcel, readInt18);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                // Constructor order matches ids 2, 3, 4 and 5, with the nullable Boolean second.
                return new StringBooleanString(string19, boolValueOf, string20, string21);
            case 23:
                int i6 = parcel.readInt();
                try {
                    // Reads a bare int rather than a framed field. An unknown code is reported and
                    // null is returned.
                    return ParsedEnum.fromCode(i6);
                } catch (ParseEnumException e6) {
                    Logger.report(e6);
                    return null;
                }
            case 24:
                position = FrameReader.readObjectEnd(parcel);
                byte[] bArr13 = null;
                byte[] bArr14 = null;
                byte[] bArr15 = null;
                long j = 0;
                while (parcel.dataPosition() < position) {
                    int readInt19 = parcel.readInt();
                    c = (char) readInt19;
                    if (c == 1) {
                        // The long comes from id 1 and goes first. The three byte arrays from ids
                        // 2, 3 and 4 follow in order.
                        j = FrameReader.readLong(parcel, readInt19);
                    } else if (c == 2) {
                        bArr13 = FrameReader.readByteArray(parcel, readInt19);
                    } else if (c == 3) {
                        bArr14 = FrameReader.readByteArray(parcel, readInt19);
                    } else if (c != 4) {
                        FrameReader.skipField(parcel, readInt19);
                    } else {
                        bArr15 = FrameReader.readByteArray(parcel, readInt19);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new LongBytes(j, bArr13, bArr14, bArr15);
            case 25:
                position = FrameReader.readObjectEnd(parcel);
                ArrayList arrayListCreateTypedArrayList3 = null;
                while (parcel.dataPosition() < position) {
                    int readInt20 = parcel.readInt();
                    if (((char) readInt20) != 1) {
                        FrameReader.skipField(parcel, readInt20);
                    } else {
                        // List elements are built with LongBytes.CREATOR, whose layout is read by
                        // kind 24.
                        arrayListCreateTypedArrayList3 = FrameReader.readTypedList(parcel, readInt20, LongBytes.CREATOR);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new ListHolderB(arrayListCreateTypedArrayList3);
            case 26:
                position = FrameReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position) {
                    int readInt21 = parcel.readInt();
                    if (((char) readInt21) != 1) {
                        FrameReader.skipField(parcel, readInt21);
                    } else {
                        // The boolean from id 1 is read, but EmptyHolder is built without
                        // arguments.
                        z = FrameReader.readBoolean(parcel, readInt21);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new EmptyHolder();
            case 27:
                int i7 = parcel.readInt();
                try {
                    // Unlike kind 23, a bad code is not turned into null. It propagates as
                    // IllegalArgumentException wrapping the ParseTypeException.
                    return ParsedType.fromCode(i7);
                } catch (ParseTypeException e7) {
                    throw new IllegalArgumentException(e7);
                }
            default:
                // Reached for any kind not listed above. newArray's default gives NamedString too,
                // so the two stay paired.
                position = FrameReader.readObjectEnd(parcel);
                String string22 = null;
                while (parcel.dataPosition() < position) {
                    int readInt22 = parcel.readInt();
                    if (((char) readInt22) != 2) {
                        FrameReader.skipField(parcel, readInt22);
                    } else {
                        // Id 2 is the only field read for NamedString.
                        string22 = FrameReader.readString(parcel, readInt22);
                    }
                }
                FrameReader.checkEnd(parcel, position);
                return new NamedString(string22);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each case must name the same type that createFromParcel builds for that kind. A mismatch
        // would give arrays whose element type differs from the created objects. Adding a kind
        // means adding a case in both switches.
        switch (this.kind) {
            case 0:
                return new TokenBundle[size];
            case 1:
                return new NamedInteger[size];
            case 2:
                return new TripleString[size];
            case 3:
                return new ProtocolName[size];
            case 4:
                return new BytesStringBundle[size];
            case 5:
                return new ParsedAddress[size];
            case 6:
                return new TextHolder[size];
            case 7:
                return new ParsedCode[size];
            case 8:
                return new StringPair[size];
            case 9:
                return new ParsedId[size];
            case 10:
                return new BooleanHolder[size];
            case 11:
                return new ParsedFormat[size];
            case 12:
                return new ListHolder[size];
            case 13:
                return new ShortTriple[size];
            case 14:
                return new CompositeA[size];
            case 15:
                return new CompositeB[size];
            case 16:
                return new BooleanFlag[size];
            case 17:
                return new ByteArrayPair[size];
            case 18:
                return new BoolBytes[size];
            case 19:
                return new FiveBytes[size];
            case 20:
                return new ByteArraysWithStrings[size];
            case 21:
                return new StringIntPair[size];
            case 22:
                return new StringBooleanString[size];
            case 23:
                return new ParsedEnum[size];
            case 24:
                return new LongBytes[size];
            case 25:
                return new ListHolderB[size];
            case 26:
                return new EmptyHolder[size];
            case 27:
                return new ParsedType[size];
            default:
                // This matches createFromParcel's default branch for every kind outside 0 to 27.
                return new NamedString[size];
        }
    }
}
