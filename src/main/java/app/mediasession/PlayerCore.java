package app.mediasession;

import app.dispatch.AnalyticsDispatcher;

// The player as its component callbacks see it: the flag of event 23, its listeners, its analytics.
public final class PlayerCore {
    public boolean sessionFlag;
    public final ListenerSet listeners = new ListenerSet();
    /**
     * Created with the core, so each player has its own dispatcher.
     */
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
}
