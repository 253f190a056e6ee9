package encoding;

// An object that cannot be encoded.
public final class SerializationException extends RuntimeException {
    /**
     * Unchecked, so serialize can throw it beside IOException without declaring it.
     */
    public SerializationException(String message) {
        super(message);
    }
}
