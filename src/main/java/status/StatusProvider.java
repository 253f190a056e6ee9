package status;

// Reports a status for a request.
public interface StatusProvider {
    /**
     * Called with the request whose status is wanted.
     */
    Object statusFor(StatusRequest request);
}
