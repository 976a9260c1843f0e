/*
 * Wraps a protocol name that is never null or empty. The private constructor makes fromString the
 * only way in, and text of spaces alone still passes.
 */
package app.parcel;

/**
 * A protocol name read from a parcel as a bare string.
 */
public final class ProtocolName {

    public final String text;

    private ProtocolName(String text) {
        this.text = text;
    }

    public static ProtocolName fromString(String text) throws ProtocolNameException {
        if (text == null || text.isEmpty()) {
            throw new ProtocolNameException("No protocol name in \"" + text + "\"");
        }
        return new ProtocolName(text);
    }
}
