/*
 * Pairs a flag with bytes for ParcelCreator's kind 18; the bytes sit in a BytesWrapper.
 */
package app.parcel;

import bytes.BytesWrapper;

/**
 * ParcelCreator's kind 18.
 */
public final class BoolBytes {

    public static final ParcelCreator CREATOR = new ParcelCreator(18);

    public final boolean flag;
    /**
     * A BytesWrapper, so it holds its own copy and later changes to the source array don't reach
     * it.
     */
    public final BytesWrapper bytes;

    public BoolBytes(boolean flag, BytesWrapper bytes) {
        this.flag = flag;
        this.bytes = bytes;
    }
}
