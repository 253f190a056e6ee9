package media;

import resources.Releasable;

// An entry of a source list that holds one releasable resource.
public final class ResourceEntry {
    public final Releasable resource;

    public ResourceEntry(Releasable resource) {
        this.resource = resource;
    }
}
