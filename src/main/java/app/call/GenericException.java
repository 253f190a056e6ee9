/*
 * Checked exception with no state of its own, whose four constructors pass message and cause
 * straight to the matching Exception constructors.
 */
package app.call;

public final class GenericException extends Exception {
    public GenericException() {
        super();
    }

    public GenericException(String message) {
        super(message);
    }

    public GenericException(String message, Throwable cause) {
        super(message, cause);
    }

    public GenericException(Throwable cause) {
        super(cause);
    }
}
