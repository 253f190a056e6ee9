/*
 * Exercises AccessibilityDelegateWrapper, where an integer type picks how it treats its target: a
 * recycler item, a dismissable dialog, a toggle-group button, a pager, a checkable button or menu
 * item, a date picker toggle, or a handler closed by dismiss. Each test calls init to build a
 * wrapper and fill the shared node n for a view, then checks n's actions and flags, performs
 * actions or populates events.
 */
package app.ui;

import static org.junit.Assert.*;

import accessibility.AccessibilityDelegateCompat;
import adapters.PagerAdapter;
import android.view.View;
import android.view.accessibility.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.*;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.internal.*;
import dialogs.NavigationMenuItemHolder;
import nodeinfo.AccessibilityNodeInfoCompat;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import recycler.RecyclerViewHolder;
import toggle.ToggleHandler;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityDelegateWrapperUiTest {
    final android.content.Context c = RuntimeEnvironment.getApplication();
    final AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();

    /**
     * Builds a wrapper for target with the given type and lets it fill n through a compat wrapper,
     * so later checks read n itself.
     */
    AccessibilityDelegateWrapper init(Object target, int type, View v) {
        var w = new AccessibilityDelegateWrapper(target, type);
        w.onInitializeAccessibilityNodeInfo(v, new AccessibilityNodeInfoCompat(n));
        return w;
    }

    /**
     * True when action shares a bit with n's actions, which for the single-bit action values used
     * here means n offers it.
     */
    boolean has(int action) {
        return (n.getActions() & action) != 0;
    }

    @Test
    public void recyclerItemSelectsItsPosition() {
        var list = new RecyclerView(c);
        var a = new SelectableAdapter();
        list.adapter = a;
        var item = new View(c);
        // The holder itself is dropped after setting position 4, so the delegate has to reach it
        // again from item for the adapter to select 4.
        new RecyclerViewHolder(item).position = 4;
        init(new RecyclerDelegate(list, new AccessibilityDelegateCompat()), 0, item);
        assertEquals(4, a.selected);
    }

    @Test
    public void dismissableItemCancels() {
        var d = new NavigationMenuItemHolder(c);
        d.show();
        var v = new View(c);
        var w = init(d, 1, v);
        // 1048576 is the framework's dismiss action; type 1 must both offer it and mark the node
        // dismissable while the target is showing.
        assertTrue(has(1048576) && n.isDismissable());
        assertTrue(w.performAccessibilityAction(v, 1048576, null));
        assertFalse(d.isShowing());
        d.dismissable = false;
        // n still holds the flags from the first init, so with dismissable off the wrapper must
        // clear the flag itself, and performing dismiss must return false.
        assertFalse(init(d, 1, v).performAccessibilityAction(v, 1048576, null) || n.isDismissable());
    }

    @Test
    public void toggleIndexSkipsHiddenButtons() {
        var g = new MaterialButtonToggleGroup(c);
        var b = new MaterialButton(c);
        g.addView(new MaterialButton(c));
        g.addView(new MaterialButton(c));
        g.addView(b);
        // Hiding the first button leaves b second among the visible buttons, so its column index
        // is 1, not its child index 2.
        g.getChildAt(0).setVisibility(View.GONE);
        b.checked = true;
        init(g, 2, b);
        assertEquals(1, n.getCollectionItemInfo().getColumnIndex());
        assertTrue(n.getCollectionItemInfo().isSelected());
    }

    @Test
    public void pagerScrollsOnePage() {
        var p = new ViewPager(c);
        p.adapter = new PagerAdapter("a", "b", "c");
        var w = init(p, 3, p);
        // With three pages and the current item at 0, only forward scrolling (4096) is offered,
        // not backward (8192).
        assertTrue(n.isScrollable() && has(4096) && !has(8192));
        assertTrue(w.performAccessibilityAction(p, 4096, null));
        AccessibilityEvent e = AccessibilityEvent.obtain(4096);
        w.onPopulateAccessibilityEvent(p, e);
        assertEquals(3, e.getItemCount());
        // Scrolling forward moves to page 1, so the scrolled event reports all three pages with 1
        // as its from index.
        assertEquals(1, e.getFromIndex());
    }

    @Test
    public void checkableButtonAndMenuItemReportState() {
        var b = new CheckableImageButton(c);
        b.checked = true;
        AccessibilityEvent e = AccessibilityEvent.obtain(1);
        init(b, 4, b).onPopulateAccessibilityEvent(b, e);
        assertTrue(n.isCheckable() && n.isChecked() && e.isChecked());
        var v = new NavigationMenuItemView(c);
        init(v, 5, v);
        // n is still checkable from the button, so type 5 on a menu item view must clear the flag.
        assertFalse(n.isCheckable());
    }

    @Test
    public void datePickerToggleDescription() {
        var cal = new View(c);
        init(new MaterialDatePicker(c, cal), 6, cal);
        // The description depends on whether cal is visible; both sides go through getString, so
        // only the chosen resource matters.
        assertEquals(c.getString(0x7f130310), n.getContentDescription());
        cal.setVisibility(View.GONE);
        init(new MaterialDatePicker(c, cal), 6, cal);
        assertEquals(c.getString(0x7f13030e), n.getContentDescription());
    }

    @Test
    public void defaultOffersDismissAndSevenClosesWithCodeThree() {
        var bar = new View(c);
        var h = new ToggleHandler(bar);
        // Type 7 offers dismiss, and performing it closes the handler with reason 3.
        assertTrue(init(h, 7, bar).performAccessibilityAction(bar, 1048576, null));
        assertTrue(has(1048576) && n.isDismissable());
        assertEquals(3, h.reason);
    }
}
