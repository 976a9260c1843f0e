/*
 * Three byte arrays and a string array for kind 20. The constructor keeps the references it is
 * given and copies none of them.
 */
package app.parcel;

/**
 * ParcelCreator's kind 20.
 */
public final class ByteArraysWithStrings {

    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final String[] strings;

    public ByteArraysWithStrings(byte[] first, byte[] second, byte[] third, String[] strings) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.strings = strings;
    }
}
