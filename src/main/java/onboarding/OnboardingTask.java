/*
 * Kind 0 configures the account from the activity's QR data on the calling thread. It then moves
 * to the UI thread to stop the timer and, unless creation was cancelled, dismiss the dialog. On
 * success it opens the chat list and finishes; on failure it shows a toast. Other kinds do
 * nothing.
 */
package onboarding;

import android.content.Intent;
import android.widget.Toast;

import org.thoughtcrime.securesms.ConversationListActivity;
import org.thoughtcrime.securesms.InstantOnboardingActivity;
import org.thoughtcrime.securesms.R;

// Off-main-thread onboarding work; kind 0 creates the account from the scanned QR data.
public final class OnboardingTask implements Runnable {
    public final InstantOnboardingActivity activity;
    public final int kind;

    public OnboardingTask(InstantOnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // ok is effectively final, so the UI-thread lambda can capture it.
                boolean ok = activity.dcContext.setConfigFromQr(activity.qrData);
                activity.runOnUiThread(() -> {
                    activity.creationTracker.stop();
                    // A cancelled creation leaves the screen as the cancel button left it.
                    if (activity.creationCancelled) return;
                    activity.progressDialog.dismiss();
                    if (ok) {
                        activity.startActivity(new Intent(activity, ConversationListActivity.class));
                        activity.finish();
                    } else {
                        Toast.makeText(activity, R.string.failed_to_create_profile, Toast.LENGTH_LONG).show();
                    }
                });
        }
    }
}
