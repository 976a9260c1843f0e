package equality;

public final class EqualityChecks {

    private EqualityChecks() {
    }

    /**
     * Equality that takes null on either side: two nulls are equal, one null is not.
     */
    public static boolean equalValues(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
