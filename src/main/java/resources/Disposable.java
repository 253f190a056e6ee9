package resources;

// Something that dispose shuts down for good.
public interface Disposable {
    /**
     * After this call the object is not meant to be used again.
     */
    void dispose();
}
