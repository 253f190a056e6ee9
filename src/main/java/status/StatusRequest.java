package status;

// A request whose status a provider reports; the caller implements it.
public interface StatusRequest {
}
