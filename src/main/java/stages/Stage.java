package stages;

// A processing stage that forwards its work to a delegate.
public interface Stage {
    /**
     * The object this stage forwards its work to.
     */
    Object getDelegate();
}
