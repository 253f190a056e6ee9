/*
 * Keeps the commands granted to a controller in an insertion-ordered set, filled from the
 * constructor's arguments; EMPTY grants none.
 */
package app.control;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

// The session commands granted to a controller.
public final class SessionCommands {
    public static final SessionCommands EMPTY = new SessionCommands();
    public final CommandSet commands = new CommandSet();

    public SessionCommands(SessionCommand... granted) {
        // A repeated action is kept once, the first instance winning, since equality ignores the
        // extras.
        Collections.addAll(commands, granted);
    }

    public static final class CommandSet extends LinkedHashSet<SessionCommand> {
        public Iterator<SessionCommand> commandIterator() {
            return iterator();
        }
    }
}
