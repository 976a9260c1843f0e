/*
 * Checked exception that ParsedEnum.fromCode throws for a negative code.
 */
package app.parcel;

public final class ParseEnumException extends Exception {

    public ParseEnumException(String message) {
        super(message);
    }
}
