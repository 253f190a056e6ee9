// Stand-in for a messaging-core contact: its name and when it was last seen.
package com.b44t.messenger;

public final class DcContact {
    public final String name;
    public final long lastSeen;

    public DcContact(String name, long lastSeen) {
        this.name = name;
        this.lastSeen = lastSeen;
    }

    // Seen within the last ten minutes.
    public boolean wasSeenRecently() {
        return System.currentTimeMillis() - lastSeen < 600_000;
    }
}
