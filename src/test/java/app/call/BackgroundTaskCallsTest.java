/*
 * Runs three more BackgroundTask variants, chosen by the last constructor argument. Variant 1
 * posts notifications from an array of ids, variant 2 deletes the rows of cancelled work from both
 * databases, and variant 3 answers an incoming call through CallCoordinator and reports a failure
 * in a toast.
 */
package app.call;

import static org.junit.Assert.*;

import android.app.*;
import androidx.work.impl.WorkDatabase_Impl;
import app.holder.BitmapTarget;
import chat.delta.rpc.Rpc;
import coordinator.CallCoordinator;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import storage.AccountDatabase;
import work.WorkRequest;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskCallsTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notifies() {
        Activity a = Robolectric.setupActivity(Activity.class);
        // (1L << 32) + 3 has the same low 32 bits as 3, and three ids are expected to leave only
        // two notifications.
        new BackgroundTask(new Long[] {3L, (1L << 32) + 3, 4L}, a, new ArrayList<>(), "T", 1).run();
        assertEquals(2, Shadows.shadowOf(a.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void removesWork() {
        WorkDatabase_Impl wd = new WorkDatabase_Impl(app);
        AccountDatabase ad = new AccountDatabase();
        // Each table starts with one row for a and one for b.
        ad.db.execSQL("INSERT INTO work VALUES ('a', 't'), ('b', 'u')");
        wd.db.execSQL("INSERT INTO dependency VALUES ('a', 'p'), ('b', 'p')");
        // The BitmapTarget carries tag "t", which only request a has; each table must end with a
        // single row left.
        new BackgroundTask(List.of(new WorkRequest("a", "t"), new WorkRequest("b", "u")), new BitmapTarget("t"), ad, wd, 2).run();
        assertEquals(1, ad.db.rawQuery("SELECT * FROM work", null).getCount());
        assertEquals(1, wd.db.rawQuery("SELECT * FROM dependency", null).getCount());
    }

    @Test
    public void acceptsCall() {
        Rpc rpc = new Rpc();
        // Registers call 7 with no answer yet, so accepting it has an entry to fill in.
        rpc.calls.put(7, null);
        CallCoordinator c = new CallCoordinator(app, rpc);
        new BackgroundTask(c, 7, 1, "sdp", 3).run();
        // Accepting call 7 stores the sdp under its id. Call 8 was never registered, so the second
        // task ends in a failure toast that names the id.
        assertEquals("sdp", rpc.calls.get(7));
        new BackgroundTask(c, 8, 1, "sdp", 3).run();
        assertEquals("Failed to answer call: No incoming call 8", ShadowToast.getTextOfLatestToast());
    }
}
