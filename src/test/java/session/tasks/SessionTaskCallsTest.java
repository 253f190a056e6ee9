/*
 * Checks that SessionTask type 2 binds a contact to a ContactSelectionListItem: after run, the
 * avatar is activated and the name view shows the contact's name.
 */
package session.tasks;

import static org.junit.Assert.*;

import com.b44t.messenger.DcContact;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.thoughtcrime.securesms.contacts.ContactSelectionListItem;
import recipients.ContactInfo;

@RunWith(RobolectricTestRunner.class)
public class SessionTaskCallsTest {
    @Test
    public void binds() {
        ContactSelectionListItem item = new ContactSelectionListItem(RuntimeEnvironment.getApplication());
        new SessionTask(2, item, new ContactInfo(new DcContact("Ann", System.currentTimeMillis()), null)).run();
        assertTrue(item.avatar.isActivated());
        assertEquals("Ann", item.nameView.getText().toString());
    }
}
