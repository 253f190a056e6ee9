package app.fragments;

import android.content.Context;

// Message actions of a conversation screen, such as resending.
public final class ConversationActions {
    public final Context context;

    public ConversationActions(Context context) {
        this.context = context;
    }
}
