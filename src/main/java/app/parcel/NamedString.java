/*
 * One name string, which ParcelCreator builds for any kind number it does not list.
 */
package app.parcel;

/**
 * ParcelCreator's default kind, any outside 0 to 27.
 */
public final class NamedString {

    public static final ParcelCreator CREATOR = new ParcelCreator(-1);

    public final String name;

    public NamedString(String name) {
        this.name = name;
    }
}
