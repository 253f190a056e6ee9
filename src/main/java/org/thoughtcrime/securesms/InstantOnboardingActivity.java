package org.thoughtcrime.securesms;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Chronometer;

import com.b44t.messenger.DcContext;
import dialogs.SpinnerDialog;

// Creates a profile, then an account from a scanned QR code; creationTracker times the creation.
public final class InstantOnboardingActivity extends Activity {
    public DcContext dcContext = new DcContext();
    public Chronometer creationTracker;
    public String qrData;
    public SpinnerDialog progressDialog;
    /**
     * Read on the UI thread when creation ends, so a late result gets dropped.
     */
    public boolean creationCancelled;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Made here rather than at field initialisation, because a Chronometer needs the created
        // activity as its context.
        creationTracker = new Chronometer(this);
    }
}
