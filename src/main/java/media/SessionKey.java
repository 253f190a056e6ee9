package media;

// Identifies the grant a session made to a controller; compared by identity.
public final class SessionKey {
}
