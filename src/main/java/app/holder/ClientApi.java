package app.holder;

// Names one play-services API that clients are built for.
public final class ClientApi {
    public final String name;

    public ClientApi(String name) {
        this.name = name;
    }
}
