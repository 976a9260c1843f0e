/*
 * Three strings for ParcelCreator's kind 2. Each is stored as passed and may be null.
 */
package app.parcel;

/**
 * ParcelCreator's kind 2.
 */
public final class TripleString {

    public final String first;
    public final String second;
    public final String third;

    public TripleString(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
