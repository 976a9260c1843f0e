/*
 * Holds two byte copies for kind 17. Each is a BytesWrapper, so later changes to the arrays read
 * from the parcel never show here.
 */
package app.parcel;

import bytes.BytesWrapper;

/**
 * ParcelCreator's kind 17: copies of the arrays of fields 1 and 2.
 */
public final class ByteArrayPair {

    public static final ParcelCreator CREATOR = new ParcelCreator(17);

    public final BytesWrapper first;
    public final BytesWrapper second;

    public ByteArrayPair(BytesWrapper first, BytesWrapper second) {
        this.first = first;
        this.second = second;
    }
}
