/*
 * Checked exception that ParsedAddress.fromString throws for null or empty text.
 */
package app.parcel;

public final class ParseAddressException extends Exception {

    public ParseAddressException(String message) {
        super(message);
    }
}
