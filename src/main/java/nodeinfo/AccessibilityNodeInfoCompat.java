/*
 * Wraps a platform AccessibilityNodeInfo and forwards each setter straight to it, unwrapping the
 * CollectionItemInfo wrapper to its platform object.
 */
package nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo;

// Wraps a platform accessibility node.
public final class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo node;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo node) {
        this.node = node;
    }

    public void addAction(int action) {
        node.addAction(action);
    }

    public void setClassName(CharSequence name) {
        node.setClassName(name);
    }

    public void setCollectionItemInfo(CollectionItemInfo info) {
        // A null info throws NullPointerException here, because its field is read.
        node.setCollectionItemInfo(info.info);
    }

    public void setContentDescription(CharSequence description) {
        node.setContentDescription(description);
    }

    public void setScrollable(boolean scrollable) {
        node.setScrollable(scrollable);
    }
}
