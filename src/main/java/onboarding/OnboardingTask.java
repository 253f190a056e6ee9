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
                InstantOnboardingActivity a = activity;
                boolean ok = a.dcContext.setConfigFromQr(a.qrData);
                a.runOnUiThread(() -> {
                    a.creationTracker.stop();
                    // A cancelled creation leaves the screen as the cancel button left it.
                    if (a.creationCancelled) return;
                    a.progressDialog.dismiss();
                    if (ok) {
                        a.startActivity(new Intent(a, ConversationListActivity.class));
                        a.finish();
                    } else {
                        Toast.makeText(a, R.string.failed_to_create_profile, Toast.LENGTH_LONG).show();
                    }
                });
        }
    }
}
