package encoding;

// Writes an object as one single value.
public interface ValueSerializer<C> extends Serializer<C> {
}
