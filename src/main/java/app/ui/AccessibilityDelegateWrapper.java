/*
 * Adds accessibility behaviour to several unrelated widgets and picks the behaviour by an integer
 * type given at construction, casting target to the matching widget or holder. Event population,
 * node-info setup and action handling all switch on the same type, so a type value must refer to
 * the same target class in all three methods. Except for type 0, node setup first lets the
 * platform delegate fill in the standard fields, then adds checkable, checked, dismissable, scroll
 * or collection-position details. The pager type also turns scroll-forward and scroll-backward
 * actions into page changes.
 */
package app.ui;

import accessibility.AccessibilityDelegateCompat;
import nodeinfo.AccessibilityNodeInfoCompat;
import nodeinfo.CollectionItemInfo;
import adapters.PagerAdapter;
import pager.PagerAdapterHolder;
import dialogs.NavigationMenuItemHolder;
import toggle.ToggleHandler;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

/**
 * Targets by type: 0 a recycler delegate, 1 a navigation menu item holder, 2 a button toggle
 * group, 3 a view pager, 4 a checkable image button, 5 a navigation menu item view, 6 a date
 * picker, 7 a toggle handler. Any other value gets the default behaviour in each method.
 */
public final class AccessibilityDelegateWrapper extends AccessibilityDelegateCompat {
    public final int type;
    public final Object target;

