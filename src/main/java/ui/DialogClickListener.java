/*
 * Handles dialog button clicks according to kind. Any kind other than 8 does nothing, and which
 * button was pressed is not used.
 */
package ui;

import android.content.DialogInterface;

import org.thoughtcrime.securesms.InstantOnboardingActivity;

// Dialog button handler; kind 8 cancels account creation.
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 8:
                // Kind 8 needs owner to be an InstantOnboardingActivity; any other owner fails the
                // cast.
                InstantOnboardingActivity activity = (InstantOnboardingActivity) owner;
                activity.creationCancelled = true;
                activity.creationTracker.stop();
                dialog.dismiss();
        }
    }
}
