/*
 * Posts inbox-style notifications on the "activity" channel, with one line per list element.
 * reportCrash reuses notifyActivity with a single line made from the throwable.
 */
package notifications;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.util.List;

// Posts notifications for an activity: one per id (a later one replaces it), and crash reports.
public final class ActivityNotifier {
    public static void notifyActivity(Activity activity, int id, List lines, String title) {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Recreating a channel that already exists does not reset it, so this can run on every
        // call before the Builder names the channel.
        manager.createNotificationChannel(new NotificationChannel("activity", "Activity", NotificationManager.IMPORTANCE_DEFAULT));
        Notification.InboxStyle style = new Notification.InboxStyle();
        for (Object line : lines) style.addLine(String.valueOf(line));
        manager.notify(id, new Notification.Builder(activity, "activity").setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(title).setStyle(style).build());
    }

    public static void reportCrash(Activity activity, String where, Throwable crash) {
        // The id is the hash of where, so a later crash in the same place replaces the earlier
        // notification.
        notifyActivity(activity, where.hashCode(), List.of(String.valueOf(crash)), "Crash in " + where);
    }
}
