/*
 * Supplies a fresh SHA-256 MessageDigest wrapped in a DigestHolder on each get.
 */
package support;

import digest.DigestHolder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.function.Supplier;

// Makes SHA-256 digest holders for the safe-key pool.
public final class DigestFactory implements Supplier<Object> {
    @Override
    public Object get() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this unchecked rethrow is not expected
            // to run.
            throw new RuntimeException(e);
        }
    }
}
