/*
 * Runs one job chosen by taskType, reading its inputs from four untyped argument fields, so each
 * caller must pass objects whose types match the casts in the chosen case. The jobs include
 * releasing an AudioTrack and a shared executor, notifying activities, cancelling and removing
 * work, sending a call answer over RPC, completing a result, dispatching session tasks, building a
 * playlist once every bitmap load ends, resolving a controller, connecting a controller to a
 * session, and delivering bitmap or connection callbacks while the session is open. Any throwable
 * from a job leaves run unchanged through rethrow, including checked exceptions.
 */
package app.call;

import app.control.BinderWrapper;
import app.control.ConnectionCallback;
import app.control.ConnectionResult;
import app.control.Controller;
import app.control.ControllerCallback;
import app.control.ControllerInfo;
import app.control.ControllerRequest;
import app.control.ControllerStub;
import app.control.FutureResult;
import app.control.LegacyController;
import app.control.MediaItemUtils;
import app.control.Player;
import app.control.Result;
import app.control.Session;
import app.control.SessionBase;
import app.control.SessionCallbackStub;
import app.control.SessionConnector;
import app.control.SessionImpl;
import app.control.SessionManager;
import app.control.SessionParams;
import app.control.SessionPlayer;
import app.control.SessionReleaser;
import app.holder.BitmapTarget;
import app.mediasession.CallbackTask;
import app.mediasession.OpenSessionTask;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import chat.delta.rpc.RpcException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import media.MediaItemRef;
import media.SessionKey;

import controllers.ControllerInfoHolder;
import connections.ConnectedControllers;
import sound.AudioCallback;
import notifications.ActivityNotifier;
import work.WorkRequest;
import work.WorkRemover;
import storage.AccountDatabase;
import coordinator.CallCoordinator;
import bitmaps.BitmapCollector;
import futures.BitmapResult;
import futures.CompletableFuture;
import app.loader.FutureValues;
import collect.ItemList;

import session.tasks.Logger;
import session.tasks.Preconditions;
import session.tasks.ResultCallback;
import session.tasks.ResultConsumer;

import legacy.MediaItemHolder;
import legacy.MediaItemMetadata;
import legacy.SessionCompat;

