/*
 * Covers kind 3 of BooleanSetterRunnable, which handles the result of profile creation on the
 * onboarding activity, and kind 4, which sets the relay-usage flag on a call connection's
 * coordinator.
 */
package app.call;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import callcore.CallConnection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.thoughtcrime.securesms.*;
import org.thoughtcrime.securesms.calls.CallService;

@RunWith(RobolectricTestRunner.class)
public class BooleanSetterRunnableCallsTest {
    InstantOnboardingActivity a = Robolectric.setupActivity(InstantOnboardingActivity.class);

    @Test
    public void profileFailed() {
        // A false result shows the failed-to-create-profile string as a toast.
        new BooleanSetterRunnable(a, false, 3).run();
        assertEquals(a.getString(R.string.failed_to_create_profile), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileCreated() throws Exception {
        // Sets qrData before the success path runs.
        a.qrData = "qr:relay.example";
        new BooleanSetterRunnable(a, true, 3).run();
        assertTrue(a.progressDialog.isShowing());
        // The activity finishes some time after success. The loop polls at most 200 times, 10 ms
        // apart, idling the main looper each time, so it waits for about two seconds at most.
        for (int i = 0; i < 200 && !a.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(ConversationListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void relayUsage() {
        CallService s = Robolectric.setupService(CallService.class);
        // With kind 4 and true, the call service's coordinator ends with relayUsage set to true.
        new BooleanSetterRunnable(new CallConnection(s), true, 4).run();
        assertEquals(true, s.callCoordinator.relayUsage.value);
    }
}
