package app.dispatch;

import static org.junit.Assert.*;

import analytics.SessionStats;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A single test that passes only if one of its calls throws ClassCastException.
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedValueAnalyticsTest {
    /**
     * Which call throws is not checked, and no line after the throwing call runs.
     */
    @Test(expected = ClassCastException.class)
    public void createAndInvoke() {
        assertEquals("v", new TaggedValue("v").create(null));
        new TaggedValue("v").invoke(new SessionStats());
        new TaggedValue(null, "v", 0, 0).invoke(new UsageTracker());
        new TaggedValue(null, "v", 0, 0).invoke(new SessionStats());
    }
}
