package fragment;

// A pending change of a fragment's state, run with its animator.
public final class FragmentOperation {
}
