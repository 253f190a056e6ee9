// Stand-in for the messaging-core context: keeps chat members, messages, config and imports.
package com.b44t.messenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DcContext {
    public final Map<Integer, List<Integer>> chats = new HashMap<>();
    public final Set<Integer> msgs = new HashSet<>();
    public final List<Integer> resent = new ArrayList<>();
    public final Map<String, String> config = new HashMap<>();
    public String lastError;
    public int imexWhat;
    public String imexPath;

    List<Integer> members(int chatId) {
        return chats.computeIfAbsent(chatId, k -> new ArrayList<>());
    }

    public int[] getChatContacts(int chatId) {
        return members(chatId).stream().mapToInt(Integer::intValue).toArray();
    }

    public void addContactToChat(int chatId, int contactId) {
        if (!members(chatId).contains(contactId)) members(chatId).add(contactId);
    }

    public void removeContactFromChat(int chatId, int contactId) {
        members(chatId).remove((Integer) contactId);
    }

    // Fails, keeping the reason as the last error, when any id is not a known message.
    public boolean resendMsgs(int[] ids) {
        for (int id : ids) {
            if (!msgs.contains(id)) {
                lastError = "Unknown message " + id;
                return false;
            }
        }
        for (int id : ids) resent.add(id);
        return true;
    }

    public void imex(int what, String path) {
        // Only records the request; the core runs the import or export in the background.
        imexWhat = what;
        imexPath = path;
    }

    // A QR code "scheme:server" configures the account's server; other text is refused.
    public boolean setConfigFromQr(String qr) {
        int colon = qr == null ? -1 : qr.indexOf(':');
        if (colon < 1 || colon == qr.length() - 1) {
            lastError = "Bad QR code";
            return false;
        }
        config.put("server", qr.substring(colon + 1));
        return true;
    }
}
