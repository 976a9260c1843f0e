/*
 * Wraps code text that is never null or empty. The private constructor forces use of fromString,
 * which throws a checked exception otherwise.
 */
package app.parcel;

/**
 * A code read from a parcel as a bare string.
 */
public final class ParsedCode {

    public final String text;

    private ParsedCode(String text) {
        this.text = text;
    }

    public static ParsedCode fromString(String text) throws ParseCodeException {
        if (text == null || text.isEmpty()) {
            throw new ParseCodeException("No code in \"" + text + "\"");
        }
        return new ParsedCode(text);
    }
}
