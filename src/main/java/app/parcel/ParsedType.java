/*
 * Wraps a non-negative type code. fromCode is the only way in because the constructor is private:
 * 0 passes and -1 throws.
 */
package app.parcel;

/**
 * A type code read from a parcel as a bare int.
 */
public final class ParsedType {

    public final int code;

    private ParsedType(int code) {
        this.code = code;
    }

    public static ParsedType fromCode(int code) throws ParseTypeException {
        if (code < 0) {
            throw new ParseTypeException("Invalid type code " + code);
        }
        return new ParsedType(code);
    }
}
