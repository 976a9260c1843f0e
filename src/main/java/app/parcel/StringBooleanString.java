/*
 * Three strings and a flag for kind 22. The flag is a boxed Boolean, so a missing flag stays
 * distinct from false.
 */
package app.parcel;

/**
 * ParcelCreator's kind 22: the flag is null when its field was absent or empty.
 */
public final class StringBooleanString {

    public final String first;
    public final Boolean flag;
    public final String second;
    public final String third;

    public StringBooleanString(String first, Boolean flag, String second, String third) {
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }
}
