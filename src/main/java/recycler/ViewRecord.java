package recycler;

import animation.HolderInfo;
import app.holder.ObjectPool;

// Layout info kept for one view holder; flags 1 disappeared, 4 pre-layout info, 8 post-layout info.
public final class ViewRecord {
    /**
     * Pool size 20; new records come from ViewRecord::new.
     */
    public static final ObjectPool pool = new ObjectPool(20, ViewRecord::new);
    public int flags;
    public HolderInfo preInfo;
    public HolderInfo postInfo;

    public static ViewRecord obtain() {
        return (ViewRecord) pool.acquire();
    }
}