    public AccessibilityDelegateWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 3:
                ViewPager viewPager = (ViewPager) this.target;
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName(ViewPager.class.getName());
                PagerAdapterHolder pagerAdapterHolder = viewPager.adapter;
                boolean scrollable = false;
                // The pager counts as scrollable only when its adapter has more than one page. A
                // null adapter or a single page makes it not scrollable.
                if (pagerAdapterHolder != null && ((PagerAdapter) pagerAdapterHolder).pages.length > 1) {
                    scrollable = true;
                }
                accessibilityEvent.setScrollable(scrollable);
                // Count and indices are set only for scroll events when an adapter exists. From
                // and to both equal the current page, so page 2 of 5 reports count 5 with from and
                // to both 2.
                if (accessibilityEvent.getEventType() != AccessibilityEvent.TYPE_VIEW_SCROLLED || viewPager.adapter == null) {
                    return;
                }
                accessibilityEvent.setItemCount(((PagerAdapter) viewPager.adapter).pages.length);
                accessibilityEvent.setFromIndex(viewPager.currentItem);
                accessibilityEvent.setToIndex(viewPager.currentItem);
                return;
            case 4:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                // Type 4 adds the button's checked state to the event.
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).checked);
                return;
            default:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat safeAccessibilityNodeInfo) {
        // platformDelegate is the standard View delegate that types 1 to 7 and the default call
        // first.
        View.AccessibilityDelegate accessibilityDelegate = this.platformDelegate;
        switch (this.type) {
            case 0:
                RecyclerDelegate recyclerDelegate = (RecyclerDelegate) this.target;
                // Type 0 passes node setup to the wrapped recycler delegate instead of the
                // platform delegate.
                recyclerDelegate.delegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo);
                RecyclerView recyclerView = recyclerDelegate.recyclerView;
                // Throws NullPointerException here if the delegate has no recycler view.
                recyclerView.getClass();
                RecyclerViewHolder viewHolder = RecyclerView.getChildViewHolderInt(view);
                // A view with no view holder gives position -1, and that value is still passed to
                // select.
                int position = viewHolder != null ? viewHolder.getPosition() : -1;
                RecyclerAdapter adapter = recyclerView.getAdapter();
                // Only adapters that implement SelectableAdapter receive the position.
                if (adapter instanceof SelectableAdapter) {
                    ((SelectableAdapter) adapter).select(position);
                    return;
                }
                return;
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                // Dismiss is offered only while the holder is dismissable. Otherwise the node is
                // explicitly marked not dismissable.
                if (((NavigationMenuItemHolder) this.target).dismissable) {
                    safeAccessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
                    safeAccessibilityNodeInfo.node.setDismissable(true);
                    return;
                } else {
                    safeAccessibilityNodeInfo.node.setDismissable(false);
                    return;
                }
            case 2:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                // index counts only the visible MaterialButton children before this view, so
                // hidden buttons and other views do not shift it. Children [button, hidden button,
                // text, this] give index 1. It stays -1 if the view is not found or is not a
                // MaterialButton.
                int index = -1;
                if (view instanceof MaterialButton) {
                    int buttonIndex = 0;
                    for (int childIndex = 0; childIndex < materialButtonToggleGroup.getChildCount(); childIndex++) {
                        if (materialButtonToggleGroup.getChildAt(childIndex) == view) {
                            index = buttonIndex;
                            break;
                        }
                        if (materialButtonToggleGroup.getChildAt(childIndex) instanceof MaterialButton && materialButtonToggleGroup.isChildVisible(childIndex)) {
                            buttonIndex++;
                        }
                    }
                }
                // The item info carries the computed index and the button's checked flag. The cast
                // means this type needs view to be a MaterialButton.
                safeAccessibilityNodeInfo.setCollectionItemInfo(CollectionItemInfo.obtain(0, 1, index, ((MaterialButton) view).checked, 1));
                return;
            case 3:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                safeAccessibilityNodeInfo.setClassName(ViewPager.class.getName());
                ViewPager viewPager = (ViewPager) this.target;
                PagerAdapterHolder pagerAdapterHolder = viewPager.adapter;
                safeAccessibilityNodeInfo.setScrollable(pagerAdapterHolder != null && ((PagerAdapter) pagerAdapterHolder).pages.length > 1);
                // Each scroll action is added only if the pager can move in that direction, so the
                // first page gets only forward.
                if (viewPager.canScrollHorizontally(1)) {
                    safeAccessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                }
                if (viewPager.canScrollHorizontally(-1)) {
                    safeAccessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
                    return;
                }
                return;
            case 4:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.target;
                safeAccessibilityNodeInfo.node.setCheckable(checkableImageButton.checkable);
                safeAccessibilityNodeInfo.node.setChecked(checkableImageButton.checked);
                return;
            case 5:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                safeAccessibilityNodeInfo.node.setCheckable(((NavigationMenuItemView) this.target).checkable);
                return;
            case 6:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                com.google.android.material.datepicker.MaterialDatePicker datePicker = (com.google.android.material.datepicker.MaterialDatePicker) this.target;
                // The description switches between two string resources depending on whether the
                // calendar view is visible.
                safeAccessibilityNodeInfo.setContentDescription(datePicker.calendarView.getVisibility() == View.VISIBLE ? datePicker.getString(2131952400) : datePicker.getString(2131952398));
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                // The default type always offers dismiss and marks the node dismissable.
                safeAccessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
                safeAccessibilityNodeInfo.node.setDismissable(true);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (this.type) {
            case 0:
                // Type 0 leaves every action to the wrapped recycler delegate.
                return ((RecyclerDelegate) this.target).delegate.performAccessibilityAction(view, action, bundle);
            case 1:
                if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
                    NavigationMenuItemHolder navigationMenuItemHolder = (NavigationMenuItemHolder) this.target;
                    // Dismiss is handled here only for a dismissable holder. Every other case goes
                    // to the base class.
                    if (navigationMenuItemHolder.dismissable) {
                        navigationMenuItemHolder.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, action, bundle);
            case 3:
                ViewPager viewPager = (ViewPager) this.target;
                // The base class tries first. If it does not handle the action, the pager moves
                // one page in the requested direction, so forward on page 3 goes to page 4. It
                // returns false when it cannot move or the action is neither scroll.
                boolean handled = super.performAccessibilityAction(view, action, bundle);
                boolean result = true;
                if (!handled) {
                    if (action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD && viewPager.canScrollHorizontally(-1)) {
                            viewPager.setCurrentItem(viewPager.currentItem - 1);
                            return result;
                        }
                    } else if (viewPager.canScrollHorizontally(1)) {
                        viewPager.setCurrentItem(viewPager.currentItem + 1);
                        return result;
                    }
                    result = false;
                }
                return result;
            case 7:
                if (action != AccessibilityNodeInfo.ACTION_DISMISS) {
                    return super.performAccessibilityAction(view, action, bundle);
                }
                ((ToggleHandler) this.target).dismiss(3);
                return true;
            default:
                return super.performAccessibilityAction(view, action, bundle);
        }
    }
}