/**
 * Values 0 to 10 of taskType select a specific job, and every other value runs the default
 * connection-callback job.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Fixed at construction. The dedicated SessionImpl constructor always sets it to 5.
     */
    public final int taskType;
    public final Object receiver;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * General constructor. If an argument's runtime type does not match the cast that the chosen
     * case applies, run throws ClassCastException, and that exception is rethrown as is.
     */
    public BackgroundTask(Object receiver, Object secondArg, Object thirdArg, Object fourthArg, int taskType) {
        this.taskType = taskType;
        this.receiver = receiver;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Used by case 4. Holding callSession.lock makes the cancelled check and the completion a
     * single step for any code that synchronizes on the same lock. A result that arrives after
     * cancellation is not delivered, and that outcome is recorded in resultDropped.
     */
    private final void completeUnlessCancelled() {
        ConnectedControllers callSession = (ConnectedControllers) this.receiver;
        AtomicBoolean cancelled = (AtomicBoolean) this.secondArg;
        Result result = (Result) this.thirdArg;
        AtomicBoolean resultDropped = (AtomicBoolean) this.fourthArg;
        synchronized (callSession.lock) {
            if (!cancelled.get()) {
                callSession.complete(result);
            } else {
                resultDropped.set(true);
            }
        }
    }

    @Override
    public final void run() {
        try {
            switch (this.taskType) {
                case 0:
                    AudioTrack audioTrack = (AudioTrack) this.receiver;
                    AudioCallback audioCallback = (AudioCallback) this.secondArg;
                    Handler handler = (Handler) this.thirdArg;
                    AudioTrackConfig callback = (AudioTrackConfig) this.fourthArg;
                    try {
                        // Flush and release run inside try, so the callback post and the
                        // reference-count decrement in finally still happen if either call throws.
                        audioTrack.flush();
                        audioTrack.release();
                    } finally {
                        // The callback is skipped when it is null or when the handler's looper
                        // thread has already ended.
                        if (audioCallback != null && handler.getLooper().getThread().isAlive()) {
                            handler.post(new CallbackTask(7, audioCallback, callback));
                        }
                        // refCount counts the users of the shared executor. If it is 2, this
                        // release leaves 1 and keeps the executor. If it is 1, it drops to 0 and
                        // the executor is shut down and set to null.
                        synchronized (AudioPlayerHolder.lock) {
                            int remaining = AudioPlayerHolder.refCount - 1;
                            AudioPlayerHolder.refCount = remaining;
                            if (remaining == 0) {
                                AudioPlayerHolder.executor.shutdown();
                                AudioPlayerHolder.executor = null;
                            }
                        }
                    }
                    return;
                case 1:
                    // Each id is narrowed from long to int by a cast, which keeps only the low 32
                    // bits. The same activity, list and string go with every id.
                    for (Long id : (Long[]) this.receiver) {
                        ActivityNotifier.notifyActivity((Activity) this.secondArg, (int) id.longValue(), (ArrayList) this.thirdArg, (String) this.fourthArg);
                    }
                    return;
                case 2:
                    List workRequests = (List) this.receiver;
                    BitmapTarget bitmapTarget = (BitmapTarget) this.secondArg;
                    AccountDatabase accountDatabase = (AccountDatabase) this.thirdArg;
                    WorkDatabase workDatabase = (WorkDatabase) this.fourthArg;
                    // Every request is cancelled with the target's tag before the whole list is
                    // removed through both databases.
                    for (WorkRequest workRequest : (List<WorkRequest>) workRequests) {
                        workRequest.cancelWithTag(bitmapTarget.tag);
                    }
                    WorkRemover.removeWork(accountDatabase, workDatabase, workRequests);
                    return;
                case 3:
                    CallCoordinator callCoordinator = (CallCoordinator) this.receiver;
                    Integer id = (Integer) this.secondArg;
                    Integer accountId = (Integer) this.thirdArg;
                    String sdp = (String) this.fourthArg;
                    // Throws NullPointerException here if callCoordinator is null, before any RPC
                    // is attempted.
                    callCoordinator.getClass();
                    try {
                        // Only RpcException is caught, logged and shown as an error. Any other
                        // throwable goes to the outer catch and is rethrown.
                        callCoordinator.rpc.acceptIncomingCall(id, accountId, sdp);
                        Log.d("CallCoordinator", "Answer sent successfully");
                    } catch (RpcException e) {
                        Log.e("CallCoordinator", "Failed to send answer with RPC", e);
                        callCoordinator.showError("Failed to answer call: " + e.getMessage());
                    }
                    return;
                case 4:
                    completeUnlessCancelled();
                    return;
                case 5:
                    SessionImpl sessionImpl = (SessionImpl) this.receiver;
                    String customAction = (String) this.secondArg;
                    Bundle bundle = (Bundle) this.thirdArg;
                    SessionCallbackStub sessionCallbackStub = (SessionCallbackStub) this.fourthArg;
                    // The work runs later on the session's executor, not on the thread that runs
                    // this task.
                    sessionImpl.executor.execute(new OpenSessionTask(sessionImpl, sessionCallbackStub, customAction, bundle));
                    return;
                case 6:
                    SessionImpl sessionImpl2 = (SessionImpl) this.receiver;
                    FutureResult futureResult = (FutureResult) this.secondArg;
                    ControllerRequest controllerRequest = (ControllerRequest) this.thirdArg;
                    SessionBase sessionBase = (SessionBase) this.fourthArg;
                    try {
                        // A zero timeout requires the future to be done already. If it is not, the
                        // TimeoutException leads to onFailed, just as cancellation, failure or
                        // interruption do.
                        SessionCallbackStub callbackStub = (SessionCallbackStub) futureResult.get(0L, TimeUnit.MILLISECONDS);
                        // When the session is no longer valid, the controller is disconnected with
                        // the request's sequence number and gets no connect result.
                        if (!sessionImpl2.isSessionValid(sessionBase)) {
                            controllerRequest.controllerInfo.disconnect(controllerRequest.seq, false);
                            return;
                        }
                        callbackStub.onConnectResult(controllerRequest);
                        return;
                    } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException unused) {
                        sessionImpl2.sessionCallbackStub.onFailed(sessionBase);
                        return;
                    }
                case 7:
                    BitmapCollector bitmapCollector = (BitmapCollector) this.receiver;
                    AtomicInteger finishedCount = (AtomicInteger) this.secondArg;
                    ArrayList mediaItems = (ArrayList) this.thirdArg;
                    ArrayList bitmapResults = (ArrayList) this.fourthArg;
                    // Every finished bitmap load increments finishedCount, and only the task that
                    // brings it to mediaItems.size() builds the playlist. With 3 items, the third
                    // completion does the work and the first two return at once.
                    if (finishedCount.incrementAndGet() == mediaItems.size()) {
                        ArrayList playlist = new ArrayList();
                        // The loop runs over bitmapResults by position and reads mediaItems at the
                        // same index, so mediaItems must have at least as many entries.
                        for (int index = 0; index < bitmapResults.size(); index++) {
                            BitmapResult bitmapResult = (BitmapResult) bitmapResults.get(index);
                            Bitmap bitmap = null;
                            // A null entry, or a load that failed or was cancelled, gives a null
                            // bitmap. The item is still added to the playlist, only without a
                            // bitmap.
                            if (bitmapResult != null) {
                                try {
                                    bitmap = (Bitmap) FutureValues.await(bitmapResult);
                                } catch (CancellationException | ExecutionException e) {
                                    Logger.error("MediaSessionLegacyStub", "Failed to get bitmap", e);
                                }
                            }
                            MediaItemMetadata metadata = MediaItemUtils.buildMetadata((MediaItemRef) mediaItems.get(index), bitmap);
                            // The queue id is the list position, so the third item gets 2.
                            long queueId = index == -1 ? -1L : index;
                            playlist.add(new MediaItemHolder(null, metadata, queueId));
                        }
                        Controller.notifyPlaylistChanged(bitmapCollector.controller.listener, playlist);
                        return;
                    }
                    return;
                case 8:
                    SessionManager sessionManager = (SessionManager) this.receiver;
                    AtomicReference atomicReference = (AtomicReference) this.secondArg;
                    ControllerInfo controllerInfo = (ControllerInfo) this.thirdArg;
                    ResultCallback resultCallback = (ResultCallback) this.fourthArg;
                    // The resolved value is stored before completion is signalled, so code that
                    // reacts to onComplete can read it from the reference.
                    atomicReference.set(sessionManager.registry.resolve(controllerInfo));
                    resultCallback.onComplete();
                    return;
                case 9:
                    SessionConnector sessionConnector = (SessionConnector) this.receiver;
                    ControllerInfo controllerInfo2 = (ControllerInfo) this.secondArg;
                    Session session = (Session) this.thirdArg;
                    ControllerCallback controllerCallback = (ControllerCallback) this.fourthArg;
                    ConnectedControllers callSession = sessionConnector.callSession;
                    boolean connected = false;
                    try {
                        connect:
                        {
                            // The pending request is removed first, so it is gone even when the
                            // session is closed or the connection is abandoned.
                            sessionConnector.pendingRequests.remove(controllerInfo2);
                            if (session.isClosed()) {
                                // Leaving the labelled block early keeps connected false, and the
                                // callback is then released after the try.
                                break connect;
                            }
                            ControllerStub stub = (ControllerStub) controllerInfo2.stub;
                            Preconditions.checkNotNull(stub);
                            IBinder binder = stub.controller.asBinder();
                            ConnectionResult connectionResult = session.onConnect(controllerInfo2);
                            // A repeated request is only logged. The controller is still passed to
                            // addController.
                            if (callSession.isRequested(controllerInfo2)) {
                                Logger.warn("MediaSessionStub", "Controller " + controllerInfo2 + " has sent connection request multiple times");
                            }
                            callSession.addController(binder, controllerInfo2, connectionResult.allowedCommands, connectionResult.sessionKey);
                            ControllerInfoHolder infoHolder = callSession.getControllerInfo(controllerInfo2);
                            // addController may leave no info for this controller, and in that
                            // case the connection is abandoned and the callback released.
                            if (infoHolder == null) {
                                Logger.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                                break connect;
                            }
                            Player player = session.player;
                            SessionPlayer sessionPlayer = session.playbackState;
                            SessionKey sessionKey = connectionResult.sessionKey;
                            SessionPlayer wrappedPlayer = sessionConnector.wrapPlayer(sessionPlayer);
                            MediaSession.Token token = ((SessionCompat) session.legacyStub.sessionHolder.impl).token.platformToken;
                            ItemList sessionActivity = connectionResult.sessionActivity;
                            // A null activity or null action list from the connection result falls
                            // back to the session's default.
                            if (sessionActivity == null) {
                                sessionActivity = session.defaultSessionActivity;
                            }
                            ItemList playbackActions = connectionResult.playbackActions;
                            if (playbackActions == null) {
                                playbackActions = session.defaultPlaybackActions;
                            }
                            SessionParams sessionParams = new SessionParams(1008000300, 5, sessionConnector, session.sessionId, sessionActivity, playbackActions, session.sessionInfo, connectionResult.allowedCommands, sessionKey, player.getPlayerState(), session.sessionConfig.intent.getExtras(), session.defaultSessionExtras, wrappedPlayer, token);
                            // Checked again after the parameters are built, so a session that has
                            // closed in the meantime sends nothing and the callback is released.
                            if (session.isClosed()) {
                                break connect;
                            }
                            try {
                                int sequenceNumber = infoHolder.getSequenceNumber();
                                // A legacy controller receives the SessionParams object itself,
                                // wrapped in a binder inside a Bundle. Other controllers receive
                                // the params converted to a Bundle using the controller's
                                // connection hints.
                                if (controllerCallback instanceof LegacyController) {
                                    Bundle paramsBundle = new Bundle();
                                    paramsBundle.putBinder(SessionParams.KEY_SESSION_BINDER, new BinderWrapper(sessionParams));
                                    controllerCallback.onConnected(sequenceNumber, paramsBundle);
                                } else {
                                    controllerCallback.onConnected(sequenceNumber, sessionParams.toBundle(controllerInfo2.connectionHints));
                                }
                                // Set only after onConnected returns. A RemoteException leaves it
                                // false, so the callback is released below.
                                connected = true;
                            } catch (RemoteException unused) {
                            }
                        }
                    } catch (Throwable t) {
                        // On any other throwable, the callback is released unless onConnected has
                        // already succeeded, and the throwable then goes on to the outer handler.
                        if (!connected) {
                            SessionReleaser.release(controllerCallback);
                        }
                        throw t;
                    }
                    if (connected) {
                        if (!session.autoReconnect || !Session.isPackageAllowed(controllerInfo2)) {
                            // null check on the session callback
                            session.sessionCallback.getClass();
                        }
                    } else {
                        SessionReleaser.release(controllerCallback);
                    }
                    return;
                case 10:
                    Session session2 = (Session) this.receiver;
                    CompletableFuture completableFuture = (CompletableFuture) this.secondArg;
                    ResultConsumer resultConsumer = (ResultConsumer) this.thirdArg;
                    BitmapResult bitmapResult = (BitmapResult) this.fourthArg;
                    // A closed session completes the future with null without calling the
                    // consumer.
                    if (session2.isClosed()) {
                        completableFuture.set(null);
                        return;
                    }
                    try {
                        resultConsumer.accept(bitmapResult);
                        completableFuture.set(null);
                        return;
                    } catch (Throwable t) {
                        completableFuture.setException(t);
                        return;
                    }
                // Covers every taskType outside 0 to 10.
                default:
                    Session session3 = (Session) this.receiver;
                    ConnectionCallback connectionCallback = (ConnectionCallback) this.secondArg;
                    ControllerInfo info = (ControllerInfo) this.thirdArg;
                    List items = (List) this.fourthArg;
                    // Once the session is closed, nothing is delivered to the connection callback.
                    if (session3.isClosed()) {
                        return;
                    }
                    connectionCallback.onConnect(session3.player, info, items);
                    return;
            }
        } catch (Throwable t) {
            // rethrow never returns normally. The throw keyword only tells Java's flow analysis
            // that this path ends.
            throw rethrow(t);
        }
    }

    /**
     * Builds a case-5 task. The fields receive the session, the custom action, the bundle and the
     * callback stub, in that order.
     */
    public BackgroundTask(SessionImpl sessionImpl, SessionBase sessionBase, String customAction, Bundle bundle, SessionCallbackStub sessionCallbackStub) {
        this.taskType = 5;
        this.receiver = sessionImpl;
        this.secondArg = customAction;
        this.thirdArg = bundle;
        this.fourthArg = sessionCallbackStub;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the caller infers T as an unchecked type, the cast lets a checked throwable pass
        // through methods that do not declare it.
        throw (T) thrown;
    }
}
