// Stand-in for androidx.viewpager.widget.ViewPager: children laid out side by side, scrolled to the current item of the adapter.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

import adapters.PagerAdapter;
import pager.PagerAdapterHolder;

public class ViewPager extends ViewGroup {
    public PagerAdapterHolder adapter;
    public int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    /**
     * Jumps at once and notifies no listeners, unlike the library, which may smooth scroll and
     * reports page selection.
     */
    public void setCurrentItem(int item) {
        currentItem = Math.max(0, Math.min(item, count() - 1));
        scrollTo(currentItem * getWidth(), 0);
    }

    int count() {
        return adapter == null ? 0 : ((PagerAdapter) adapter).pages.length;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return direction < 0 ? currentItem > 0 : currentItem < count() - 1;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, bottom - top);
        }
        scrollTo(currentItem * width, 0);
    }
}
