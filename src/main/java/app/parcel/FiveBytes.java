/*
 * Five byte arrays for kind 19. They are stored as passed with no copy, so changes to a source
 * array show through.
 */
package app.parcel;

/**
 * ParcelCreator's kind 19.
 */
public final class FiveBytes {

    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final byte[] fourth;
    public final byte[] fifth;

    public FiveBytes(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
