package android.support.v4.media.session;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import lists.EmptyItems;

/**
 * Read-only lists, and the reader of framed parcels. A frame is an object header followed by
 * fields, each a header then its bytes. A header is one int: its low 16 bits are the id, its high
 * 16 bits the size in bytes; where those 16 bits are all set, the size is the next int instead.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * A read-only list of the items; the shared empty list when there are none.
     */
    public static List c(List items) {
        if (items.isEmpty()) {
            return EmptyItems.INSTANCE;
        }
        return Collections.unmodifiableList(new ArrayList(items));
    }

    /**
     * The field's size in bytes, reading the int after the header where the header says so.
     */
    public static int T(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return header >>> 16;
        }
        return parcel.readInt();
    }

    /**
     * Reads the object's own header and size and returns the position where the object ends.
     */
    public static int Z(Parcel parcel) {
        int size = T(parcel, parcel.readInt());
        int start = parcel.dataPosition();
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /**
     * Fails unless the fields ended exactly where the object's size said.
     */
    public static void E(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end + " position=" + parcel.dataPosition());
        }
    }

    /**
     * Skips the field.
     */
    public static void X(Parcel parcel, int header) {
        int size = T(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void d0(Parcel parcel, int header, int expected) {
        c0(parcel, T(parcel, header), expected);
    }

    public static void c0(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size);
        }
    }

    public static int R(Parcel parcel, int header) {
        d0(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Any nonzero int is true.
     */
    public static boolean Q(Parcel parcel, int header) {
        d0(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static long S(Parcel parcel, int header) {
        d0(parcel, header, 8);
        return parcel.readLong();
    }

    public static String t(Parcel parcel, int header) {
        return (String) readField(parcel, header, Parcel::readString);
    }

    public static byte[] o(Parcel parcel, int header) {
        return (byte[]) readField(parcel, header, Parcel::createByteArray);
    }

    public static ArrayList w(Parcel parcel, int header, Parcelable.Creator creator) {
        return (ArrayList) readField(parcel, header, in -> in.createTypedArrayList(creator));
    }

    public static Object s(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(parcel, header, creator::createFromParcel);
    }

    /**
     * Null for a field of size 0, which moves nothing; otherwise the value, continuing at the
     * field's end whatever the value itself took.
     */
    private static Object readField(Parcel parcel, int header, Function<Parcel, Object> reader) {
        int size = T(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object value = reader.apply(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }
}
