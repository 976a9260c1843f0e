/*
 * Reads framed parcel data. readObjectEnd comes first and fixes where the object stops. Callers
 * then loop: they read a header int, pass it to a typed reader or to skipField, and finish with
 * checkEnd. Every reader decodes the size through readSize, so any extra size int is consumed
 * before the value. Fixed-width readers demand an exact size, while the other readers always
 * continue at the field's end.
 */
package app.parcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * The reader of framed parcels. A frame is an object header followed by fields, each a header then
 * its bytes. A header is one int: its low 16 bits are the id, its high 16 bits the size in bytes;
 * where those 16 bits are all set, the size is the next int instead.
 */
public final class FrameReader {

    private FrameReader() {
    }

    /**
     * The field's size in bytes, reading the int after the header where the header says so.
     */
    public static int readSize(Parcel parcel, int header) {
        // Example: header 0x00080003 is id 3 with size 8. Header 0xFFFF0003 has all high bits set,
        // so the size is the next int. The unsigned shift keeps sizes up to 65534 positive.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return header >>> 16;
        }
        return parcel.readInt();
    }

    /**
     * Reads the object's own header and size and returns the position where the object ends.
     */
    public static int readObjectEnd(Parcel parcel) {
        // The size counts from after the header and any extra size int, which is why start is
        // taken only after readSize.
        int size = readSize(parcel, parcel.readInt());
        int start = parcel.dataPosition();
        int end = start + size;
        // A negative size, or an end past the written data, fails before any field is read.
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /**
     * Fails unless the fields ended exactly where the object's size said.
     */
    public static void checkEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end + " position=" + parcel.dataPosition());
        }
    }

    /**
     * Moves past a field unread; readSize has already consumed any extra size int, so the jump
     * starts at the field's bytes.
     */
    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void checkFieldSize(Parcel parcel, int header, int expected) {
        checkSize(parcel, readSize(parcel, header), expected);
    }

    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        // Fixed-width readers require exactly their type's width, so a size-0 field throws here
        // instead of giving a default.
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Any nonzero int is true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static String readString(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readString);
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createByteArray);
    }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(parcel, header, in -> in.createTypedArrayList(creator));
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(parcel, header, creator::createFromParcel);
    }

    /**
     * Null for a field of size 0, which moves nothing; otherwise the value, continuing at the
     * field's end whatever the value itself took.
     */
    private static <T> T readField(Parcel parcel, int header, Function<Parcel, T> reader) {
        int size = readSize(parcel, header);
        int position = parcel.dataPosition();
        // Returns before the reader runs, so nothing is consumed and the next header follows
        // directly.
        if (size == 0) {
            return null;
        }
        T value = reader.apply(parcel);
        // Setting position + size skips bytes the reader left unread, and rewinds if it read past
        // the field.
        parcel.setDataPosition(position + size);
        return value;
    }
}
