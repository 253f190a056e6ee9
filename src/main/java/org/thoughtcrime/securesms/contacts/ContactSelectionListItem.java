/*
 * LinearLayout row, horizontal by default, holding an Avatar and a name TextView in that order.
 * The Avatar's setAvatar sets the recipient's display name as its content description and makes
 * the view clickable only when quickContact is true. Being seen recently maps to the activated
 * state.
 */
package org.thoughtcrime.securesms.contacts;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recipients.ContactInfo;

// A row of the contact picker: avatar and name.
public final class ContactSelectionListItem extends LinearLayout {
    public final Avatar avatar;
    public final TextView nameView;
    public Object glideRequests;

    public ContactSelectionListItem(Context context) {
        super(context);
        addView(avatar = new Avatar(context));
        addView(nameView = new TextView(context));
    }

    // A recipient's picture; being seen recently shows as the activated state.
    public static final class Avatar extends ImageView {
        public Avatar(Context context) {
            super(context);
        }

        public void setAvatar(Object requests, ContactInfo recipient, boolean quickContact) {
            setContentDescription(recipient.getDisplayName());
            setClickable(quickContact);
        }

        public void setSeenRecently(boolean seen) {
            setActivated(seen);
        }
    }
}
