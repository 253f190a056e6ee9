/*
 * checkArgument takes the message first and the condition second; checkNotEmpty rejects null and
 * zero-length strings but returns a whitespace-only string unchanged.
 */
package common;

// Argument checks that throw IllegalArgumentException with the given message.
public final class Checks {
    public static void checkArgument(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }

    public static String checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
