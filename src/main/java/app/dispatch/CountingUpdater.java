/*
 * Holds one target object plus a long and an int, and applies them through whichever callback
 * interface the caller invokes. As a listener action it adds the long to a per-session running
 * total and the int to a per-session count in a tracker's maps. As a result consumer it writes
 * encoded subtitle cues with a computed sample time, and as player, remote or session tasks it
 * issues a seek or replaces a session's items. Each method casts target to the single type it
 * expects, and only invoke reads variant; all four fields are final and set by a constructor.
 */
package app.dispatch;

import analytics.EventInfo;
import analytics.SessionStats;

import android.os.RemoteException;

import app.control.ControllerInfo;
import app.control.Player;
import app.control.PlayerOperation;
import app.control.RemoteCall;
import app.control.RemoteController;
import app.control.RemoteSession;
import app.control.Session;
import app.control.SessionConnector;
import app.control.SessionTask;

import legacy.LegacyEvent;

import media.MediaPeriodKey;

import session.tasks.ListenerAction;
import session.tasks.Preconditions;
import session.tasks.ResultConsumer;

import subtitle.SubtitleWriter;
import subtitle.TimedCues;

import text.CueEncoder;

import app.media.PeriodId;

import java.util.HashMap;
import java.util.List;

public final class CountingUpdater implements ListenerAction, LegacyEvent, ResultConsumer, PlayerOperation, RemoteCall, SessionTask {
    /**
     * Read only by invoke, where 0 selects the EventDetails and UsageTracker branch and every
     * other value the EventInfo and SessionStats branch.
     */
    public final int variant;
    public final long longValue;
    public final Object target;
    public final int intValue;

    public CountingUpdater(Object target, long longValue, long secondLong, int intValue, int variant) {
        this.variant = variant;
        this.target = target;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                EventDetails details = (EventDetails) this.target;
                UsageTracker tracker = (UsageTracker) obj;
                HashMap counts = tracker.countTotals;
                HashMap totals = tracker.valueTotals;
                MediaPeriodKey periodKey = details.periodKey;
                // Events without a period key are dropped, so no session entry is created for
                // them.
                if (periodKey != null) {
                    String sessionId = tracker.sessionIds.sessionIdFor(details.windowIndex, periodKey);
                    Long total = (Long) totals.get(sessionId);
                    Long count = (Long) counts.get(sessionId);
                    // Missing entries start from zero: with no prior entry, longValue 250 and
                    // intValue 1, the session's total and count become 250 and 1, and a second
                    // identical call makes them 500 and 2.
                    totals.put(sessionId, Long.valueOf((total == null ? 0L : total.longValue()) + this.longValue));
                    counts.put(sessionId, Long.valueOf((count == null ? 0L : count.longValue()) + this.intValue));
                }
                return;
            default:
                EventInfo eventInfo = (EventInfo) this.target;
                SessionStats stats = (SessionStats) obj;
                HashMap legacyCounts = stats.countTotals;
                HashMap legacyTotals = stats.valueTotals;
                PeriodId periodId = eventInfo.periodId;
                // Same accumulation as variant 0 but on the legacy stats maps; a null period id is
                // ignored.
                if (periodId != null) {
                    String legacySessionId = stats.sessionIds.sessionIdFor(eventInfo.windowIndex, periodId);
                    Long legacyTotal = (Long) legacyTotals.get(legacySessionId);
                    Long legacyCount = (Long) legacyCounts.get(legacySessionId);
                    legacyTotals.put(legacySessionId, Long.valueOf((legacyTotal == null ? 0L : legacyTotal.longValue()) + this.longValue));
                    legacyCounts.put(legacySessionId, Long.valueOf((legacyCount == null ? 0L : legacyCount.longValue()) + this.intValue));
                }
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        SubtitleWriter writer = (SubtitleWriter) this.target;
        TimedCues timedCues = (TimedCues) obj;
        // Fails fast when the writer has no format yet, since the format's offset is read below.
        Preconditions.checkNotNull(writer.format);
        byte[] data = CueEncoder.encode(timedCues.cues, timedCues.duration);
        // The encoded bytes are loaded into the writer's buffer and written out from it, so
        // data.length is also the sample size given in the metadata.
        writer.buffer.reset(data.length, data);
        writer.output.writeData(data.length, writer.buffer);
        long startTime = timedCues.startTime;
        long time = this.longValue;
        // For this special start value the time passed in is used unchanged, and that is only
        // allowed while the format offset is still Long.MAX_VALUE.
        if (startTime == -9223372036854775807L) {
            Preconditions.checkState(writer.format.offset == Long.MAX_VALUE);
        } else {
            long offset = writer.format.offset;
            // An offset of Long.MAX_VALUE makes the cue start relative to longValue: start 1000
            // with longValue 5000 gives 6000, while an offset of 200 gives 1200 and ignores
            // longValue.
            time = offset == Long.MAX_VALUE ? time + startTime : startTime + offset;
        }
        // The lowest flag bit is always set on top of intValue, and the size matches the bytes
        // just written.
        writer.output.writeMetadata(time, this.intValue | 1, data.length, 0, null);
    }

    @Override
    public final void perform(Player player, ControllerInfo controllerInfo) {
        // The connector turns intValue into an index for this controller and player before the
        // seek to longValue.
        player.seekTo(((SessionConnector) this.target).resolveIndex(controllerInfo, player, this.intValue), this.longValue);
    }

    @Override
    public final Object execute(Session session, ControllerInfo controllerInfo, int sequence) {
        List items = (List) this.target;
        int index = this.intValue;
        // An index of -1 keeps the player's current item and position, so longValue is ignored
        // then; any other index is used with longValue.
        return session.replaceItems(controllerInfo, items, index == -1 ? session.player.getCurrentIndex() : index, index == -1 ? session.player.getCurrentPosition() : this.longValue);
    }

    @Override
    public final void call(RemoteSession remoteSession, int sequence) throws RemoteException {
        // Passes the remote controller's stub and this call's sequence number, with intValue and
        // longValue forwarded unchanged.
        remoteSession.seekTo(((RemoteController) this.target).stub, sequence, this.intValue, this.longValue);
    }

    public CountingUpdater(Object target, long longValue, int intValue, int variant) {
        this.variant = variant;
        this.target = target;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    /**
     * Fixes variant 2, which invoke treats like any non-zero variant.
     */
    public CountingUpdater(SubtitleWriter target, long longValue, int intValue) {
        this.variant = 2;
        this.target = target;
        this.longValue = longValue;
        this.intValue = intValue;
    }
}
