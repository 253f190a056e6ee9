package pager;

// What a view pager holds as its adapter.
public interface PagerAdapterHolder {
}
