/*
 * Holds kind 12's list of ShortTriple items as an untyped ArrayList, stored as passed.
 */
package app.parcel;

import java.util.ArrayList;

/**
 * ParcelCreator's kind 12: ShortTriple items.
 */
public final class ListHolder {

    public static final ParcelCreator CREATOR = new ParcelCreator(12);

    public final ArrayList items;

    public ListHolder(ArrayList items) {
        this.items = items;
    }
}
