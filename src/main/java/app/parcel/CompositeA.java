/*
 * Groups the values of kinds 12, 17, 16 and 18 with a string as kind 14: a list of ShortTriple
 * items, a byte pair, two flags and text. Each part is stored exactly as passed.
 */
package app.parcel;

/**
 * ParcelCreator's kind 14.
 */
public final class CompositeA {

    public final ListHolder listHolder;
    public final ByteArrayPair byteArrayPair;
    public final BooleanFlag booleanFlag;
    public final BoolBytes boolBytes;
    public final String text;

    public CompositeA(ListHolder listHolder, ByteArrayPair byteArrayPair, BooleanFlag booleanFlag, BoolBytes boolBytes, String text) {
        this.listHolder = listHolder;
        this.byteArrayPair = byteArrayPair;
        this.booleanFlag = booleanFlag;
        this.boolBytes = boolBytes;
        this.text = text;
    }
}
