package api;

// Settings of an API client; DEFAULT is the one clients use unless told otherwise.
public final class ClientSettings {
    /**
     * One shared default instance; the class has no fields to vary.
     */
    public static final ClientSettings DEFAULT = new ClientSettings();
}
