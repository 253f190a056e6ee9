package org.thoughtcrime.securesms.relay;

import android.app.Activity;

import chat.delta.rpc.Rpc;
import dialogs.SpinnerDialog;

// Edits a relay (transport) of an account and saves it over RPC.
public final class EditRelayActivity extends Activity {
    /**
     * Each activity instance creates its own Rpc when constructed.
     */
    public Rpc rpc = new Rpc();
    public int accountId;
    public boolean cancelled;
    public SpinnerDialog progressDialog;
}
