/*
 * Checked exception that ParsedId.fromString throws for null or empty text.
 */
package app.parcel;

public final class ParseIdException extends Exception {

    public ParseIdException(String message) {
        super(message);
    }
}
