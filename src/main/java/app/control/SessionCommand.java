package app.control;

import android.os.Bundle;

// A custom session command (code 0): its action and extras. Equal when code and action match.
public final class SessionCommand {
    public final int commandCode;
    public final String customAction;
    public final Bundle customExtras;

    public SessionCommand(String customAction, Bundle customExtras) {
        // Always 0 for commands built through this constructor.
        this.commandCode = 0;
        this.customAction = customAction;
        this.customExtras = customExtras;
    }

    @Override
    public boolean equals(Object o) {
        // Extras play no part: two commands with the same action and different extras are equal.
        return o instanceof SessionCommand && ((SessionCommand) o).commandCode == commandCode && ((SessionCommand) o).customAction.equals(customAction);
    }

    @Override
    public int hashCode() {
        // Uses only the fields equals compares, so equal commands hash alike.
        return customAction.hashCode() + commandCode;
    }
}
