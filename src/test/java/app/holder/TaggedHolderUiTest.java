/*
 * Checks three UI roles of TaggedHolder: combining transform matrices, turning gradient lists into
 * primitive arrays, and wrapping a content view in a popup window.
 */
package app.holder;

import static org.junit.Assert.*;

import android.graphics.Matrix;
import android.view.View;
import android.widget.PopupWindow;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import transform.TransformState;
import widget.PopupContentView;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderUiTest {
    @Test
    public void updateMatricesAppliesLocalFirst() {
        var h = new TaggedHolder(0);
        var s = new TransformState();
        s.matrix.setScale(2, 2);
        s.localMatrix.setTranslate(1, 0);
        // The local translate is applied before the scale, so (0,0) moves to (1,0) and then scales
        // to (2,0). The reverse order would give 1. second is left as identity.
        h.updateMatrices(null, s);
        float[] p = {0, 0};
        ((Matrix) h.first).mapPoints(p);
        assertEquals(2, p[0], 0);
        assertTrue(((Matrix) h.second).isIdentity());
    }

    @Test
    public void gradientTakesOnePositionPerColour() {
        // Three positions for two colours: the extra trailing position is dropped and both lists
        // become primitive arrays.
        var g = new TaggedHolder(new ArrayList<>(List.of(1, 2)), new ArrayList<>(List.of(0F, 0.3F, 1F)));
        assertArrayEquals(new int[] {1, 2}, (int[]) g.first);
        assertArrayEquals(new float[] {0F, 0.3F}, (float[]) g.second, 0);
    }

    @Test
    public void popupWrapsContentView() {
        var c = RuntimeEnvironment.getApplication();
        var content = new PopupContentView(c);
        // second holds the popup built around the content view, and that popup is not focusable.
        PopupWindow w = (PopupWindow) new TaggedHolder(c, content, new View(c)).second;
        assertSame(content, w.getContentView());
        assertFalse(w.isFocusable());
    }
}
