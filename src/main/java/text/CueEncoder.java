package text;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

// Encodes cues as bytes: the duration, the cue count, then each cue as modified UTF-8.
public final class CueEncoder {
    public static byte[] encode(List<String> cues, long duration) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            // Example: duration 5 and one cue "hi" give 8 + 4 + 2 + 2 = 16 bytes.
            out.writeLong(duration);
            out.writeInt(cues.size());
            for (String cue : cues) {
                out.writeUTF(cue);
            }
        } catch (IOException e) {
            // A cue over 65535 encoded bytes makes writeUTF throw, which lands here.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
