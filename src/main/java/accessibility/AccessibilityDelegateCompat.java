/*
 * Wraps a default View.AccessibilityDelegate so each callback gets the platform's standard
 * handling, unwrapping compat types where needed.
 */
package accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import nodeinfo.AccessibilityNodeInfoCompat;

// Accessibility delegate that forwards each call to the platform delegate.
public class AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate();

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        platformDelegate.onPopulateAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The platform takes the wrapped AccessibilityNodeInfo, so the compat wrapper's node is
        // passed on.
        platformDelegate.onInitializeAccessibilityNodeInfo(host, info.node);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Returns whether the platform handled the action.
        return platformDelegate.performAccessibilityAction(host, action, args);
    }
}
