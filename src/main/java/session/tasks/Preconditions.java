/*
 * The null checks return the value unchanged so they can be used inline, throwing
 * NullPointerException, optionally with a message. checkState throws IllegalStateException when
 * its argument is false.
 */
package session.tasks;

// Argument and state checks that throw at once.
public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
