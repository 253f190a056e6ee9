/*
 * Checks ProtobufWriter's wire output byte by byte: varint ints and longs, UTF-8 strings, fixed
 * 32-bit floats, maps as nested key/value entries, lists as repeated fields, enums by number, and
 * registered object and value serializers. write puts a value under field 2 with Point and Token
 * serializers registered, so each expected array opens with a field-2 tag byte.
 */
package protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import encoding.FieldInfo;
import encoding.ObjectSerializer;
import encoding.SerializationException;
import encoding.ValueSerializer;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProtobufWriterTest {
    static final FieldInfo F1 = field(1);
    static final FieldInfo F2 = field(2);

    enum Plain { ZERO, ONE }

    enum Numbered implements NumberedEnum {
        SEVEN;

        public int getNumber() {
            return 7;
        }
    }

    static class Point {
        int x;
    }

    static class Token {
        final String text;

        Token(String text) {
            this.text = text;
        }
    }

    /**
     * Builds a field named "f" plus its tag, whose annotation map holds a ProtoTag with that
     * number for the writer to read.
     */
    static FieldInfo field(int tag) {
        Map annotations = new HashMap();
        annotations.put(ProtoTag.class, new ProtoTagImpl(tag));
        return new FieldInfo("f" + tag, annotations);
    }

    static byte[] write(Object value) throws Exception {
        HashMap objects = new HashMap();
        objects.put(Point.class, (ObjectSerializer) (obj, context) -> context.putInt(F1, ((Point) obj).x));
        HashMap values = new HashMap();
        values.put(Token.class, (ValueSerializer<SingleValueContext>) (obj, context) -> context.add(((Token) obj).text));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ProtobufWriter(out, objects, values, null).putObject(F2, value);
        return out.toByteArray();
    }

    /**
     * Narrows each int to a byte so expected arrays can use 255 or 0xAC without casts.
     */
    static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void writesScalarsInWireFormat() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufWriter writer = new ProtobufWriter(out, new HashMap(), new HashMap(), null);
        writer.putInt(F1, 300).putInt(F2, 0).putLong(F2, -1L);
        // 300 is the varint AC 02 after tag 0x08; the zero int writes nothing; -1L takes the full
        // ten-byte varint, nine 0xFF then 0x01, after tag 0x10.
        byte[] expected = bytes(0x08, 0xAC, 0x02, 0x10, 255, 255, 255, 255, 255, 255, 255, 255, 255, 1);
        assertArrayEquals(expected, out.toByteArray());
        // é is the two UTF-8 bytes C3 A9, so it follows tag 0x12 (field 2, length-delimited) and
        // length 2.
        assertArrayEquals(bytes(0x12, 2, 0xC3, 0xA9), write("é"));
        // 1.0f is 0x3F800000, written little-endian after tag 0x15 (field 2, fixed 32-bit).
        assertArrayEquals(bytes(0x15, 0, 0, 0x80, 0x3F), write(1.0f));
    }

    @Test
    public void writesMapsAsEntriesAndListsAsRepeatedFields() throws Exception {
        HashMap map = new HashMap();
        map.put("k", 5);
        // The entry nests as five bytes: key under field 1 (0A 01 'k') and value under field 2 (10
        // 05).
        assertArrayEquals(bytes(0x12, 5, 0x0A, 1, 'k', 0x10, 5), write(map));
        // Each element repeats field 2; null is dropped, yet 0 is written here although a lone
        // zero int is skipped.
        assertArrayEquals(bytes(0x10, 0, 0x10, 3), write(Arrays.asList(0, null, 3)));
    }

    @Test
    public void writesEnumsByNumberAndSkipsZero() throws Exception {
        assertArrayEquals(bytes(0x10, 7), write(Numbered.SEVEN));
        // An enum without its own number is written by ordinal, and ordinal 0 is skipped like
        // other zeros.
        assertArrayEquals(bytes(0x10, 1), write(Plain.ONE));
        assertEquals(0, write(Plain.ZERO).length);
    }

    @Test
    public void writesRegisteredObjectsNestedWithLength() throws Exception {
        Point point = new Point();
        point.x = 3;
        assertArrayEquals(bytes(0x12, 2, 0x08, 3), write(point));
        // A Point with x 0 writes nothing at all, not even an empty nested message.
        assertEquals(0, write(new Point()).length);
        // The value serializer writes the token's text straight as field 2's bytes, with no nested
        // message around it.
        assertArrayEquals(bytes(0x12, 2, 'h', 'i'), write(new Token("hi")));
    }

    @Test(expected = SerializationException.class)
    public void fieldWithoutTagIsRefused() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ProtobufWriter(out, new HashMap(), new HashMap(), null).putInt(new FieldInfo("x", new HashMap()), 1);
    }
}
