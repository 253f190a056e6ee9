package protobuf;

import encoding.ObjectSerializer;
import encoding.SerializationContext;

import java.io.IOException;
import java.util.Map;

// Writes a map entry as a message: key under tag 1, value under tag 2.
public final class MapEntrySerializer implements ObjectSerializer {
    public final int kind;

    public MapEntrySerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public void serialize(Object obj, SerializationContext context) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        // Key goes before value, matching tag order 1 then 2; kind is not read.
        context.putObject(ProtobufWriter.KEY_DESCRIPTOR, entry.getKey());
        context.putObject(ProtobufWriter.VALUE_DESCRIPTOR, entry.getValue());
    }
}
