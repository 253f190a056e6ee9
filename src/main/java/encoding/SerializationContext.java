package encoding;

import java.io.IOException;

// Takes the fields of the message being written.
public interface SerializationContext {
    /**
     * Each put returns a context, so field writes can be chained.
     */
    SerializationContext putInt(FieldInfo field, int value) throws IOException;

    SerializationContext putLong(FieldInfo field, long value) throws IOException;

    SerializationContext putObject(FieldInfo field, Object obj) throws IOException;
}
