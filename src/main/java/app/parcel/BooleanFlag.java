/*
 * A single boolean, the value ParcelCreator builds for its kind 16.
 */
package app.parcel;

/**
 * ParcelCreator's kind 16.
 */
public final class BooleanFlag {

    public static final ParcelCreator CREATOR = new ParcelCreator(16);

    public final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }
}
