/*
 * Checks that PreferenceViewHolder keeps a view it found when built, even after the view leaves
 * the row. It also checks that a lookup that found nothing is not cached, so a view added later
 * under that id is still found.
 */
package app.ui;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PreferenceViewHolderUiTest {
    @Test
    public void cachesFoundViewsOnly() {
        var c = RuntimeEnvironment.getApplication();
        var row = new LinearLayout(c);
        var widgets = new View(c);
        widgets.setId(0x7f0a01b3);
        row.addView(widgets);
        var holder = new PreferenceViewHolder(row);
        row.removeView(widgets);
        assertSame(widgets, holder.findViewByIdCached(0x7f0a01b3));
        assertNull(holder.findViewByIdCached(42));
        var late = new View(c);
        late.setId(42);
        row.addView(late);
        assertSame(late, holder.findViewByIdCached(42));
    }
}
