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
 * Runs one of several unrelated jobs picked by taskType; the meaning and runtime type of receiver
 * and the three other argument slots depend entirely on that code, and a mismatched pair fails
 * with ClassCastException when run.
 */
public final class BackgroundTask implements Runnable {
    public final int taskType;
    public final Object receiver;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public BackgroundTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.taskType = i;
        this.receiver = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    /**
     * Completes the session with the stored result unless the cancel flag is already set; if it
     * is, it records through the second flag that the result was dropped. Both the check and the
     * action happen under the session lock so they cannot interleave with a cancel.
     */
    private final void completeUnlessCancelled() {
        ConnectedControllers callSession = (ConnectedControllers) this.receiver;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.secondArg;
        Result result = (Result) this.thirdArg;
        AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.fourthArg;
        synchronized (callSession.lock) {
            if (!atomicBoolean.get()) {
                callSession.complete(result);
            } else {
                atomicBoolean2.set(true);
            }
        }
    }

    @Override
    public final void run() {
        try {
            switch (this.taskType) {
                // Releases the audio track, then always posts the callback and drops the shared
                // reference count, even if flush or release throws.
                case 0:
                    AudioTrack audioTrack = (AudioTrack) this.receiver;
                    AudioCallback audioCallback = (AudioCallback) this.secondArg;
                    Handler handler = (Handler) this.thirdArg;
                    AudioTrackConfig callback = (AudioTrackConfig) this.fourthArg;
                    try {
                        audioTrack.flush();
                        audioTrack.release();
                    } finally {
                        // Posting to a handler whose looper thread has died would be lost, so the
                        // callback is skipped in that case.
                        if (audioCallback != null && handler.getLooper().getThread().isAlive()) {
                            handler.post(new CallbackTask(7, audioCallback, callback));
                        }
                        synchronized (AudioPlayerHolder.lock) {
                            int i = AudioPlayerHolder.refCount - 1;
                            AudioPlayerHolder.refCount = i;
                            // The last holder to release shuts the shared executor down and clears
                            // it; with a count of 2, the first release leaves it running and the
                            // second stops it.
                            if (i == 0) {
                                AudioPlayerHolder.executor.shutdown();
                                AudioPlayerHolder.executor = null;
                            }
                        }
                    }
                    return;
                case 1:
                    // Each id is narrowed from long to int, so values outside the int range wrap
                    // around.
                    for (Long l : (Long[]) this.receiver) {
                        ActivityNotifier.notifyActivity((Activity) this.secondArg, (int) l.longValue(), (ArrayList) this.thirdArg, (String) this.fourthArg);
                    }
                    return;
                case 2:
                    List list = (List) this.receiver;
                    BitmapTarget bitmapTarget = (BitmapTarget) this.secondArg;
                    AccountDatabase accountDatabase = (AccountDatabase) this.thirdArg;
                    WorkDatabase workDatabase = (WorkDatabase) this.fourthArg;
                    // Cancels every request by the target's tag before the work rows are removed
                    // from the databases.
                    for (WorkRequest workRequest : (List<WorkRequest>) list) {
                        workRequest.cancelWithTag(bitmapTarget.tag);
                    }
                    WorkRemover.removeWork(accountDatabase, workDatabase, list);
                    return;
                case 3:
                    CallCoordinator callCoordinator = (CallCoordinator) this.receiver;
                    Integer id = (Integer) this.secondArg;
                    Integer accountId = (Integer) this.thirdArg;
                    String sdp = (String) this.fourthArg;
                    // Fails with NullPointerException here, before the RPC is sent, if no
                    // coordinator was given.
                    callCoordinator.getClass();
                    try {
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
                    String str = (String) this.secondArg;
                    Bundle bundle = (Bundle) this.thirdArg;
                    SessionCallbackStub sessionCallbackStub = (SessionCallbackStub) this.fourthArg;
                    sessionImpl.executor.execute(new OpenSessionTask(sessionImpl, sessionCallbackStub, str, bundle));
                    return;
                case 6:
                    SessionImpl sessionImpl2 = (SessionImpl) this.receiver;
                    FutureResult futureResult = (FutureResult) this.secondArg;
                    ControllerRequest controllerRequest = (ControllerRequest) this.thirdArg;
                    SessionBase sessionBase = (SessionBase) this.fourthArg;
                    try {
                        // A zero timeout means this only reads a future that is already done; if
                        // it is still pending, the TimeoutException takes the failure path.
                        SessionCallbackStub sessionCallbackStub2 = (SessionCallbackStub) futureResult.get(0L, TimeUnit.MILLISECONDS);
                        if (!sessionImpl2.isSessionValid(sessionBase)) {
                            controllerRequest.controllerInfo.disconnect(controllerRequest.seq, false);
                            return;
                        }
                        sessionCallbackStub2.onConnectResult(controllerRequest);
                        return;
                    } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException unused) {
                        sessionImpl2.sessionCallbackStub.onFailed(sessionBase);
                        return;
                    }
                case 7:
                    BitmapCollector bitmapCollector = (BitmapCollector) this.receiver;
                    AtomicInteger atomicInteger = (AtomicInteger) this.secondArg;
                    ArrayList arrayList = (ArrayList) this.thirdArg;
                    ArrayList arrayList2 = (ArrayList) this.fourthArg;
                    // Only the task that brings the counter to the item count builds the playlist,
                    // so earlier finishers return without doing anything; with 3 items, the third
                    // completion does the work.
                    if (atomicInteger.incrementAndGet() == arrayList.size()) {
                        ArrayList arrayList3 = new ArrayList();
                        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                            BitmapResult bitmapResult = (BitmapResult) arrayList2.get(i2);
                            Bitmap bitmap = null;
                            // A null or failed bitmap still yields a metadata entry, just without
                            // artwork, so the playlist keeps one entry per item.
                            if (bitmapResult != null) {
                                try {
                                    bitmap = (Bitmap) FutureValues.await(bitmapResult);
                                } catch (CancellationException | ExecutionException e) {
                                    Logger.error("MediaSessionLegacyStub", "Failed to get bitmap", e);
                                }
                            }
                            MediaItemMetadata buildMetadata = MediaItemUtils.buildMetadata((MediaItemRef) arrayList.get(i2), bitmap);
                            // The index is never -1 inside this loop, so the queue id is always
                            // the index itself.
                            long queueId = i2 == -1 ? -1L : i2;
                            arrayList3.add(new MediaItemHolder(null, buildMetadata, queueId));
                        }
                        Controller.notifyPlaylistChanged(((Controller) bitmapCollector.controller).listener, arrayList3);
                        return;
                    }
                    return;
                case 8:
                    SessionManager sessionManager = (SessionManager) this.receiver;
                    AtomicReference atomicReference = (AtomicReference) this.secondArg;
                    ControllerInfo controllerInfo = (ControllerInfo) this.thirdArg;
                    ResultCallback resultCallback = (ResultCallback) this.fourthArg;
                    // The result is published into the shared reference before the callback fires,
                    // so the waiter sees it on completion.
                    atomicReference.set(sessionManager.registry.resolve(controllerInfo));
                    resultCallback.onComplete();
                    return;
                case 9:
                    SessionConnector sessionConnector = (SessionConnector) this.receiver;
                    ControllerInfo controllerInfo2 = (ControllerInfo) this.secondArg;
                    Session session = (Session) this.thirdArg;
                    ControllerCallback controllerCallback = (ControllerCallback) this.fourthArg;
                    ConnectedControllers callSession2 = sessionConnector.callSession;
                    boolean z = false;
                    try {
                        connect:
                        {
                            // The request is removed as pending first, so a closed session or an
                            // early exit does not leave it queued.
                            sessionConnector.pendingRequests.remove(controllerInfo2);
                            if (session.isClosed()) {
                                break connect;
                            }
                            ControllerStub stub = (ControllerStub) controllerInfo2.stub;
                            Preconditions.checkNotNull(stub);
                            IBinder asBinder = stub.controller.asBinder();
                            ConnectionResult onConnect = session.onConnect(controllerInfo2);
                            // A repeat request is only warned about; the controller is still added
                            // again below.
                            if (callSession2.isRequested(controllerInfo2)) {
                                Logger.warn("MediaSessionStub", "Controller " + controllerInfo2 + " has sent connection request multiple times");
                            }
                            callSession2.addController(asBinder, controllerInfo2, onConnect.allowedCommands, onConnect.sessionKey);
                            ControllerInfoHolder controllerInfo3 = callSession2.getControllerInfo(controllerInfo2);
                            if (controllerInfo3 == null) {
                                Logger.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                                break connect;
                            }
                            Player player = session.player;
                            SessionPlayer sessionPlayer = session.playbackState;
                            SessionKey sessionKey = onConnect.sessionKey;
                            SessionPlayer wrapPlayer = sessionConnector.wrapPlayer(sessionPlayer);
                            MediaSession.Token token = ((SessionCompat) session.legacyStub.sessionHolder.impl).token.platformToken;
                            ItemList sessionActivity = onConnect.sessionActivity;
                            // A null activity or action list from the connect result falls back to
                            // the session defaults.
                            if (sessionActivity == null) {
                                sessionActivity = session.defaultSessionActivity;
                            }
                            ItemList playbackActions = onConnect.playbackActions;
                            if (playbackActions == null) {
                                playbackActions = session.defaultPlaybackActions;
                            }
                            SessionParams sessionParams = new SessionParams(1008000300, 5, sessionConnector, session.sessionId, sessionActivity, playbackActions, session.sessionInfo, onConnect.allowedCommands, sessionKey, player.getPlayerState(), session.sessionConfig.intent.getExtras(), session.defaultSessionExtras, wrapPlayer, token);
                            // The session is checked again because it may have closed while the
                            // parameters were being built.
                            if (session.isClosed()) {
                                break connect;
                            }
                            try {
                                int sequenceNumber = controllerInfo3.getSequenceNumber();
                                // Legacy controllers get the parameters wrapped in a binder;
                                // others get them flattened to a bundle with the controller's
                                // connection hints.
                                if (controllerCallback instanceof LegacyController) {
                                    Bundle bundle4 = new Bundle();
                                    bundle4.putBinder(SessionParams.KEY_SESSION_BINDER, new BinderWrapper(sessionParams));
                                    controllerCallback.onConnected(sequenceNumber, bundle4);
                                } else {
                                    controllerCallback.onConnected(sequenceNumber, sessionParams.toBundle(controllerInfo2.connectionHints));
                                }
                                z = true;
                            } catch (RemoteException unused3) {
                            }
                        }
                    } catch (Throwable th2) {
                        // If connecting throws, the controller is released before the error
                        // propagates, unless it was already reported as connected.
                        if (!z) {
                            SessionReleaser.release(controllerCallback);
                        }
                        throw th2;
                    }
                    if (z) {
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
                    CompletableFuture completableFuture2 = (CompletableFuture) this.secondArg;
                    ResultConsumer resultConsumer = (ResultConsumer) this.thirdArg;
                    BitmapResult bitmapResult2 = (BitmapResult) this.fourthArg;
                    // When the session is closed, the future is completed normally without running
                    // the consumer.
                    if (session2.isClosed()) {
                        completableFuture2.set(null);
                        return;
                    }
                    try {
                        resultConsumer.accept(bitmapResult2);
                        completableFuture2.set(null);
                        return;
                    } catch (Throwable th3) {
                        completableFuture2.setException(th3);
                        return;
                    }
                default:
                    Session session3 = (Session) this.receiver;
                    ConnectionCallback connectionCallback = (ConnectionCallback) this.secondArg;
                    ControllerInfo controllerInfo4 = (ControllerInfo) this.thirdArg;
                    List list2 = (List) this.fourthArg;
                    // Once the session is closed, the connection callback is silently skipped.
                    if (session3.isClosed()) {
                        return;
                    }
                    connectionCallback.onConnect(session3.player, controllerInfo4, list2);
                    return;
            }
        } catch (Throwable th4) {
            // Every throwable, including checked ones, leaves run unchanged instead of being
            // wrapped.
            throw rethrow(th4);
        }
    }

    /**
     * Convenience form for the open-session task. The session base argument is not stored.
     */
    public BackgroundTask(SessionImpl sessionImpl, SessionBase sessionBase, String str, Bundle bundle, SessionCallbackStub sessionCallbackStub) {
        this.taskType = 5;
        this.receiver = sessionImpl;
        this.secondArg = str;
        this.thirdArg = bundle;
        this.fourthArg = sessionCallbackStub;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
