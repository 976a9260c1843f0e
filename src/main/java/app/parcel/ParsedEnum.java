/*
 * Wraps a non-negative enum code. The private constructor leaves fromCode as the only way in: 0 is
 * accepted and -1 throws.
 */
package app.parcel;

/**
 * An enum code read from a parcel as a bare int.
 */
public final class ParsedEnum {

    public final int code;

    private ParsedEnum(int code) {
        this.code = code;
    }

    public static ParsedEnum fromCode(int code) throws ParseEnumException {
        if (code < 0) {
            throw new ParseEnumException("Invalid enum code " + code);
        }
        return new ParsedEnum(code);
    }
}
