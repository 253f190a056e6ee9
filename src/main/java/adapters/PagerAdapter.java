package adapters;

import pager.PagerAdapterHolder;

// Pager adapter over a fixed array of pages.
public class PagerAdapter implements PagerAdapterHolder {
    public final Object[] pages;

    /**
     * Pages keep argument order; the array is stored, not copied.
     */
    public PagerAdapter(Object... pages) {
        this.pages = pages;
    }
}
