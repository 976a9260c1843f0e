/*
 * An int and two shorts for kind 13, the item type of ListHolder's list. Every field is public and
 * final.
 */
package app.parcel;

/**
 * ParcelCreator's kind 13.
 */
public final class ShortTriple {

    public static final ParcelCreator CREATOR = new ParcelCreator(13);

    public final int number;
    public final short first;
    public final short second;

    public ShortTriple(int number, short first, short second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }
}
