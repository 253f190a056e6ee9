package insets;

import android.view.WindowInsets;

// Window insets of a view over the platform's; the sides are the system window insets.
public final class ViewInsets {
    public final WindowInsets impl;

    public ViewInsets(WindowInsets impl) {
        this.impl = impl;
    }

    public int getLeft() {
        return impl.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.getSystemWindowInsetBottom();
    }

    /**
     * Returns a new wrapper; this one and its platform insets stay unchanged. Sides go left, top,
     * right, bottom.
     */
    public ViewInsets replaceInsets(int left, int top, int right, int bottom) {
        return new ViewInsets(impl.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
