/*
 * Runs main-thread work chosen by kind; only kind 2 acts and any other kind does nothing.
 */
package app.support;

import android.widget.Toast;

import app.fragments.ConversationActions;
import com.b44t.messenger.DcContext;

// Main-thread work; kind 2 reports a resend result.
public final class UiTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final DcContext dcContext;
    public final boolean ok;

    public UiTask(int kind, Object owner, DcContext dcContext, boolean ok) {
        this.kind = kind;
        this.owner = owner;
        this.dcContext = dcContext;
        this.ok = ok;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // A failed resend shows the core's reason.
                if (!ok) {
                    // For kind 2, owner must be a ConversationActions, whose context hosts the
                    // toast. lastError supplies the long toast's text, and a successful resend
                    // shows nothing.
                    Toast.makeText(((ConversationActions) owner).context, dcContext.lastError, Toast.LENGTH_LONG).show();
                }
        }
    }
}
