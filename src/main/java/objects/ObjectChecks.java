package objects;

import equality.EqualityChecks;

public final class ObjectChecks {

    private ObjectChecks() {
    }

    /**
     * Equality that takes null on either side; the same rule as EqualityChecks.
     */
    public static boolean equal(Object first, Object second) {
        return EqualityChecks.equalValues(first, second);
    }
}
