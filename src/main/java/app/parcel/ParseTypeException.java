/*
 * Checked exception that ParsedType.fromCode throws for a negative code.
 */
package app.parcel;

public final class ParseTypeException extends Exception {

    public ParseTypeException(String message) {
        super(message);
    }
}
