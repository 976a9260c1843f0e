/*
 * Wraps format text that is never null or empty. fromString is the only entry, since the
 * constructor is private, and whitespace-only text passes.
 */
package app.parcel;

/**
 * A format read from a parcel as a bare string.
 */
public final class ParsedFormat {

    public final String text;

    private ParsedFormat(String text) {
        this.text = text;
    }

    public static ParsedFormat fromString(String text) throws ParseFormatException {
        if (text == null || text.isEmpty()) {
            throw new ParseFormatException("No format in \"" + text + "\"");
        }
        return new ParsedFormat(text);
    }
}
