/*
 * Parses decimal ints into a nullable result instead of throwing.
 */
package strings;

public final class NumberParsing {

    private NumberParsing() {
    }

    /**
     * The decimal int in the text, or null where the text is not one ("", "x", "99999999999").
     */
    public static Integer toIntOrNull(String text) {
        try {
            // A leading sign is accepted, so "-5" gives -5. Surrounding spaces make it fail, and
            // null text also throws NumberFormatException, so it gives null.
            return Integer.valueOf(text, 10);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
