/*
 * Checked exception that ParsedFormat.fromString throws for null or empty text.
 */
package app.parcel;

public final class ParseFormatException extends Exception {

    public ParseFormatException(String message) {
        super(message);
    }
}
