/*
 * Carries an owner object and one boolean to be applied later, with kind choosing how the owner
 * receives the value. Kinds 0 and 5 update a player flag and notify listeners only on change, kind
 * 1 pushes to a relay sink, kind 2 re-arms a handler timeout, kind 3 starts onboarding account
 * creation, kind 4 logs and publishes relay usage, and every other kind hands the value to a
 * receiver. The owner must have the type that its kind casts to, or run throws ClassCastException.
 */
package app.call;

import app.holder.CallbackHandle;
import app.holder.ListenerHandle;
import app.mediasession.BooleanEvent;
import app.mediasession.PlayerCallbackBridge;
import app.mediasession.PlayerCore;
import app.mediasession.TimeoutController;
import callcore.CallConnection;
import coordinator.CallCoordinator;
import dialogs.SpinnerDialog;
import flags.FlagHolder;
import app.legacyplayer.LegacyPlayer;
import legacy.ListenerAdapter;
import notifications.ActivityNotifier;
import logging.DebugLog;
import onboarding.OnboardingTask;
import relay.BooleanRelay;
import ui.DialogClickListener;
import org.thoughtcrime.securesms.InstantOnboardingActivity;
import org.thoughtcrime.securesms.R;
import org.thoughtcrime.securesms.calls.CallService;

import android.util.Log;
import android.widget.Toast;

public final class BooleanSetterRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean flag;

    public BooleanSetterRunnable(final Object owner, final boolean flag, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PlayerCore core = ((PlayerCallbackBridge) ((ListenerHandle) owner).listener).player;
                // The change check stops a repeated equal value from broadcasting event 23 a
                // second time.
                if (core.sessionFlag != flag) {
                    core.sessionFlag = flag;
                    core.listeners.broadcast(23, new BooleanEvent(1, flag));
                }
                break;
            case 1:
                ((BooleanRelay) owner).sink.push(flag);
                break;
            case 2:
                TimeoutController controller = ((ControllerHolder) owner).controller;
                // The flag is stored even before start; the handler queue is only touched once the
                // controller has started.
                controller.timeoutEnabled = flag;
                if (controller.started) {
                    // Clearing the queue first means that after this branch only the freshly
                    // posted timeout task is queued, and a false flag leaves nothing queued,
                    // cancelling the timeout.
                    controller.handler.removeCallbacksAndMessages(null);
                    // re-arm the five-minute timeout while enabled
                    if (controller.timeoutEnabled) {
                        controller.handler.postDelayed(controller.timeoutTask, 300000L);
                    }
                }
                break;
            case 3:
                handleStartQrAccountCreation((InstantOnboardingActivity) owner, flag);
                break;
            case 4:
                // The connection's listener is cast to the call service, whose coordinator
                // receives the flag after both log lines are written.
                CallService service = (CallService) ((CallConnection) owner).listener;
                Log.d("CallService", "onRelayUsageChanged: " + flag);
                CallCoordinator coordinator = service.callCoordinator;
                Log.d("CallCoordinator", "updateRelayUsage: " + flag);
                coordinator.relayUsage.publish(flag);
                break;
            case 5:
                LegacyPlayer player = ((ListenerAdapter) ((CallbackHandle) owner).callback).player;
                if (player.playerFlag != flag) {
                    player.playerFlag = flag;
                    player.listeners.emit(23, new BooleanEvent(4, flag));
                }
                break;
            // Kinds above 5 and negative kinds all land here.
            default:
                ((FlagHolder) owner).receiver.apply(flag);
                break;
        }
    }

    /**
     * A false result only shows a long toast; a true one starts the creation tracker, swaps in a
     * new spinner dialog and launches the onboarding task.
     */
    private static void handleStartQrAccountCreation(InstantOnboardingActivity instance, boolean success) {
        if (!success) {
            Toast.makeText(instance, R.string.failed_to_create_profile,
                    Toast.LENGTH_LONG).show();
        } else {
            DebugLog.info("createProfile OK → starting account creation");
            instance.creationTracker.start();
            String qrData = instance.qrData;
            DebugLog.info("=== startQrAccountCreation: " + qrData + " ===");

            try {
                // An earlier dialog is dismissed and dropped first so it does not stay on screen
                // beneath the new one.
                if (instance.progressDialog != null) {
                    instance.progressDialog.dismiss();
                    instance.progressDialog = null;
                }
                // Cleared before the new attempt so a cancel state from an earlier attempt does
                // not carry over.
                instance.creationCancelled = false;

                instance.progressDialog = new SpinnerDialog(instance, 0);
                instance.progressDialog.setMessageText(
                        instance.getResources().getString(R.string.creating_account));
                // Together with the next call, this keeps outside touches and cancel requests from
                // closing the dialog.
                instance.progressDialog.setCanceledOnTouchOutside(false);
                instance.progressDialog.setCancelable(false);

                instance.progressDialog.setCancelButton(
                        instance.getResources().getString(android.R.string.cancel),
                        new DialogClickListener(instance, 8));
                instance.progressDialog.show();
                DebugLog.debug("startQrAccountCreation: progress dialog shown");

                // The onboarding work runs on its own thread, so this method returns right after
                // starting it.
                new Thread(new OnboardingTask(instance, 0)).start();

            } catch (Throwable err) {
                DebugLog.error("CRASH in startQrAccountCreation", err);
                ActivityNotifier.reportCrash(instance, "startQrAccountCreation.main", err);
                android.util.Log.e("InstantOnboardingActivity", "Error in startQrAccountCreation", err);
                Toast.makeText(instance, "Ошибка создания профиля: " + err.getMessage(),
                        Toast.LENGTH_LONG).show();

                // Both checks cover a failure before the dialog was built or shown.
                if (instance.progressDialog != null && instance.progressDialog.isShowing()) {
                    instance.progressDialog.dismiss();
                }
            }
        }
    }
}
