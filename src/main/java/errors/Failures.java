package errors;

public final class Failures {

    private Failures() {
    }

    /**
     * Never returns: callers still write a return after it for the compiler.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
