/*
 * Checked exception that ProtocolName.fromString throws for null or empty text.
 */
package app.parcel;

public final class ProtocolNameException extends Exception {

    public ProtocolNameException(String message) {
        super(message);
    }
}
