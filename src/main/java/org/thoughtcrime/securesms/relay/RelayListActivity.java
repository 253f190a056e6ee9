/*
 * Activity holding one relay adapter, created with the activity and never replaced.
 */
package org.thoughtcrime.securesms.relay;

import android.app.Activity;

import app.relay.RelayAdapter;

// Lists an account's relays.
public final class RelayListActivity extends Activity {
    public final RelayAdapter adapter = new RelayAdapter();
}
