/*
 * Checked exception that ParsedCode.fromString throws for null or empty text.
 */
package app.parcel;

public final class ParseCodeException extends Exception {

    public ParseCodeException(String message) {
        super(message);
    }
}
