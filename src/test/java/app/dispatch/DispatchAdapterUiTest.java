package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.Matrix;
import app.layer.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks DispatchAdapter variants used as layer visitors, which save, restore and reset a layer's
 * value and set or clear bit 4 of its default flags. It also checks that scale applies a pre-scale
 * to a Matrix.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterUiTest {
    @Test
    public void visitSavesRestoresResetsAndFlags() {
        var root = new Layer(null, 0);
        LayerState s = root.state;
        s.value = 5;
        // Trace: variant 11 saves 5, the value is changed to 7, and variant 0 restores 5. Variant
        // 8 then resets it to 0.
        root.accept(new DispatchAdapter(11));
        s.value = 7;
        root.accept(new DispatchAdapter(0));
        assertEquals(5, s.value);
        root.accept(new DispatchAdapter(8));
        assertEquals(0, s.value);
        // Variant 10 clears bit 4 of the default flags and variant 9 sets it again.
        root.accept(new DispatchAdapter(10));
        assertEquals(0, s.defaultFlags & 4);
        root.accept(new DispatchAdapter(9));
        assertEquals(4, s.defaultFlags & 4);
    }

    @Test
    public void scalePreScales() {
        var m = new Matrix();
        m.setTranslate(10, 0);
        // A pre-scale applies before the existing translation, so x = 1 becomes 2 and then 12.
        // Scaling after the translation would give 22.
        new DispatchAdapter(0).scale(2, m);
        float[] p = {1, 0};
        m.mapPoints(p);
        assertEquals(12, p[0], 0);
    }
}
