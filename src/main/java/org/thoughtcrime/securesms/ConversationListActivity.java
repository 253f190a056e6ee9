package org.thoughtcrime.securesms;

import android.app.Activity;

// The chat list, shown once an account is ready.
public final class ConversationListActivity extends Activity {}
