package encoding;

// Writes an object as a message, field by field.
public interface ObjectSerializer extends Serializer<SerializationContext> {
}
