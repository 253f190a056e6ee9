/*
 * Deferred analytics dispatch: each run reaches the dispatcher through the target's listener and
 * its player, then sends one event id with a newly built event object, chosen by selector. The
 * table is 0→1029, 1→1031, 2→1008, 3→1012, 4→1007, 5→1014, 6→1009, 7→1010, 8→1011 and anything
 * else→1032. Constructors fix the selector through their signature, except the one taking an
 * Object, which receives it explicitly; no argument besides the target is kept.
 */
package app.call;

import app.dispatch.AnalyticsDispatcher;
import app.dispatch.DispatchAdapter;
import app.dispatch.DispatchEvent;
import app.holder.ListenerHandle;
import app.mediasession.PlayerCallbackBridge;
import app.mediasession.PlayerEvent;
import app.mediasession.ReuseEvaluation;
import media.TrackFormat;

public final class DispatchRunnable implements Runnable {
    /**
     * Only 0 through 8 have their own case, so any other value, including a negative one, sends id
     * 1032.
     */
    public final int selector;
    /**
     * Its listener must be a PlayerCallbackBridge, or run throws ClassCastException.
     */
    public final ListenerHandle target;

    // Constructor 1: selector 8
    public DispatchRunnable(ListenerHandle target, int unusedParam1,
                            long unusedParam2, long unusedParam3) {
        // The int and both long arguments are dropped, so a later run always sends id 1011.
        this.selector = 8;
        this.target = target;
    }

    // Constructor 2: Object param + explicit selector
    public DispatchRunnable(ListenerHandle target, Object unusedParam, int selector) {
        // Selectors 0, 1, 3, 4, 5 and values outside 0 to 8 can be reached only through this
        // constructor.
        this.selector = selector;
        this.target = target;
    }

    // Constructor 3: 4 parameters (selector 2)
    public DispatchRunnable(ListenerHandle target, String unusedParam1,
                            long unusedParam2, long unusedParam3) {
        // Differs from the first constructor only by its String first parameter, which picks
        // selector 2 and id 1008 instead of 8.
        this.selector = 2;
        this.target = target;
    }

    // Constructor 4: format + reuse evaluation (selector 6)
    public DispatchRunnable(ListenerHandle target, TrackFormat unusedParam, ReuseEvaluation unusedParam2) {
        // The format and evaluation are discarded; a later run sends id 1009.
        this.selector = 6;
        this.target = target;
    }

    // Constructor 5: single long param (selector 7)
    public DispatchRunnable(ListenerHandle target, long unusedParam) {
        // The long is discarded; a later run sends id 1010.
        this.selector = 7;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case reads the event time when run executes, not when the runnable was built.
        switch (selector) {
            case 0:
                PlayerCallbackBridge mediaSession0 = (PlayerCallbackBridge) target.listener;
                AnalyticsDispatcher dispatch0 = mediaSession0.player.analytics;
                // Cases 0 and 2 are the only ones that build a PlayerEvent.
                dispatch0.dispatch(dispatch0.eventTime(), 1029, new PlayerEvent(26));
                break;
            case 1:
                PlayerCallbackBridge mediaSession1 = (PlayerCallbackBridge) target.listener;
                AnalyticsDispatcher dispatch1 = mediaSession1.player.analytics;
                dispatch1.dispatch(dispatch1.eventTime(), 1031, new DispatchEvent(22));
                break;
            case 2:
                PlayerCallbackBridge mediaSession2 = (PlayerCallbackBridge) target.listener;
                AnalyticsDispatcher dispatch2 = mediaSession2.player.analytics;
                dispatch2.dispatch(dispatch2.eventTime(), 1008, new PlayerEvent(10));
                break;
            case 3:
                PlayerCallbackBridge mediaSession3 = (PlayerCallbackBridge) target.listener;
                AnalyticsDispatcher dispatch3 = mediaSession3.player.analytics;
                // Case 3 is the only one that builds a DispatchAdapter.
                dispatch3.dispatch(dispatch3.eventTime(), 1012, new DispatchAdapter(1));
                break;
            case 4:
                PlayerCallbackBridge mediaSession4 = (PlayerCallbackBridge) target.listener;
                AnalyticsDispatcher dispatch4 = mediaSession4.player.analytics;
                dispatch4.dispatch(dispatch4.eventTime(), 1007, new DispatchEvent(5));
                break;
            case 5:
                PlayerCallbackBridge mediaSession5 = (PlayerCallbackBridge) target.listener;
                AnalyticsDispatcher dispatch5 = mediaSession5.player.analytics;
                dispatch5.dispatch(dispatch5.eventTime(), 1014, new DispatchEvent(17));
                break;
            case 6:
                PlayerCallbackBridge mediaSession6 = (PlayerCallbackBridge) target.listener;
                AnalyticsDispatcher dispatch6 = mediaSession6.player.analytics;
                dispatch6.dispatch(dispatch6.eventTime(), 1009, new DispatchEvent(15));
                break;
            case 7:
                PlayerCallbackBridge mediaSession7 = (PlayerCallbackBridge) target.listener;
                AnalyticsDispatcher dispatch7 = mediaSession7.player.analytics;
                dispatch7.dispatch(dispatch7.eventTime(), 1010, new DispatchEvent(8));
                break;
            case 8:
                PlayerCallbackBridge mediaSession8 = (PlayerCallbackBridge) target.listener;
                AnalyticsDispatcher dispatch8 = mediaSession8.player.analytics;
                dispatch8.dispatch(dispatch8.eventTime(), 1011, new DispatchEvent(18));
                break;
            default:
                PlayerCallbackBridge mediaSessionDefault = (PlayerCallbackBridge) target.listener;
                AnalyticsDispatcher dispatchDefault = mediaSessionDefault.player.analytics;
                dispatchDefault.dispatch(dispatchDefault.eventTime(), 1032, new DispatchEvent(19));
                break;
        }
    }

}
