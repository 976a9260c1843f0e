/*
 * Holds kind 25's list of LongBytes items as an untyped ArrayList, stored as passed.
 */
package app.parcel;

import java.util.ArrayList;

/**
 * ParcelCreator's kind 25: LongBytes items.
 */
public final class ListHolderB {

    public static final ParcelCreator CREATOR = new ParcelCreator(25);

    public final ArrayList items;

    public ListHolderB(ArrayList items) {
        this.items = items;
    }
}
