/*
 * Encodes objects into the protocol buffers wire format on an output stream, with each field
 * identified by the tag from its ProtoTag annotation. Callers go through putInt, putLong and
 * putObject, which skip default values. write picks an encoding from the value's runtime type and
 * recurses into collections, maps and nested objects, while registered object, value and fallback
 * serializers call back into this same context. Nested messages are length-prefixed by serializing
 * twice, first into a byte counter, then into the real stream. The out field is the shared state
 * this relies on, so one instance handles one encoding at a time.
 */
package protobuf;

import collections.ReadOnlyMaps;
import encoding.FieldInfo;
import encoding.ObjectSerializer;
import encoding.SerializationContext;
import encoding.SerializationException;
import encoding.Serializer;
import encoding.ValueSerializer;
import maps.MapHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufWriter implements SerializationContext {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Descriptors for map entries: each Map entry is written as a nested message with its key
     * under tag 1 and its value under tag 2.
     */
    public static final FieldInfo KEY_DESCRIPTOR;
    public static final FieldInfo VALUE_DESCRIPTOR;
    public static final MapEntrySerializer MAP_ENTRY_ENCODER;
    /**
     * Reused for every value-serializer call and reset in write before each use.
     */
    public final SingleValueContext valueWriter = new SingleValueContext(this);
    /**
     * Replaced by a counting stream during the first pass of writeNested and restored afterwards,
     * so calls on one instance must not overlap.
     */
    public OutputStream out;
    /**
     * Both tables are looked up by the object's exact runtime class, so a subclass of a registered
     * type does not match.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectSerializer fallbackEncoder;

    public ProtobufWriter(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders, ObjectSerializer fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    static {
        HashMap keyAnnotations = MapHelpers.singleEntry(ProtoTag.class, new ProtoTagImpl(1));
        KEY_DESCRIPTOR = new FieldInfo("key", ReadOnlyMaps.of(keyAnnotations));
        HashMap valueAnnotations = MapHelpers.singleEntry(ProtoTag.class, new ProtoTagImpl(2));
        VALUE_DESCRIPTOR = new FieldInfo("value", ReadOnlyMaps.of(valueAnnotations));
        MAP_ENTRY_ENCODER = new MapEntrySerializer(0);
    }

    /**
     * Reads the tag number from the field's ProtoTag annotation; writing a field that lacks one
     * throws SerializationException.
     */
    public static int getTag(FieldInfo field) {
        ProtoTag protoTag = (ProtoTag) field.annotations.get(ProtoTag.class);
        if (protoTag != null) {
            return ((ProtoTagImpl) protoTag).tag;
        }
        throw new SerializationException("Field has no @Protobuf config");
    }

    public final void writeTagAndVarint(FieldInfo field, int value, boolean skipDefault) throws IOException {
        // Wire type 0, so the key is just tag << 3: tag 3 with value 5 writes 0x18 then 0x05, and
        // with skipDefault a zero writes nothing.
        if (skipDefault && value == 0) {
            return;
        }
        int tag = getTag(field);
        writeVarint32(tag << 3);
        // A negative int is written from its 32-bit pattern and takes five bytes.
        writeVarint32(value);
    }

    @Override
    public final SerializationContext putInt(FieldInfo field, int value) throws IOException {
        writeTagAndVarint(field, value, true);
        return this;
    }

    @Override
    public final SerializationContext putLong(FieldInfo field, long value) throws IOException {
        // Zero longs are always omitted, whatever the caller wants; a negative long takes ten
        // bytes.
        if (value == 0) {
            return this;
        }
        int tag = getTag(field);
        writeVarint32(tag << 3);
        writeVarint64(value);
        return this;
    }

    /**
     * Chooses the encoding by runtime type in a fixed order: built-in types, then registered
     * object and value serializers, then enums, then the fallback. Double and Float are tested
     * before Number so they keep fixed-width encodings instead of being cut to long.
     */
    public final void write(FieldInfo field, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // Wire type 2 with a length in UTF-8 bytes, not chars: "é" is one char but its prefix
            // is 2.
            writeVarint32((getTag(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                // Each element repeats the field's tag and skipDefault is off, so zeros and empty
                // strings inside a collection are still written; null elements are skipped.
                write(field, it.next(), false);
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator entries = ((Map) obj).entrySet().iterator();
            while (entries.hasNext()) {
                // Every entry becomes its own nested message under this field, and skipDefault is
                // off so even an empty entry writes its key and a zero length.
                writeNested(MAP_ENTRY_ENCODER, field, (Map.Entry) entries.next(), false);
            }
            return;
        }
        if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (skipDefault && doubleValue == 0.0d) {
                return;
            }
            writeVarint32((getTag(field) << 3) | 1);
            // Wire type 1: the double's eight bytes in little-endian order.
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (skipDefault && floatValue == 0.0f) {
                return;
            }
            writeVarint32((getTag(field) << 3) | 5);
            // Wire type 5: the float's four bytes in little-endian order.
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        if (obj instanceof Number) {
            // Other Number types are narrowed with longValue, so fractional parts are dropped,
            // then written as a varint.
            long longValue = ((Number) obj).longValue();
            if (skipDefault && longValue == 0) {
                return;
            }
            int tag = getTag(field);
            writeVarint32(tag << 3);
            writeVarint64(longValue);
            return;
        }
        if (obj instanceof Boolean) {
            writeTagAndVarint(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] data = (byte[]) obj;
            if (skipDefault && data.length == 0) {
                return;
            }
            writeVarint32((getTag(field) << 3) | 2);
            writeVarint32(data.length);
            this.out.write(data);
            return;
        }
        ObjectSerializer serializer = (ObjectSerializer) this.objectEncoders.get(obj.getClass());
        if (serializer != null) {
            writeNested(serializer, field, obj, skipDefault);
            return;
        }
        Serializer valueSerializer = (ValueSerializer) this.valueEncoders.get(obj.getClass());
        if (valueSerializer != null) {
            SingleValueContext context = this.valueWriter;
            // The shared context is reset so the value serializer writes under this field with
            // this call's skipDefault.
            context.used = false;
            context.field = field;
            context.skipDefault = skipDefault;
            valueSerializer.serialize(obj, context);
            return;
        }
        if (obj instanceof NumberedEnum) {
            // Enums skip zero whatever skipDefault says, and a NumberedEnum's own number takes
            // precedence over its ordinal.
            writeTagAndVarint(field, ((NumberedEnum) obj).getNumber(), true);
        } else if (obj instanceof Enum) {
            writeTagAndVarint(field, ((Enum) obj).ordinal(), true);
        } else {
            // Anything unmatched goes to the fallback encoder as a nested message.
            writeNested(this.fallbackEncoder, field, obj, skipDefault);
        }
    }

    @Override
    public final SerializationContext putObject(FieldInfo field, Object obj) throws IOException {
        write(field, obj, true);
        return this;
    }

    // The first pass only counts the encoded bytes so the length prefix can be written before the message.
    public final void writeNested(ObjectSerializer serializer, FieldInfo field, Object obj, boolean skipDefault) throws IOException {
        ByteCountingStream counter = new ByteCountingStream();
        counter.count = 0L;
        long length;
        try {
            OutputStream outputStream = this.out;
            // out is swapped so the serializer's writes are only counted, and the finally restores
            // it even when serialize throws.
            this.out = counter;
            try {
                serializer.serialize(obj, this);
            } finally {
                this.out = outputStream;
            }
            length = counter.count;
        } catch (Throwable error) {
            // On failure the counter is still closed, and any close error is attached to the
            // original as suppressed.
            try {
                counter.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        counter.close();
        // An empty nested message is left out entirely when defaults are skipped.
        if (skipDefault && length == 0) {
            return;
        }
        writeVarint32((getTag(field) << 3) | 2);
        writeVarint64(length);
        // The serializer runs a second time, now on the real stream, so it must emit exactly the
        // bytes it emitted while counting or the length prefix will not match.
        serializer.serialize(obj, this);
    }

    public final void writeVarint32(int value) throws IOException {
        // -128 masks every bit above the low seven; each byte carries seven bits, low group first,
        // with 0x80 marking more to come, so 300 writes 0xAC 0x02, and the unsigned shift lets
        // negative values end.
        while ((value & (-128)) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    public final void writeVarint64(long value) throws IOException {
        while (((-128) & value) != 0) {
            // Same scheme for longs; the int cast keeps the low seven bits each byte needs.
            this.out.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.out.write(((int) value) & 127);
    }
}
