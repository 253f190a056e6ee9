package app.media;

// Names a media period by its uid in the timeline; ids of one class with equal uids are equal.
public class PeriodId {
    public final Object uid;

    public PeriodId(Object uid) {
        // uid must not be null: equals and hashCode call methods on it.
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        // Exact class match, so subclass ids never equal base ids with the same uid.
        return o != null && o.getClass() == getClass() && uid.equals(((PeriodId) o).uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }
}
