/*
 * Packs a deferred action into one Runnable. An int type picks one of several branches in run(),
 * and the target and argument objects are cast to whatever that branch needs. The branches report
 * a detected network type to a probe's listener, bind a contact row, register or dispatch media
 * controller callbacks, attach a player to a session and snapshot its state, deliver custom
 * command results and media button intents, and update or remove connected controllers. The task
 * holds no state beyond its three final fields, so it can be built on one thread and run on
 * another; any thread or looper requirement comes from the branch itself.
 */
package session.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.telephony.TelephonyManager;
import android.util.Log;

import collect.FrozenList;

import com.b44t.messenger.DcContact;

import connections.ConnectedControllers;

import data.BundleHolder;

import futures.BitmapResult;
import futures.Cancellation;
import futures.CompletableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import media.AudioAttributes;
import media.Tracks;
import media.PlaylistMetadata;

import mediacompat.CallbackRegistration;
import mediacompat.ControllerRegistration;
import mediacompat.MediaSessionHolder;
import mediacompat.PackageInfo;
import mediacompat.StubCallback;

import mediasession.CommandHandler;
import app.control.ControllerCallback;
import mediasession.ControllerCommand;
import mediasession.ControllerConnection;
import app.control.ControllerInfo;
import app.control.ErrorCode;
import app.control.Player;
import app.control.Session;
import app.control.SessionConnector;
import app.control.SessionPlayer;
import mediasession.SessionPlayerListener;

import network.NetworkProbe;

import org.thoughtcrime.securesms.contacts.ContactSelectionListItem;
import org.thoughtcrime.securesms.service.AudioPlaybackService;

import recipients.ContactInfo;

import telephony.PhoneStateCallback;

import text.CueGroup;

public final class SessionTask implements Runnable {
    /**
     * Selects the branch of run(); values 0 to 11 have their own case, and any other value falls
     * to the default, which updates a controller.
     */
    public final int type;
    /**
     * Cast in run() to the type the chosen branch expects, so a mismatch with type raises
     * ClassCastException when the task runs, not when it is built.
     */
    public final Object target;
    public final Object argument;

