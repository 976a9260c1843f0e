/*
 * Tests ParcelCreator, which decodes a Parcel into an object whose class is chosen by an integer
 * kind. Framed inputs are built with Frame, which writes an object header, adds field headers and
 * fills in each size once the content is written; readBare writes kinds that are read with no
 * frame. Frame.read closes the object, rewinds, decodes, and checks that decoding ended exactly at
 * the parcel's end. The tests cover field order and skipping, nullable values, bare parsed values,
 * nested objects, lists, arrays, newArray, and frames whose sizes are wrong.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.fido.common.Transport;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    /**
     * Writes a framed object by hand: each header is 0xFFFF with the id, its size in the next int.
     */
    private static final class Frame {
        final Parcel parcel;
        /**
         * Position just after the object's size word; close(start) measures the whole object from
         * here.
         */
        private final int start;

        Frame() {
            this(Parcel.obtain());
        }

        Frame(Parcel parcel) {
            this.parcel = parcel;
            // The object header is written at construction, so every field added later falls
            // inside the object's size.
            this.start = open(20293);
        }

        /**
         * Writes the header and a size of 0, then returns where the content begins; close finds
         * that size word at at - 4.
         */
        private int open(int id) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(0);
            return parcel.dataPosition();
        }

        /**
         * Example: a Frame at position 0 writes its header at 0 and its size at 4, so start is 8;
         * if the fields end at 28, close seeks to 4, writes 20, and returns to 28 so later writes
         * append.
         */
        private void close(int at) {
            int end = parcel.dataPosition();
            parcel.setDataPosition(at - 4);
            parcel.writeInt(end - at);
            parcel.setDataPosition(end);
        }

        /**
         * The size recorded for the field covers exactly the bytes the writer put down.
         */
        Frame field(int id, Consumer<Parcel> writer) {
            int at = open(id);
            writer.accept(parcel);
            close(at);
            return this;
        }

        /**
         * Raw ints, for headers that carry their size in their high 16 bits.
         */
        Frame ints(int... values) {
            for (int value : values) {
                parcel.writeInt(value);
            }
            return this;
        }

        Frame end() {
            close(start);
            return this;
        }

        Object read(int kind) {
            end();
            parcel.setDataPosition(0);
            Object value = new ParcelCreator(kind).createFromParcel(parcel);
            // Fails if the creator leaves bytes unread, so a field passed over by its size must be
            // passed over completely.
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            return value;
        }
    }

    /**
     * No header and no size, for kinds decoded as one plain value.
     */
    private static Object readBare(int kind, Consumer<Parcel> writer) {
        Parcel parcel = Parcel.obtain();
        writer.accept(parcel);
        parcel.setDataPosition(0);
        return new ParcelCreator(kind).createFromParcel(parcel);
    }

    @Test
    public void fieldsAreReadByIdInAnyOrderAndUnknownIdsAreSkipped() {
        // Kind 0 reads ids 4, 3 and 2 in the order written, not by id; id 9 is not a TokenBundle
        // field, so its 8-byte long is passed over using its size.
        TokenBundle bundle = (TokenBundle) new Frame()
                .field(4, p -> {
                    // Laid out like Parcel.writeTypedList: a count of 2, then for each element a 1
                    // followed by what Transport.CREATOR reads, one string.
                    p.writeInt(2);
                    p.writeInt(1);
                    p.writeString("usb");
                    p.writeInt(1);
                    p.writeString("nfc");
                })
                .field(9, p -> p.writeLong(5))
                .field(3, p -> p.writeByteArray(new byte[] {1, 2}))
                .field(2, p -> p.writeString("key"))
                .read(0);
        assertEquals("key", bundle.name);
        assertArrayEquals(new byte[] {1, 2}, bundle.bytes);
        assertEquals("nfc", ((Transport) bundle.transports.get(1)).name);

        // The string of id 3 comes first; 0x00040002 is a short header: field 2 of 4 bytes.
        StringIntPair pair = (StringIntPair) new Frame().ints(0x00040004, 8).field(3, p -> p.writeString("s")).ints(0x00040002, 7).read(21);
        // Field 4's 8 lands in second and field 2's 7 in first, so values go by id and not by
        // their place in the parcel.
        assertEquals("s", pair.text);
        assertEquals(7, pair.first);
        assertEquals(8, pair.second);

        // Kind 99 takes name from id 2 and ignores the string under id 1.
        NamedString named = (NamedString) new Frame().field(1, p -> p.writeString("one")).field(2, p -> p.writeString("two")).read(99);
        assertEquals("two", named.name);
        // TextHolder takes its text from id 1, as field 12 of CompositeB shows, so an id 2 alone
        // leaves it null.
        assertNull(((TextHolder) new Frame().field(2, p -> p.writeString("two")).read(6)).text);
    }

    @Test
    public void nullableIntegerAndBooleanAreNullWhenEmptyAndReadWhenPresent() {
        // Header 0x00000003 gives id 3 a size of 0, so no int follows and the Integer stays null;
        // with a size of 4 holding 0 it becomes 0, not null.
        assertNull(((NamedInteger) new Frame().ints(0x00000003).read(1)).value);
        assertEquals(Integer.valueOf(0), ((NamedInteger) new Frame().ints(0x00040003, 0).read(1)).value);
        assertNull(((StringBooleanString) new Frame().field(2, p -> p.writeString("a")).read(22)).flag);
        // An int of 2 under id 3 reads as TRUE, and id 5's string goes to third.
        StringBooleanString flagged = (StringBooleanString) new Frame().ints(0x00040003, 2).field(5, p -> p.writeString("c")).read(22);
        assertEquals(Boolean.TRUE, flagged.flag);
        assertEquals("c", flagged.third);
    }

    @Test
    public void bareValuesParseOrAreReported() {
        // Kinds 3 and 9 each read one string with no frame around it.
        assertEquals("tcp", ((ProtocolName) readBare(3, p -> p.writeString("tcp"))).text);
        assertEquals("a1", ((ParsedId) readBare(9, p -> p.writeString("a1"))).text);
        // Cleared so that log entries 0 and 1 belong to the two failing reads that follow.
        ShadowLog.clear();
        // A null string for kind 3 gives null and logs a ProtocolNameException instead of
        // throwing.
        assertNull(readBare(3, p -> p.writeString(null)));
        assertTrue(ShadowLog.getLogs().get(0).throwable instanceof ProtocolNameException);
        assertNull(readBare(5, p -> p.writeString(null)));
        assertTrue(ShadowLog.getLogs().get(1).throwable.getMessage().contains("\"\""));

        assertEquals(4, ((ParsedEnum) readBare(23, p -> p.writeInt(4))).code);
        // Kind 23 answers -1 with null.
        assertNull(readBare(23, p -> p.writeInt(-1)));
        assertEquals(4, ((ParsedType) readBare(27, p -> p.writeInt(4))).code);
        // Kind 27 throws on the same -1, with ParseTypeException as the cause, where kind 23 gave
        // null.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> readBare(27, p -> p.writeInt(-1)));
        assertTrue(e.getCause() instanceof ParseTypeException);
    }

    @Test
    public void listsAreReadWithTheirElementsCreators() {
        // Field 1 is a list of count 1; its element, marked 1, is a framed ShortTriple whose
        // fields are short headers with ids 1, 2 and 3.
        ListHolder shorts = (ListHolder) new Frame().field(1, p -> {
            p.writeInt(1);
            p.writeInt(1);
            new Frame(p).ints(0x00040001, 9, 0x00040002, 70000, 0x00040003, -2).end();
        }).read(12);
        ShortTriple triple = (ShortTriple) shorts.items.get(0);
        assertEquals(9, triple.number);
        // 70000 does not fit in a short: 70000 - 65536 = 4464, so the value is narrowed while its
        // field still takes 4 bytes.
        assertEquals(4464, triple.first);
        assertEquals(-2, triple.second);

        // The element holds a bytes field under id 3, then an 8-byte header for id 1 whose long is
        // written directly; item.end() comes after the long so the element's size covers it, and
        // first stays null because its id never appears.
        ListHolderB longs = (ListHolderB) new Frame().field(1, p -> {
            p.writeInt(1);
            p.writeInt(1);
            Frame item = new Frame(p).field(3, q -> q.writeByteArray(new byte[] {3})).ints(0x00080001);
            p.writeLong(5);
            item.end();
        }).read(25);
        LongBytes longBytes = (LongBytes) longs.items.get(0);
        assertEquals(5L, longBytes.number);
        assertNull(longBytes.first);
        assertArrayEquals(new byte[] {3}, longBytes.second);
    }

    @Test
    public void nestedObjectsAreReadWithTheirOwnCreators() {
        // Ids 3 and 4 hold nested frames read by their own creators, id 5 holds a string, and the
        // list holder's id is absent, so it stays null.
        CompositeA a = (CompositeA) new Frame()
                .field(3, p -> new Frame(p).ints(0x00040001, 1).end())
                .field(4, p -> new Frame(p).ints(0x00040001, 1).field(2, q -> q.writeByteArray(new byte[] {4})).end())
                .field(5, p -> p.writeString("a"))
                .read(14);
        assertTrue(a.booleanFlag.value);
        assertTrue(a.boolBytes.flag);
        // Id 2 of the nested BoolBytes is a plain byte array, yet it arrives wrapped in an object
        // with its own bytes field.
        assertArrayEquals(new byte[] {4}, a.boolBytes.bytes.bytes);
        assertNull(a.listHolder);
        assertEquals("a", a.text);

        // Each nested object holds at most one field, yet each becomes an instance of its class;
        // parcelableSpan has no field written, so it stays null.
        CompositeB b = (CompositeB) new Frame()
                .field(2, p -> new Frame(p).field(2, q -> q.writeString("n")).end())
                .field(5, p -> new Frame(p).field(1, q -> q.writeString("skipped")).end())
                .field(8, p -> new Frame(p).ints(0x00040001, 1).end())
                .field(12, p -> new Frame(p).field(1, q -> q.writeString("t")).end())
                .read(15);
        assertEquals("n", b.namedString.name);
        assertTrue(b.locationHolder instanceof LocationHolder);
        assertTrue(b.emptyHolder instanceof EmptyHolder);
        assertEquals("t", b.textHolder.text);
        assertNull(b.parcelableSpan);
    }

    @Test
    public void byteArraysAreCopiedAndStringArraysEndWhereTheirSizeSays() {
        byte[] source = {1, 2, 3};
        // Id 2 is written before id 1, yet first holds id 1's bytes and second holds id 2's.
        ByteArrayPair pair = (ByteArrayPair) new Frame().field(2, p -> p.writeByteArray(new byte[] {9})).field(1, p -> p.writeByteArray(source)).read(17);
        assertArrayEquals(source, pair.first.bytes);
        assertArrayEquals(new byte[] {9}, pair.second.bytes);
        // With only id 1 present, kind 18 leaves bytes null.
        assertNull(((BoolBytes) new Frame().ints(0x00040001, 1).read(18)).bytes);

        // Four bytes of padding after the array are inside field 5's size and skipped with it.
        ByteArraysWithStrings strings = (ByteArraysWithStrings) new Frame()
                .field(5, p -> {
                    p.writeStringArray(new String[] {"x", "y"});
                    p.writeInt(0);
                })
                .field(4, p -> p.writeByteArray(new byte[] {7}))
                .read(20);
        // Field 5's array goes to strings and field 4's bytes go to third.
        assertArrayEquals(new String[] {"x", "y"}, strings.strings);
        assertArrayEquals(new byte[] {7}, strings.third);
    }

    @Test
    public void newArrayMatchesTheKindsType() {
        // Each array is typed to its kind's class; -5 gives NamedString arrays, as kind 99 gave a
        // NamedString.
        assertTrue(new ParcelCreator(13).newArray(2) instanceof ShortTriple[]);
        assertTrue(new ParcelCreator(27).newArray(2) instanceof ParsedType[]);
        assertTrue(new ParcelCreator(-5).newArray(2) instanceof NamedString[]);
    }

    /**
     * Further down, 0x00080001 gives id 1 of kind 13, ShortTriple's number, 8 bytes where an int
     * takes 4, and 0x00400001's high half claims 64 bytes in a parcel of 4.
     */
    @Test
    public void framesThatBreakTheRulesThrow() {
        // The object claims 12 bytes but its one field takes 16.
        Frame overread = new Frame().field(2, p -> p.writeString("toolong"));
        overread.end();
        // The object's size word sits at position 4, right after its header; 12 there makes the
        // object end before its field does.
        overread.parcel.setDataPosition(4);
        overread.parcel.writeInt(12);
        overread.parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new ParcelCreator(6).createFromParcel(overread.parcel));

        // An int field must be 4 bytes.
        assertThrows(BadParcelableException.class, () -> new Frame().ints(0x00080001, 1, 2).read(13));
        // An object larger than the parcel.
        assertThrows(BadParcelableException.class, () -> readBare(2, p -> p.writeInt(0x00400001)));
    }
}
