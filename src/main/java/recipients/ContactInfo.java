package recipients;

import com.b44t.messenger.DcContact;

// A recipient: its core contact, if any, and a name of its own that may be set later.
public final class ContactInfo {
    public final DcContact contact;
    public String name;

    public ContactInfo(DcContact contact, String name) {
        this.contact = contact;
        this.name = name;
    }

    // The own name wins, then the contact's; else empty.
    public synchronized String getDisplayName() {
        // An empty own name still wins, and both null gives an empty string.
        return name != null ? name : contact != null ? contact.name : "";
    }
}
