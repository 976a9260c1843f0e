package builders;

import java.util.ArrayList;

/**
 * A list that grows as items are added, starting with room for the given count.
 */
public final class GrowableList extends ArrayList {

    public GrowableList(int initialCapacity) {
        super(initialCapacity);
    }
}
