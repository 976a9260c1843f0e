/*
 * Wraps address text that is never null or empty. The constructor is private, so fromString is the
 * only way in. Whitespace such as " " still passes.
 */
package app.parcel;

/**
 * A address read from a parcel as a bare string.
 */
public final class ParsedAddress {

    public final String text;

    private ParsedAddress(String text) {
        this.text = text;
    }

    public static ParsedAddress fromString(String text) throws ParseAddressException {
        if (text == null || text.isEmpty()) {
            throw new ParseAddressException("No address in \"" + text + "\"");
        }
        return new ParsedAddress(text);
    }
}
