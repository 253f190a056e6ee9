/*
 * Wraps one MessageDigest; the field is final, but the digest itself keeps mutable state.
 */
package digest;

import java.security.MessageDigest;

// A pooled message digest.
public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
