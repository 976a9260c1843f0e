package lists;

import java.util.Arrays;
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
}
