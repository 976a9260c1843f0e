/*
 * A string and two ints for kind 21. The ints are primitives and can never be null.
 */
package app.parcel;

/**
 * ParcelCreator's kind 21.
 */
public final class StringIntPair {

    public final String text;
    public final int first;
    public final int second;

    public StringIntPair(String text, int first, int second) {
        this.text = text;
        this.first = first;
        this.second = second;
    }
}
