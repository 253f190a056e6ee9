package key;

import java.security.MessageDigest;

// A cache key that writes its identifying bytes into a digest.
public interface CacheKey {
    /**
     * Equal keys must write the same bytes, so their digests match.
     */
    void updateDigest(MessageDigest digest);
}
