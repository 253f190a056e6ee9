package version;

// Version code of the play-services client library.
public final class ClientVersion {
    public static final int CODE = 12451000;
}
