package lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListHelpers {

    private ListHelpers() {
    }

    /**
     * A fixed-size list backed by the array.
     */
    public static List asList(Integer[] items) {
        return Arrays.asList(items);
    }

    /**
     * A read-only copy of the items; the shared empty list when there are none.
     */
    public static List readOnlyCopy(List items) {
        if (items.isEmpty()) {
            return EmptyItems.INSTANCE;
        }
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
