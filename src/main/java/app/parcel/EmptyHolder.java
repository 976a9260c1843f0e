/*
 * A type with no field at all, built for ParcelCreator's kind 26.
 */
package app.parcel;

/**
 * ParcelCreator's kind 26: its one field is read and dropped.
 */
public final class EmptyHolder {

    public static final ParcelCreator CREATOR = new ParcelCreator(26);
}
