package state;

// A value that a BundleCreator rebuilds from a Bundle.
public interface BundleItem {
}
