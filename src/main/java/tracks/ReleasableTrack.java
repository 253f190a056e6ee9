package tracks;

import resources.Releasable;

// A track that holds one releasable resource.
public final class ReleasableTrack {
    /**
     * Final, so the track keeps the same resource for its whole life.
     */
    public final Releasable resource;

    public ReleasableTrack(Releasable resource) {
        this.resource = resource;
    }
}
