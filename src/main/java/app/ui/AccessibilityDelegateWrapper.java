package app.ui;

import accessibility.AccessibilityDelegateCompat;
import nodeinfo.AccessibilityNodeInfoCompat;
import nodeinfo.CollectionItemInfo;
import adapters.PagerAdapter;
import pager.PagerAdapterHolder;
import dialogs.NavigationMenuItemHolder;
import toggle.ToggleHandler;
import toggle.ToggleView;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

/**
 * One delegate class for several widget kinds selected by type; the target's runtime type must
 * match that type.
 */
public final class AccessibilityDelegateWrapper extends AccessibilityDelegateCompat {
    public final int type;
    public final Object target;

    public AccessibilityDelegateWrapper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 3:
                ViewPager viewPager = (ViewPager) this.target;
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName(ViewPager.class.getName());
                PagerAdapterHolder pagerAdapterHolder = viewPager.adapter;
                boolean z = false;
                // Scrollable only with an adapter holding more than one page, so a single page is
                // reported as not scrollable.
                if (pagerAdapterHolder != null && ((PagerAdapter) pagerAdapterHolder).pages.length > 1) {
                    z = true;
                }
                accessibilityEvent.setScrollable(z);
                // Item count and indices are filled in only for scroll events (4096) and only when
                // an adapter is present.
                if (accessibilityEvent.getEventType() != 4096 || viewPager.adapter == null) {
                    return;
                }
                accessibilityEvent.setItemCount(((PagerAdapter) viewPager.adapter).pages.length);
                accessibilityEvent.setFromIndex(viewPager.currentItem);
                accessibilityEvent.setToIndex(viewPager.currentItem);
                return;
            case 4:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).checked);
                return;
            default:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat safeAccessibilityNodeInfo) {
        View.AccessibilityDelegate accessibilityDelegate = this.platformDelegate;
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                RecyclerDelegate recyclerDelegate = (RecyclerDelegate) obj;
                recyclerDelegate.delegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo);
                RecyclerView recyclerView = recyclerDelegate.recyclerView;
                recyclerView.getClass();
                RecyclerViewHolder viewHolder = RecyclerView.getChildViewHolderInt(view);
                // A view with no holder reports position -1 to a selectable adapter.
                int position = viewHolder != null ? viewHolder.getPosition() : -1;
                RecyclerAdapter adapter = recyclerView.getAdapter();
                if (adapter instanceof SelectableAdapter) {
                    ((SelectableAdapter) adapter).select(position);
                    return;
                }
                return;
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                // The dismiss action is offered only while the item is dismissable; otherwise the
                // node is explicitly marked not dismissable.
                if (((NavigationMenuItemHolder) obj).dismissable) {
                    safeAccessibilityNodeInfo.addAction(1048576);
                    safeAccessibilityNodeInfo.node.setDismissable(true);
                    return;
                } else {
                    safeAccessibilityNodeInfo.node.setDismissable(false);
                    return;
                }
            case 2:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;
                int i2 = MaterialButtonToggleGroup.DEF_STYLE_RES;
                int index = -1;
                if (view instanceof MaterialButton) {
                    int i3 = 0;
                    // The index counts only earlier children that are buttons passing the check,
                    // so hidden or skipped children do not shift the position. It stays -1 if the
                    // view is not found.
                    for (int i4 = 0; i4 < materialButtonToggleGroup.getChildCount(); i4++) {
                        if (materialButtonToggleGroup.getChildAt(i4) == view) {
                            index = i3;
                            break;
                        }
                        if (materialButtonToggleGroup.getChildAt(i4) instanceof MaterialButton && materialButtonToggleGroup.isChildVisible(i4)) {
                            i3++;
                        }
                    }
                }
                // The cast assumes the view is a MaterialButton even when the search above did not
                // run.
                safeAccessibilityNodeInfo.setCollectionItemInfo(CollectionItemInfo.obtain(0, 1, index, ((MaterialButton) view).checked, 1));
                return;
            case 3:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                safeAccessibilityNodeInfo.setClassName(ViewPager.class.getName());
                ViewPager viewPager = (ViewPager) obj;
                PagerAdapterHolder pagerAdapterHolder = viewPager.adapter;
                safeAccessibilityNodeInfo.setScrollable(pagerAdapterHolder != null && ((PagerAdapter) pagerAdapterHolder).pages.length > 1);
                // Forward and backward actions are added separately, so at an end page only one
                // direction is offered.
                if (viewPager.canScrollHorizontally(1)) {
                    safeAccessibilityNodeInfo.addAction(4096);
                }
                if (viewPager.canScrollHorizontally(-1)) {
                    safeAccessibilityNodeInfo.addAction(8192);
                    return;
                }
                return;
            case 4:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                safeAccessibilityNodeInfo.node.setCheckable(checkableImageButton.checkable);
                safeAccessibilityNodeInfo.node.setChecked(checkableImageButton.checked);
                return;
            case 5:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                safeAccessibilityNodeInfo.node.setCheckable(((NavigationMenuItemView) obj).checkable);
                return;
            case 6:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                com.google.android.material.datepicker.MaterialDatePicker datePicker = (com.google.android.material.datepicker.MaterialDatePicker) obj;
                safeAccessibilityNodeInfo.setContentDescription(datePicker.calendarView.getVisibility() == 0 ? datePicker.getString(2131952400) : datePicker.getString(2131952398));
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, safeAccessibilityNodeInfo.node);
                safeAccessibilityNodeInfo.addAction(1048576);
                safeAccessibilityNodeInfo.node.setDismissable(true);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (this.type) {
            case 0:
                return ((RecyclerDelegate) this.target).delegate.performAccessibilityAction(view, i, bundle);
            case 1:
                if (i == 1048576) {
                    NavigationMenuItemHolder navigationMenuItemHolder = (NavigationMenuItemHolder) this.target;
                    if (navigationMenuItemHolder.dismissable) {
                        navigationMenuItemHolder.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 3:
                ViewPager viewPager = (ViewPager) this.target;
                boolean handled = super.performAccessibilityAction(view, i, bundle);
                boolean z = true;
                // Scrolls a single page only when the base delegate did not handle the action and
                // the pager can move that way; otherwise it reports unhandled.
                if (!handled) {
                    if (i != 4096) {
                        if (i == 8192 && viewPager.canScrollHorizontally(-1)) {
                            viewPager.setCurrentItem(viewPager.currentItem - 1);
                            return z;
                        }
                    } else if (viewPager.canScrollHorizontally(1)) {
                        viewPager.setCurrentItem(viewPager.currentItem + 1);
                        return z;
                    }
                    z = false;
                }
                return z;
            case 7:
                // Only the dismiss action is handled here, closing with code 3; every other action
                // goes to the base delegate.
                if (i != 1048576) {
                    return super.performAccessibilityAction(view, i, bundle);
                }
                ((ToggleHandler) ((ToggleView) this.target)).dismiss(3);
                return true;
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
