/*
 * A long and three byte arrays for kind 24, the item type of ListHolderB. The arrays are stored
 * without copying.
 */
package app.parcel;

/**
 * ParcelCreator's kind 24.
 */
public final class LongBytes {

    public static final ParcelCreator CREATOR = new ParcelCreator(24);

    public final long number;
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;

    public LongBytes(long number, byte[] first, byte[] second, byte[] third) {
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
