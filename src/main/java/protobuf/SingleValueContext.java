/*
 * Limits a value serializer to one write. The first add hands the value to the writer together
 * with the current field and skip-default setting; any later add throws.
 */
package protobuf;

import encoding.FieldInfo;
import encoding.SerializationException;

import java.io.IOException;

// Lets a value serializer write exactly one value under the current field.
public final class SingleValueContext {
    public boolean used;
    public FieldInfo field;
    public boolean skipDefault;
    public final ProtobufWriter writer;

    public SingleValueContext(ProtobufWriter writer) {
        this.writer = writer;
    }

    public SingleValueContext add(Object value) throws IOException {
        if (used) {
            throw new SerializationException("Cannot encode a second value in the ValueEncoderContext");
        }
        // Set before writing, so a write that fails still leaves the context marked as used.
        used = true;
        writer.write(field, value, skipDefault);
        return this;
    }
}
