/*
 * Turns an action id, fixed at construction, into one operation on the host controller's session
 * when executed. Ids 0 through 10 each map to a player call or a resume helper. Any other id hands
 * the info back to the session's handle method.
 */
package app.control;

import callback.Listener;
import data.Payload;
import java.util.Objects;
import session.tasks.PlaybackActions;
import results.Results;

public final class ActionDispatcher implements Command {
    /**
     * Chooses the branch in execute; ids outside 0 to 10 fall to the default branch.
     */
    public final int actionId;
    public final Controller host;

    public ActionDispatcher(Controller host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public void execute(ControllerInfo info) {
        switch (actionId) {
            case 0: {
                Session session = host.session;
                SessionPlayer player = session.player;
                // Pauses only when a player exists and reports command 1 available; otherwise this
                // id does nothing.
                if (player != null && player.isCommandAvailable(1)) {
                    player.pause();
                }
                return;
            }
            case 1: {
                Session session = host.session;
                SessionPlayer player = session.player;
                // Resumes when PlaybackActions.canResume allows it for this player and the
                // session's playIfSuppressed flag; otherwise it pauses under the same guard as id
                // 0.
                if (PlaybackActions.canResume(player, session.playIfSuppressed)) {
                    PlaybackActions.resume(player);
                } else if (player != null && player.isCommandAvailable(1)) {
                    player.pause();
                }
                return;
            }
            case 2: {
                Session session = host.session;
                // Acts only when the player has media. The listener is read before forward but
                // null-checked after it, so a null listener throws only once the info was already
                // forwarded. The completed result with code -6 is not reached in that case.
                if (session.player.getMedia() != null) {
                    Listener listener = session.listener;
                    session.forward(info);
                    Objects.requireNonNull(listener);
                    Results.completed(new CommandResult(-6));
                }
                return;
            }
            case 3:
                host.session.player.skipNext();
                return;
            case 4:
                host.session.player.skipPrevious();
                return;
            case 5:
                host.session.player.seekForward();
                return;
            case 6:
                host.session.player.rewind();
                return;
            case 7:
                host.session.player.stop();
                return;
            case 8:
                host.session.player.repeat();
                return;
            case 9:
                host.session.player.shuffle();
                return;
            case 10:
                host.session.player.toggleRepeat();
                return;
            default:
                // Passes the info on to the session with true instead of ignoring it.
                host.session.handle(info, true);
                return;
        }
    }

    // The payload is not used; this form always dispatches action 2.
    public ActionDispatcher(Controller host, Payload payload) {
        this.actionId = 2;
        this.host = host;
    }
}
