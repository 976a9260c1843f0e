/*
 * Text helpers; both methods call straight into the text, so it must not be null.
 */
package strings;

import java.util.ArrayList;
import java.util.List;

public final class TextHelpers {

    private TextHelpers() {
    }

    /**
     * True for the empty text and for white space only.
     */
    public static boolean isBlank(String text) {
        // trim removes only characters at or below the space character, so other Unicode spaces
        // count as text.
        return text.trim().isEmpty();
    }

    /**
     * The parts between any of the delimiters, taken literally; empty parts are kept, so "7:30"
     * gives ["7", "30"], "7" gives ["7"] and ":" gives ["", ""].
     */
    public static List<String> split(String text, String[] delimiters) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        int index = 0;
        while (index < text.length()) {
            String found = null;
            for (String delimiter : delimiters) {
                // Delimiters are tried in array order, so when both ":" and "::" are listed, the
                // first listed wins. Empty ones are skipped because a zero-length match would
                // never advance index.
                if (!delimiter.isEmpty() && text.startsWith(delimiter, index)) {
                    found = delimiter;
                    break;
                }
            }
            if (found == null) {
                index++;
            } else {
                parts.add(text.substring(start, index));
                index += found.length();
                start = index;
            }
        }
        // The tail after the last delimiter is always added, which is why a trailing delimiter
        // yields an empty last part.
        parts.add(text.substring(start));
        return parts;
    }
}
