/*
 * A byte array and three strings for kind 4. The constructor stores each as passed and checks none
 * of them.
 */
package app.parcel;

/**
 * ParcelCreator's kind 4.
 */
public final class BytesStringBundle {

    public final byte[] bytes;
    public final String first;
    public final String second;
    public final String third;

    public BytesStringBundle(byte[] bytes, String first, String second, String third) {
        this.bytes = bytes;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
