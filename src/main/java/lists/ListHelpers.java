/*
 * Makes read-only copies of lists.
 */
package lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListHelpers {

    private ListHelpers() {
    }

    /**
     * A read-only copy of the items; the shared empty list when there are none.
     */
    public static <T> List<T> readOnlyCopy(List<T> items) {
        // items must not be null, since isEmpty is called on it directly.
        if (items.isEmpty()) {
            return Collections.emptyList();
        }
        // Copying before wrapping means later changes to items don't show through; wrapping alone
        // would expose them.
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
