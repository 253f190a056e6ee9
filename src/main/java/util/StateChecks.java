package util;

// State checks that fail with IllegalStateException.
public final class StateChecks {
    /**
     * Returns the value unchanged, so the check can sit inside an expression.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
