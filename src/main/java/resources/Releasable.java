package resources;

// Something holding a resource that release frees.
public interface Releasable {
    /**
     * ReleasableTrack keeps exactly one of these, in its resource field.
     */
    void release();
}
