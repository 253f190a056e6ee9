package recycler;

// Adapter of a recycler view.
public class RecyclerAdapter {
}
