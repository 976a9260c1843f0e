/*
 * One string for kind 6, carried as the text part of CompositeB.
 */
package app.parcel;

/**
 * ParcelCreator's kind 6.
 */
public final class TextHolder {

    public static final ParcelCreator CREATOR = new ParcelCreator(6);

    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
