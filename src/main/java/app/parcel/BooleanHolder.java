/*
 * A single boolean for ParcelCreator's kind 10, carried as one part of CompositeB.
 */
package app.parcel;

/**
 * ParcelCreator's kind 10.
 */
public final class BooleanHolder {

    public static final ParcelCreator CREATOR = new ParcelCreator(10);

    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