    public SessionTask(final int type, final Object target, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes the type at 6, so run() just runs the given runnable; the session is kept as target.
     */
    public SessionTask(final Session session, final ControllerInfo controllerInfo, final Runnable runnable) {
        type = 6;
        target = session;
        argument = runnable;
    }

    /**
     * Builds a CallbackRegistration from the connection's token and the compat registration passed
     * as argument, and stores it on the connection before anything else, so it is set even when
     * the callback turns out to be a duplicate.
     */
    private void registerCallback() {
        final var connection = (ControllerConnection) target;
        final var compat = (ControllerRegistration) argument;
        final var registration = new CallbackRegistration(connection.token, compat);
        connection.registration = registration;
        final var callback = connection.callback;
        var callbackHandler = connection.callbackStub.handler;

        // Register the callback with the framework controller and, when a session binder exists, with the session too.
        if (!registration.callbacks.add(callback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered");
            return;
        }
        // When the stub has no handler, a new Handler bound to the calling thread's Looper is
        // used, so this path needs a thread that has a Looper.
        if (callbackHandler == null) callbackHandler = new Handler();
        callback.setHandler(callbackHandler);
        final var holder = registration.impl;
        holder.controller.registerCallback(callback.frameworkCallback, callbackHandler);

        // The binder check and the callbackMap or pendingCallbacks update are done under
        // holder.lock, so other code taking the same lock sees them together.
        synchronized (holder.lock) {
            final var binder = holder.sessionToken.getExtraBinder();
            if (binder != null) {
                // The stub is recorded both in callbackMap and on the callback, so lookups from
                // either side reach the same object.
                final var stubCallback = new StubCallback(callback);
                holder.callbackMap.put(callback, stubCallback);
                callback.stubCallback = stubCallback;
                try {
                    binder.registerCallbackListener(stubCallback);
                    // Message 13 is posted only after the listener registration succeeded; a
                    // RemoteException or SecurityException skips it and is only logged, while the
                    // stub stays in callbackMap.
                    callback.postMessage(13, null, null);
                }
                catch (final RemoteException | SecurityException e) {
                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                }
            }
            else {
                // Without a binder the stub is cleared and the callback is queued on
                // pendingCallbacks; only the framework registration above is in place for now.
                callback.stubCallback = null;
                holder.pendingCallbacks.add(callback);
            }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final NetworkProbe probe = (NetworkProbe) target;
                final Context context = (Context) argument;
                // The listener is taken from the probe. Every result below is handed to it.
                final var listener = probe.listener;

                // Map the active connection to a network type.
                int networkType = 0;
                // With no ConnectivityManager, networkType stays 0 and 0 is reported.
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                detect:
                if (connectivityManager != null) {
                    final NetworkInfo activeNetworkInfo;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    }
                    catch (final SecurityException e) {
                        // A SecurityException while reading the active network also leaves
                        // networkType at 0.
                        break detect;
                    }
                    // No active network, or one that is not connected, reports 1.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        networkType = 1;
                        break detect;
                    }
                    final int connectionType = activeNetworkInfo.getType();
                    // Connection types 0, 4 and 5 are refined by subtype; types 1, 6 and 9 map
                    // directly, and any other type gives 8.
                    switch (connectionType) {
                        case 0:
                        case 4:
                        case 5:
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    // Subtype 20 gives 9 only on Android Q or newer; on older
                                    // releases networkType stays 0, so subtype 20 on API 28
                                    // reports 0.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) networkType = 9;
                                    break;
                                // Any subtype not listed, such as 0, 16 or 19, gives 6.
                                default:
                                    networkType = 6;
                                    break;
                            }
                            break;
                        case 1:
                            networkType = 2;
                            break;
                        case 6:
                            networkType = 5;
                            break;
                        case 9:
                            networkType = 7;
                            break;
                        default:
                            networkType = 8;
                            break;
                    }
                }

                // On Android 12+ a type 5 result goes through a telephony callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                    // When registration succeeds, onNetworkType is not called from this branch;
                    // only a RuntimeException from the telephony calls falls back to reporting 5.
                    // Every other result is reported directly in the else branch.
                    try {
                        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        final PhoneStateCallback phoneStateCallback = new PhoneStateCallback(listener, 1);
                        telephonyManager.registerTelephonyCallback(listener.executor, phoneStateCallback);
                        telephonyManager.unregisterTelephonyCallback(phoneStateCallback);
                    }
                catch (final RuntimeException ignored) { 
                        listener.onNetworkType(5);
                    }
                }
                else { listener.onNetworkType(networkType); }
                break;
            }
            case 1: {
                final CompletableFuture completable = (CompletableFuture) target;
                final var future = (BitmapResult) argument;

                // Cancel the source future once the target has been cancelled.
                if (completable.delegate instanceof Cancellation) future.cancel(false);
                break;
            }
            case 2: {
                final ContactSelectionListItem item = (ContactSelectionListItem) target;
                final ContactInfo recipient = (ContactInfo) argument;
                // The avatar is set before the name, and seen-recently is false when the recipient
                // has no contact.
                item.avatar.setAvatar(item.glideRequests, recipient, false);
                final DcContact contact = recipient.contact;
                item.avatar.setSeenRecently(contact != null && contact.wasSeenRecently());
                final String name;
                // getDisplayName runs under the recipient's monitor, the same lock that any
                // synchronized instance method of ContactInfo takes.
                synchronized (recipient) {
                    name = recipient.getDisplayName();
                }
                item.nameView.setText(name);
                break;
            }
            case 3: {
                registerCallback();
                break;
            }
            case 4: {
                final var connection = (ControllerConnection) target;
                final var args = (FrozenList) ((BundleHolder) argument).data;
                final var stub = connection.callbackStub;
                // Dispatch must happen on the stub handler's looper; a call from another thread
                // fails this check before any argument is delivered.
                Preconditions.checkState(Looper.myLooper() == stub.handler.getLooper());
                final var dispatcher = stub.dispatcher;
                // flush follows dispatch, so it runs after the whole argument list has been handed
                // to the dispatcher.
                dispatcher.dispatch(stub, args);
                dispatcher.flush();
                break;
            }
            case 5: {
                final var command = (ControllerCommand) target;
                final var commandHandler = (CommandHandler) argument;
                // A command cancelled before this task runs is dropped without reaching the
                // handler.
                if (!command.cancelled) commandHandler.dispatch(command);
                break;
            }
            case 6: {
                ((Runnable) argument).run();
                break;
            }
            case 7: {
                final var session = (Session) target;
                final var player = (Player) argument;
                final var controller = session.controller;
                // The player and its listener are set on the session first; the legacy stub
                // update, session activation, state snapshot and command update follow in that
                // order.
                session.player = player;
                final var listener = new SessionPlayerListener(session, player);
                player.addListener(listener);
                session.listener = listener;
                try {
                    // Lets the compiler accept the RemoteException handler below.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A RemoteException from the legacy update is only logged and does not stop
                    // the session from being activated and snapshotted below.
                    controller.legacyStub.updatePlayer(0, player);
                }
                catch (final RemoteException e) { Logger.error("MediaSessionImpl", "Exception in using media1 API", e); }
                ((MediaSessionHolder) controller.sessionCompat.impl).mediaSession.setActive(true);
                // The snapshot reads each value straight from the player; a value behind a command
                // that is not available falls back to a default, for example without command 22
                // the volume is recorded as 1f and without command 23 the device volume as 0.
                session.playbackState = new SessionPlayer(
                        player.getPlayerError(),
                        0,
                        player.createSessionPositionInfo(),
                        player.createPositionInfo(),
                        player.createPositionInfo(),
                        0,
                        player.getPlaybackParameters(),
                        player.getRepeatMode(),
                        player.getShuffleModeEnabled(),
                        player.getVideoSize(),
                        player.getTimeline(),
                        0,
                        player.isCommandAvailable(18)? player.getPlaylistMetadata() : PlaylistMetadata.EMPTY,
                        player.isCommandAvailable(22)? player.getVolume() : 1f,
                        player.isCommandAvailable(21)? player.getAudioAttributes() : AudioAttributes.DEFAULT,
                        player.isCommandAvailable(28)? player.getCurrentCues() : CueGroup.EMPTY,
                        player.getDeviceInfo(),
                        player.isCommandAvailable(23)? player.getDeviceVolume() : 0,
                        player.isDeviceMuted(),
                        player.getPlayWhenReady(),
                        1,
                        player.getPlaybackSuppressionReason(),
                        player.getPlaybackState(),
                        player.isPlaying(),
                        player.isLoading(),
                        player.getMediaMetadata(),
                        player.getSeekBackIncrement(),
                        player.getSeekForwardIncrement(),
                        player.getMaxSeekToPreviousPosition(),
                        player.isCommandAvailable(30)? player.getCurrentTracks() : Tracks.EMPTY,
                        player.getTrackSelectionParameters()
                );
                // The available commands are applied only after the new snapshot has been stored
                // on the session.
                session.updateAvailableCommands(player.getAvailableCommands());
                break;
            }
            case 8: {
                final var session = (Session) target;
                final var future = (CompletableFuture) argument;
                // Completes the future with the state read on whichever thread runs this task.
                future.complete(session.currentState());
                break;
            }
            case 9: {
                final var future = (BitmapResult) target;
                final var receiver = (ResultReceiver) argument;

                ErrorCode result;
                try {
                    // get() blocks this thread until the custom command's result is ready.
                    result = (ErrorCode) future.get();
                    Preconditions.checkNotNull(result, "SessionResult must not be null");
                }
                catch (final CancellationException e) {
                    Logger.warn("MediaSessionLegacyStub", "Custom command cancelled", e);
                    // A cancelled command is reported with code 1, and an execution failure or
                    // interruption below with -1.
                    result = new ErrorCode(1);
                }
                catch (final ExecutionException | InterruptedException e) {
                    Logger.warn("MediaSessionLegacyStub", "Custom command failed", e);
                    result = new ErrorCode(-1);
                }
                // Each path that reaches here sends exactly once, with the code and extras of
                // either the real result or the fallback.
                receiver.send(result.resultCode, result.extras);
                break;
            }
            case 10: {
                final var session = (Session) target;
                final var intent = (Intent) argument;
                // Reads a static of the service class, which loads it first.
                final int notificationId = AudioPlaybackService.NOTIFICATION_ID;
                ControllerInfo controller = session.currentController();

                // Without a current controller, build one from the intent's package.
                if (controller == null) {
                    final var component = intent.getComponent();
                    // Falls back to the fixed service name when the intent has no component, for
                    // example an intent built with only an action.
                    final var name = component != null ? component.getPackageName() : "androidx.media3.session.MediaSessionService";
                    // The built controller uses -1 for both numeric package fields and an empty
                    // Bundle for extras.
                    controller = new ControllerInfo(new PackageInfo(name, -1, -1), 1008000300, 7, false, null, Bundle.EMPTY);
                }
                // A false return is only logged at debug level; the intent is not retried or
                // rethrown.
                if (!session.onMediaButtonIntent(controller, intent)) Logger.debug("MSessionService", "Ignored unrecognized media button intent.");
                break;
            }
            case 11: {
                final var connector = (SessionConnector) target;
                final IInterface callback = (ControllerCallback) argument;
                final ConnectedControllers callSession = connector.controllers;
                // The controller is looked up by the callback's binder; an unknown binder, such as
                // one already removed, is ignored.
                final ControllerInfo controller = callSession.findController(callback.asBinder());
                if (controller != null) callSession.removeController(controller);
                break;
            }
            default: {
                final var connector = (SessionConnector) target;
                final var controller = (ControllerInfo) argument;
                // Reached by any type not matched above, so an unexpected type value paired with
                // other objects fails here with a ClassCastException.
                connector.controllers.updateController(controller);
                break;
            }
        }
    }
}
