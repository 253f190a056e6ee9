/*
 * Static wrappers that build platform route-discovery preferences, window-inset animation bounds
 * and animations, and set insets on a WindowInsets.Builder. The init and prepare methods have
 * empty bodies.
 */
package app.mediasession;

import android.graphics.Insets;
import android.media.RouteDiscoveryPreference;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import app.collect.ImmutableList;

public abstract class PlatformHelper {
    public static void init() {
    }

    public static RouteDiscoveryPreference.Builder createRouteDiscoveryBuilder(ImmutableList preferredFeatures) {
        // The false argument is the builder's active-scan flag.
        return new RouteDiscoveryPreference.Builder(preferredFeatures, false);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void prepare() {
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
