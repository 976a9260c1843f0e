/*
 * Wraps id text that is never null or empty. The private constructor forces use of fromString, so
 * blank text like " " still passes.
 */
package app.parcel;

/**
 * A id read from a parcel as a bare string.
 */
public final class ParsedId {

    public final String text;

    private ParsedId(String text) {
        this.text = text;
    }

    public static ParsedId fromString(String text) throws ParseIdException {
        if (text == null || text.isEmpty()) {
            throw new ParseIdException("No id in \"" + text + "\"");
        }
        return new ParsedId(text);
    }
}
