package lists;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {

    /**
     * The one shared empty list; it is read-only, so every caller can hold it.
     */
    public static final List INSTANCE = Collections.EMPTY_LIST;

    private EmptyItems() {
    }
}
