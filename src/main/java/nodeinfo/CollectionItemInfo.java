package nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo;

// Wraps a platform collection item info (position of a node within a collection).
public final class CollectionItemInfo {
    public final AccessibilityNodeInfo.CollectionItemInfo info;

    CollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }

    public static CollectionItemInfo obtain(int rowIndex, int rowSpan, int columnIndex, boolean selected, int columnSpan) {
        // The platform takes columnSpan before heading and selected; heading is always false here.
        return new CollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
