/*
 * Rebuilds Android Parcelable value objects from a Parcel, with one ParcelCreator instance per
 * kind number. Most kinds read a framed object. Each field starts with a header int whose low 16
 * bits give the field id, a FrameReader helper reads that field, and the collected values go to
 * the target constructor. Seven kinds instead read a single string or int and pass it to a static
 * factory. newArray maps the same kind numbers to typed arrays. Only kind is kept on the instance,
 * and each call works with locals and the parcel's data position.
 */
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
     * Fixed at construction and read by both createFromParcel and newArray. Values 0 to 27 each
     * have their own case. Any other int, negative ones included, falls to default in both methods
     * and so yields NamedString.
     */
    public final int kind;

    /**
     * Stores kind without checking its range, so one instance serves exactly one target type for
     * its lifetime.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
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
        // Absolute data position that ends the current framed object. Each loop compares
        // parcel.dataPosition() with it before reading another header.
        int end;
        // Used only by kind 17 for its first wrapper; that kind's second wrapper goes into the
        // shared wrapper local.
        BytesWrapper firstWrapper;
        // Holds the low 16 bits of the latest header. Kinds 6, 10, 12, 15, 16, 25, 26 and default
        // cast the header inline instead of storing it here.
        char id;
        // Every branch returns, so only one case runs per call. That is why flag and wrapper can be
        // shared between cases: each starts from false or null.
        boolean flag = false;
        BytesWrapper wrapper = null;
        // The same kind numbers pick the array type in newArray, so a case added or renumbered
        // here needs the matching case there.
        switch (this.kind) {
            case 0:
                // Taken before the first header. Every framed case repeats this readObjectEnd,
                // header loop and checkEnd sequence; only the ids and the readers called differ.
                end = FrameReader.readObjectEnd(parcel);
                String tokenName = null;
                byte[] tokenBytes = null;
                ArrayList transports = null;
                // The test runs before each header. If a field read leaves the position at or past
                // end, no further header is read, and FrameReader.checkEnd then receives that
                // position along with end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the low 16 bits of the header select the field. For example, a header
                    // of 0x00080002 gives id == 2. Higher bits never affect which branch is taken.
                    id = (char) header;
                    // Nested tests send id 2 to the name, 3 to the bytes and 4 to the list. A
                    // header of 0x00040003, for example, reaches the byte-array read.
                    if (id != 2) {
                        if (id != 3) {
                            if (id != 4) {
                                // Ids other than 2, 3 and 4 go to FrameReader.skipField, so
                                // field 1 is not read for this kind.
                                FrameReader.skipField(parcel, header);
                            } else {
                                // Each element is built through Transport.CREATOR from the FIDO
                                // library. The list stays null if id 4 never appears.
                                transports = FrameReader.readTypedList(parcel, header, Transport.CREATOR);
                            }
                        } else {
                            tokenBytes = FrameReader.readByteArray(parcel, header);
                        }
                    } else {
                        tokenName = FrameReader.readString(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                // Arguments follow field ids 2, 3 and 4 in order, and any of them may be null.
                return new TokenBundle(tokenName, tokenBytes, transports);
            // Rebuilds NamedInteger from a string under id 2 and an optional int under id 3.
            case 1:
                end = FrameReader.readObjectEnd(parcel);
                String integerName = null;
                Integer integerValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id != 2) {
                        if (id != 3) {
                            FrameReader.skipField(parcel, header);
                        } else {
                            // A result of 0 leaves the value null. Otherwise
                            // FrameReader.checkSize is called with 4 before one int is read. This
                            // lets an absent Integer differ from an Integer of 0.
                            int size = FrameReader.readSize(parcel, header);
                            if (size == 0) {
                                integerValue = null;
                            } else {
                                FrameReader.checkSize(parcel, size, 4);
                                // If id 3 appears twice, first with a value and then with a size
                                // of 0, the second occurrence resets integerValue to null.
                                integerValue = Integer.valueOf(parcel.readInt());
                            }
                        }
                    } else {
                        integerName = FrameReader.readString(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                // Either argument may be null when its id never appeared in the frame.
                return new NamedInteger(integerName, integerValue);
            // Three strings under ids 2, 3 and 4. Id 1 and any id above 4 are skipped.
            case 2:
                end = FrameReader.readObjectEnd(parcel);
                String tripleFirst = null;
                String tripleSecond = null;
                String tripleThird = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id != 2) {
                        if (id != 3) {
                            if (id != 4) {
                                FrameReader.skipField(parcel, header);
                            } else {
                                tripleThird = FrameReader.readString(parcel, header);
                            }
                        } else {
                            tripleSecond = FrameReader.readString(parcel, header);
                        }
                    } else {
                        tripleFirst = FrameReader.readString(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new TripleString(tripleFirst, tripleSecond, tripleThird);
            // Unframed, with no header or end bound, so nothing is skipped or checked after the
            // string.
            case 3:
                // readString is called directly on the parcel rather than through FrameReader.
                String protocolText = parcel.readString();
                try {
                    return ProtocolName.fromString(protocolText);
                } catch (ProtocolNameException e) {
                    // A ProtocolNameException goes to Logger.report and the call returns null, so
                    // callers of createFromParcel can receive null for this kind.
                    Logger.report(e);
                    return null;
                }
            // Id 2 is a byte array and ids 3 to 5 are strings. The constructor takes the bytes
            // first, then the strings in id order.
            case 4:
                end = FrameReader.readObjectEnd(parcel);
                byte[] bundleBytes = null;
                String bundleFirst = null;
                String bundleSecond = null;
                String bundleThird = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id != 2) {
                        if (id != 3) {
                            if (id != 4) {
                                if (id != 5) {
                                    FrameReader.skipField(parcel, header);
                                } else {
                                    bundleThird = FrameReader.readString(parcel, header);
                                }
                            } else {
                                bundleSecond = FrameReader.readString(parcel, header);
                            }
                        } else {
                            bundleFirst = FrameReader.readString(parcel, header);
                        }
                    } else {
                        bundleBytes = FrameReader.readByteArray(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new BytesStringBundle(bundleBytes, bundleFirst, bundleSecond, bundleThird);
            case 5:
                String addressText = parcel.readString();
                // Kind 5 is the only string kind that turns a null string into an empty one before
                // parsing. Kinds 3, 7, 9 and 11 pass the raw readString result, null included, to
                // their factories.
                if (addressText == null) {
                    addressText = "";
                }
                try {
                    return ParsedAddress.fromString(addressText);
                } catch (ParseAddressException e) {
                    // On a ParseAddressException the exception is reported and null is returned,
                    // as in kind 3.
                    Logger.report(e);
                    return null;
                }
            // TextHolder reads its string from field id 1, whereas NamedString in the default case
            // uses id 2.
            case 6:
                end = FrameReader.readObjectEnd(parcel);
                String holderText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        holderText = FrameReader.readString(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new TextHolder(holderText);
            // Same pattern as kind 3: the bare string goes to ParsedCode.fromString, and a
            // ParseCodeException is reported and turned into a null result.
            case 7:
                String codeText = parcel.readString();
                try {
                    return ParsedCode.fromString(codeText);
                } catch (ParseCodeException e) {
                    Logger.report(e);
                    return null;
                }
            // Two strings under ids 2 and 3, passed in that order to StringPair.
            case 8:
                end = FrameReader.readObjectEnd(parcel);
                String pairFirst = null;
                String pairSecond = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id != 2) {
                        if (id != 3) {
                            FrameReader.skipField(parcel, header);
                        } else {
                            pairSecond = FrameReader.readString(parcel, header);
                        }
                    } else {
                        pairFirst = FrameReader.readString(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new StringPair(pairFirst, pairSecond);
            // Unframed like kind 3. A ParseIdException becomes a reported exception and a null
            // result.
            case 9:
                String idText = parcel.readString();
                try {
                    return ParsedId.fromString(idText);
                } catch (ParseIdException e) {
                    Logger.report(e);
                    return null;
                }
            // Uses the shared flag, which stays false from its declaration when no id 1 field
            // appears.
            case 10:
                end = FrameReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        // Id 1 is the only field read. Any other id goes to FrameReader.skipField.
                        flag = FrameReader.readBoolean(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new BooleanHolder(flag);
            // Last of the string-based kinds. Its failure handling matches kinds 3, 7 and 9.
            case 11:
                String formatText = parcel.readString();
                try {
                    return ParsedFormat.fromString(formatText);
                } catch (ParseFormatException e) {
                    Logger.report(e);
                    return null;
                }
            // A list under id 1 whose elements are built by ShortTriple.CREATOR. The list stays
            // null if id 1 is absent.
            case 12:
                end = FrameReader.readObjectEnd(parcel);
                ArrayList shortTriples = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        shortTriples = FrameReader.readTypedList(parcel, header, ShortTriple.CREATOR);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new ListHolder(shortTriples);
            // ShortTriple keeps two of its three values as shorts taken from int-sized slots.
            case 13:
                end = FrameReader.readObjectEnd(parcel);
                short firstShort = 0;
                short secondShort = 0;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id == 1) {
                        number = FrameReader.readInt(parcel, header);
                    } else if (id == 2) {
                        // Before the int is read, FrameReader.checkFieldSize is called with the
                        // header itself and 4, and then one full int is consumed.
                        FrameReader.checkFieldSize(parcel, header, 4);
                        // The cast keeps only the low 16 bits. A stored 70000 becomes 4464 (70000
                        // minus 65536), and 40000 becomes -25536.
                        firstShort = (short) parcel.readInt();
                    } else if (id != 3) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        FrameReader.checkFieldSize(parcel, header, 4);
                        secondShort = (short) parcel.readInt();
                    }
                }
                FrameReader.checkEnd(parcel, end);
                // The int from id 1 is passed first, followed by the shorts from ids 2 and 3.
                return new ShortTriple(number, firstShort, secondShort);
            // Each nested object is read through its own CREATOR and then cast to the matching
            // type, so the cast relies on that CREATOR producing that type.
            case 14:
                end = FrameReader.readObjectEnd(parcel);
                ListHolder listHolder = null;
                ByteArrayPair byteArrayPair = null;
                BooleanFlag booleanFlag = null;
                BoolBytes boolBytes = null;
                String compositeText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id == 1) {
                        listHolder = (ListHolder) FrameReader.readParcelable(parcel, header, ListHolder.CREATOR);
                    } else if (id == 2) {
                        byteArrayPair = (ByteArrayPair) FrameReader.readParcelable(parcel, header, ByteArrayPair.CREATOR);
                    } else if (id == 3) {
                        booleanFlag = (BooleanFlag) FrameReader.readParcelable(parcel, header, BooleanFlag.CREATOR);
                    } else if (id == 4) {
                        boolBytes = (BoolBytes) FrameReader.readParcelable(parcel, header, BoolBytes.CREATOR);
                    } else if (id != 5) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        compositeText = FrameReader.readString(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                // Argument order follows ids 1 to 5, and any nested object or the string may be
                // null.
                return new CompositeA(listHolder, byteArrayPair, booleanFlag, boolBytes, compositeText);
            // Twelve nested fields sit under ids 2 to 13. Id 1 and any id above 13 reach the inner
            // default and are skipped.
            case 15:
                end = FrameReader.readObjectEnd(parcel);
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
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The break statements leave only this inner switch, so the while loop goes on
                    // to the next header.
                    switch ((char) header) {
                        case 2:
                            namedString = (NamedString) FrameReader.readParcelable(parcel, header, NamedString.CREATOR);
                            break;
                        case 3:
                            listHolderB = (ListHolderB) FrameReader.readParcelable(parcel, header, ListHolderB.CREATOR);
                            break;
                        case 4:
                            booleanHolder = (BooleanHolder) FrameReader.readParcelable(parcel, header, BooleanHolder.CREATOR);
                            break;
                        case 5:
                            locationHolder = (LocationHolder) FrameReader.readParcelable(parcel, header, LocationHolder.CREATOR);
                            break;
                        case 6:
                            metaHolder = (MetaHolder) FrameReader.readParcelable(parcel, header, MetaHolder.CREATOR);
                            break;
                        case 7:
                            extraHolder = (ExtraHolder) FrameReader.readParcelable(parcel, header, ExtraHolder.CREATOR);
                            break;
                        case 8:
                            emptyHolder = (EmptyHolder) FrameReader.readParcelable(parcel, header, EmptyHolder.CREATOR);
                            break;
                        case 9:
                            flagHolder = (FlagHolder) FrameReader.readParcelable(parcel, header, FlagHolder.CREATOR);
                            break;
                        case 10:
                            attachmentSet = (AttachmentSet) FrameReader.readParcelable(parcel, header, AttachmentSet.CREATOR);
                            break;
                        case 11:
                            parcelableHolder = (ParcelableHolder) FrameReader.readParcelable(parcel, header, ParcelableHolder.CREATOR);
                            break;
                        case 12:
                            textHolder = (TextHolder) FrameReader.readParcelable(parcel, header, TextHolder.CREATOR);
                            break;
                        case 13:
                            parcelableSpan = (ParcelableSpan) FrameReader.readParcelable(parcel, header, ParcelableSpan.CREATOR);
                            break;
                        default:
                            FrameReader.skipField(parcel, header);
                            break;
                    }
                }
                FrameReader.checkEnd(parcel, end);
                // Any field whose id never appeared is passed as null.
                return new CompositeB(namedString, listHolderB, booleanHolder, locationHolder, metaHolder, extraHolder, emptyHolder, flagHolder, attachmentSet, parcelableHolder, textHolder, parcelableSpan);
            // Unlike kind 10, this kind keeps its boolean in a local of its own rather than the
            // shared flag.
            case 16:
                end = FrameReader.readObjectEnd(parcel);
                boolean flagValue = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        flagValue = FrameReader.readBoolean(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new BooleanFlag(flagValue);
            // Two byte arrays under ids 1 and 2, each wrapped only after the frame is finished.
            case 17:
                end = FrameReader.readObjectEnd(parcel);
                byte[] secondBytes = null;
                byte[] firstBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id == 1) {
                        firstBytes = FrameReader.readByteArray(parcel, header);
                    } else if (id != 2) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        secondBytes = FrameReader.readByteArray(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                // Wrapping waits until the loop ends, so a repeated id wraps only its last array.
                // A null array gives a null wrapper. Otherwise copyOf receives the array with its
                // full length, so a 16-byte array is passed with 16.
                if (firstBytes == null) {
                    firstWrapper = null;
                } else {
                    firstWrapper = BytesWrapper.copyOf(firstBytes, firstBytes.length);
                }
                // The second wrapper reuses the shared wrapper local, which starts null, so this
                // test needs no else branch.
                if (secondBytes != null) {
                    wrapper = BytesWrapper.copyOf(secondBytes, secondBytes.length);
                }
                return new ByteArrayPair(firstWrapper, wrapper);
            // A boolean under id 1 and a byte array under id 2. The array is wrapped the same way
            // as in kind 17.
            case 18:
                end = FrameReader.readObjectEnd(parcel);
                boolean bytesFlag = false;
                byte[] flaggedBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id == 1) {
                        bytesFlag = FrameReader.readBoolean(parcel, header);
                    } else if (id != 2) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        flaggedBytes = FrameReader.readByteArray(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                if (flaggedBytes != null) {
                    wrapper = BytesWrapper.copyOf(flaggedBytes, flaggedBytes.length);
                }
                return new BoolBytes(bytesFlag, wrapper);
            // Five byte arrays under ids 2 to 6, passed to FiveBytes in id order.
            case 19:
                end = FrameReader.readObjectEnd(parcel);
                byte[] fiveFirst = null;
                byte[] fiveSecond = null;
                byte[] fiveThird = null;
                byte[] fiveFourth = null;
                byte[] fiveFifth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id == 2) {
                        fiveFirst = FrameReader.readByteArray(parcel, header);
                    } else if (id == 3) {
                        fiveSecond = FrameReader.readByteArray(parcel, header);
                    } else if (id == 4) {
                        fiveThird = FrameReader.readByteArray(parcel, header);
                    } else if (id == 5) {
                        fiveFourth = FrameReader.readByteArray(parcel, header);
                    } else if (id != 6) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        fiveFifth = FrameReader.readByteArray(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new FiveBytes(fiveFirst, fiveSecond, fiveThird, fiveFourth, fiveFifth);
            // Three byte arrays under ids 2 to 4 and a string array under id 5.
            case 20:
                end = FrameReader.readObjectEnd(parcel);
                byte[] arraysFirst = null;
                byte[] arraysSecond = null;
                byte[] arraysThird = null;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id == 2) {
                        arraysFirst = FrameReader.readByteArray(parcel, header);
                    } else if (id == 3) {
                        arraysSecond = FrameReader.readByteArray(parcel, header);
                    } else if (id == 4) {
                        arraysThird = FrameReader.readByteArray(parcel, header);
                    } else if (id != 5) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        // The position is recorded after FrameReader.readSize, so the jump
                        // below lands at that point plus the returned count. Whatever
                        // createStringArray consumed, reading resumes exactly there. A count of 0
                        // yields null and leaves the position unmoved.
                        int size = FrameReader.readSize(parcel, header);
                        int start = parcel.dataPosition();
                        if (size == 0) {
                            strings = null;
                        } else {
                            strings = parcel.createStringArray();
                            // Repositions using the count from FrameReader.readSize. If the
                            // count and the array's actual size disagree, the next header is
                            // read from the counted offset.
                            parcel.setDataPosition(start + size);
                        }
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new ByteArraysWithStrings(arraysFirst, arraysSecond, arraysThird, strings);
            // Ints under ids 2 and 4 and a string under id 3.
            case 21:
                end = FrameReader.readObjectEnd(parcel);
                int firstInt = 0;
                String intPairText = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id == 2) {
                        firstInt = FrameReader.readInt(parcel, header);
                    } else if (id == 3) {
                        intPairText = FrameReader.readString(parcel, header);
                    } else if (id != 4) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        secondInt = FrameReader.readInt(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                // The constructor takes the string first and then the ints from ids 2 and 4, so
                // argument order differs from id order.
                return new StringIntPair(intPairText, firstInt, secondInt);
            // Strings under ids 2, 4 and 5 and an optional Boolean under id 3.
            case 22:
                end = FrameReader.readObjectEnd(parcel);
                String flaggedFirst = null;
                String flaggedSecond = null;
                String flaggedThird = null;
                Boolean flagOrNull = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id == 2) {
                        flaggedFirst = FrameReader.readString(parcel, header);
                    } else if (id == 3) {
                        int size = FrameReader.readSize(parcel, header);
                        if (size != 0) {
                            FrameReader.checkSize(parcel, size, 4);
                            // Any nonzero int gives TRUE, so a stored 2 or -1 both yield
                            // Boolean.TRUE and only 0 yields FALSE. Together with the null left by
                            // a size of 0, the field can arrive in three states.
                            flagOrNull = Boolean.valueOf(parcel.readInt() != 0);
                        } else {
                            flagOrNull = null;
                        }
                    } else if (id == 4) {
                        flaggedSecond = FrameReader.readString(parcel, header);
                    } else if (id != 5) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        flaggedThird = FrameReader.readString(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                // The Boolean is the second argument, matching id 3's place between ids 2 and 4.
                return new StringBooleanString(flaggedFirst, flagOrNull, flaggedSecond, flaggedThird);
            case 23:
                // The code is read straight from the parcel with no header.
                int enumCode = parcel.readInt();
                try {
                    // On a ParseEnumException the exception is reported and null is returned.
                    return ParsedEnum.fromCode(enumCode);
                } catch (ParseEnumException e) {
                    Logger.report(e);
                    return null;
                }
            // A long under id 1 and three byte arrays under ids 2 to 4.
            case 24:
                end = FrameReader.readObjectEnd(parcel);
                byte[] longFirst = null;
                byte[] longSecond = null;
                byte[] longThird = null;
                long longNumber = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    id = (char) header;
                    if (id == 1) {
                        longNumber = FrameReader.readLong(parcel, header);
                    } else if (id == 2) {
                        longFirst = FrameReader.readByteArray(parcel, header);
                    } else if (id == 3) {
                        longSecond = FrameReader.readByteArray(parcel, header);
                    } else if (id != 4) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        longThird = FrameReader.readByteArray(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new LongBytes(longNumber, longFirst, longSecond, longThird);
            // A list under id 1 whose elements are built by LongBytes.CREATOR.
            case 25:
                end = FrameReader.readObjectEnd(parcel);
                ArrayList longBytesList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        longBytesList = FrameReader.readTypedList(parcel, header, LongBytes.CREATOR);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new ListHolderB(longBytesList);
            case 26:
                end = FrameReader.readObjectEnd(parcel);
                // The loop still walks every field up to end, so the position reaches the frame's
                // bound before checkEnd.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        flag = FrameReader.readBoolean(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new EmptyHolder();
            case 27:
                int typeCode = parcel.readInt();
                try {
                    return ParsedType.fromCode(typeCode);
                } catch (ParseTypeException e) {
                    // Unlike kind 23, the failure is not reported. The ParseTypeException is
                    // wrapped in an IllegalArgumentException and thrown, so the failure reaches
                    // the caller instead of a null result.
                    throw new IllegalArgumentException(e);
                }
            // Reached by any kind outside 0 to 27. It reads a NamedString whose only field is the
            // string under id 2.
            default:
                end = FrameReader.readObjectEnd(parcel);
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        FrameReader.skipField(parcel, header);
                    } else {
                        name = FrameReader.readString(parcel, header);
                    }
                }
                FrameReader.checkEnd(parcel, end);
                return new NamedString(name);
        }
    }

    /**
     * Each case must name the class that createFromParcel builds for the same kind, and both
     * methods send unknown kinds to NamedString. A size of 0 gives an empty array, and a negative
     * size makes the array creation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // For the unframed kinds 3, 5, 7, 9, 11, 23 and 27, the array type is the class whose
        // static factory createFromParcel calls.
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
                return new NamedString[size];
        }
    }
}
