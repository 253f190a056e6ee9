package provider;

// Supplies an instance on each call.
public interface InstanceProvider {
    /**
     * Whether calls return the same instance is up to the implementation.
     */
    Object get();
}
