package animation;

// Item view bounds recorded before or after a layout, handed over by the item animator.
public final class HolderInfo {
}
