/*
 * Each instance is a deferred action that holds a numeric kind and three untyped slots, and run()
 * switches on the kind to cast those slots and do one of many unrelated jobs. The jobs include
 * analytics period-queue updates, DRM and source error delivery, relay login, work-completion
 * notice, transport scheduling, emoji font loading, chat membership edits, backup import, WebRTC
 * renegotiation, future transforms and media-session command handling. The four final fields are
 * set once in a constructor and only read afterwards. A caller must put objects of exactly the
 * types that its kind's branch casts to, or run() fails with a ClassCastException.
 */
package app.mediasession;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;

import chat.delta.rpc.RpcException;
import chat.delta.rpc.types.EnteredLoginParam;

import com.b44t.messenger.DcContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import org.thoughtcrime.securesms.ConversationListActivity;
import org.thoughtcrime.securesms.WelcomeActivity;
import org.thoughtcrime.securesms.relay.EditRelayActivity;
import org.thoughtcrime.securesms.relay.RelayListActivity;
import org.webrtc.EglRenderer;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

import app.analytics.PlaybackAnalytics;
import app.async.Completion;
import app.callbacks.LoadCallback;
import collect.FrozenList;
import app.collect.ImmutableList;
import app.collect.ListBuilder;
import app.common.LoadCallbackAdapter;
import app.common.MetadataLoaderImpl;
import app.common.SimpleObserver;
import app.control.ActionDispatcher;
import app.control.Controller;
import app.control.ControllerCallback;
import app.control.ControllerDispatcher;
import app.control.ControllerInfo;
import app.control.ErrorCode;
import app.control.MediaButtonHandler;
import app.control.PlayerActions;
import app.control.PlayerTask;
import app.control.PlayerWrapper;
import app.control.Session;
import app.control.SessionCallbackStub;
import app.control.SessionCommand;
import app.control.SessionCommands;
import app.control.SessionImpl;
import coordinator.CallCoordinator;
import app.drm.DrmEventDispatcher;
import app.drm.DrmEventListener;
import app.emoji.FontLoader;
import app.fonts.FontProviderInfo;
import app.fragments.ConversationActions;
import app.fragments.ProfileFragment;
import app.futures.BaseFuture;
import app.futures.CallbackRunnable;
import app.futures.CancelledValue;
import futures.CompletableFuture;
import app.futures.DirectExecutor;
import app.futures.ListenableFuture;
import app.futures.Transform;
import app.holder.OwnerHolder;
import app.holder.WorkId;
import app.jobs.ScheduleTask;
import app.legacy.SourceEventDispatcher;
import app.legacyanalytics.LegacyAnalytics;
import app.legacydrm.LegacyDrmDispatcher;
import app.legacydrm.LegacyDrmListener;
import app.legacyplayer.LegacyAnalyticsRelay;
import app.legacyplayer.LegacyPeriod;
import app.legacyplayer.LegacyPlayer;
import app.loader.FutureValues;
import app.logging.WorkLogger;
import app.media.AppState;
import app.media.LoadEvent;
import app.media.PeriodId;
import app.platform.RemoteUserInfo;
import app.player.PlayerState;
import app.relay.RelayAdapter;
import app.results.ResultConsumer;
import app.routing.AudioEndpoint;
import app.routing.EndpointState;
import app.source.LegacyPeriodId;
import app.source.SourceEventListener;
import app.state.StateHelper;
import app.support.IntentHandler;
import app.support.SchedulerContext;
import app.support.UiTask;
import app.tasks.DispatchRunnable;
import app.tracking.PeriodQueueTracker;
import app.transport.EventScheduler;
import app.transport.backend.Backend;
import app.transport.cct.DecoratingBackend;
import app.transport.guard.Guard;
import app.transport.model.TransportEvent;
import app.transport.model.TransportTarget;
import app.transport.store.EventStore;
import app.util.ThreadUtil;
import app.webrtc.SdpCallback;
import app.webrtc.SignalingHandler;
import app.webrtc.WebRtcClient;
import app.work.ExecutionListener;
import app.work.WorkProcessor;
import app.work.WorkRunner;
import session.tasks.SessionTask;

public final class OpenSessionTask implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 to 26 have their own cases, and any other value runs
     * the default branch.
     */
    public final int kind;
    /**
     * What this slot holds depends on kind, for example a dispatcher, an activity or a future.
     * Each branch casts it afresh.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind-9 task that, when run, hands event to the transport backend named by target
     * through scheduler.
     */
    public OpenSessionTask(EventScheduler scheduler, TransportTarget target, SchedulerContext context, TransportEvent event) {
        this.kind = 9;
        this.first = scheduler;
        this.second = target;
        this.third = event;
    }

    /**
     * Builds a kind-25 task that sends the custom action str, with bundle as its arguments,
     * through the callback stub's controller.
     */
    public OpenSessionTask(SessionImpl sessionImpl, SessionCallbackStub sessionCallbackStub, String str, Bundle bundle) {
        this.kind = 25;
        this.first = sessionCallbackStub;
        this.second = str;
        this.third = bundle;
    }

    /**
     * The caller must pair kind with slot objects of the types that branch expects. The compiler
     * cannot check this.
     */
    public OpenSessionTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Waits for the runner's result, unregisters the runner if it is still the current one, and
     * tells every processor listener the outcome.
     */
    private void notifyExecuted() {
        WorkProcessor processor = (WorkProcessor) first;
        Future future = (ListenableFuture) second;
        WorkRunner runner = (WorkRunner) third;
        // Starts as true, so an interrupted or failed future is still reported with reschedule
        // set.
        boolean reschedule = true;
        try {
            // get() blocks the calling thread until the runner's future has completed.
            reschedule = (Boolean) future.get();
        } catch (InterruptedException | ExecutionException e) {
            // reschedule stays true when the result is unavailable
        }
        // Holding processor.lock makes the lookup, the removal and the listener calls one atomic
        // step for other code that takes the same lock.
        synchronized (processor.lock) {
            WorkId id = androidx.work.impl.model.WorkSpecKt.generationalId(runner.workSpec);
            String workSpecId = id.workSpecId;
            // The identity check leaves alone a newer runner that was registered under the same
            // workSpecId after this one.
            if (processor.getRunner(workSpecId) == runner) {
                processor.removeRunner(workSpecId);
            }
            WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
            // The size is read once, and listeners are called in list order while the lock is
            // still held.
            ArrayList listeners = processor.listeners;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                ((ExecutionListener) listener).onExecuted(id, reschedule);
            }
        }
    }

    /**
     * Finds the default emoji font provider configuration, points its metadata loader at executor,
     * and starts an asynchronous load that reports to callback.
     */
    private void loadFontProvider() {
        FontLoader fontLoader = (FontLoader) first;
        LoadCallback callback = (LoadCallback) second;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
        try {
            FontProviderInfo info = androidx.emoji2.text.DefaultEmojiCompatConfig.create(fontLoader.context);
            // A null config means no provider was found. Throwing sends that case to the same
            // failure path as any other error.
            if (info == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            MetadataLoaderImpl loader = (MetadataLoaderImpl) info.loader;
            // The executor is assigned under the loader's own lock, before load() is called, so
            // the load runs with it in place.
            synchronized (loader.lock) {
                loader.executor = executor;
            }
            info.loader.load(new LoadCallbackAdapter(callback, executor));
        } catch (Throwable e) {
            callback.onFailed(e);
            executor.shutdown();
        }
    }

    /**
     * Makes sure a local file path exists, copying uri into the cache when path is null, then
     * disables app state and starts the import with imex mode 12.
     */
    private void importBackup() {
        WelcomeActivity activity = (WelcomeActivity) first;
        String path = (String) second;
        Uri uri = (Uri) third;
        // A non-null path is used as given, and uri is only read when path is null.
        if (path == null) {
            try {
                path = activity.copyToCache(uri).getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                activity.progress.dismiss();
                activity.onImportFailed();
                return;
            }
        }
        AppState state = StateHelper.get(activity);
        // enabled is cleared under the state lock before the import starts. The relay branch, kind
        // 6, sets it back to true after a successful login.
        synchronized (state.lock) {
            state.enabled = false;
        }
        activity.dcContext.imex(12, path);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Replaces the tracker's period queue with the built list. The first element
                // becomes the playing period and periodId becomes the reading period. With queue
                // [A, B] and periodId B, playing is A and reading is B. An empty queue leaves both
                // as they were.
                AnalyticsRelay relay = (AnalyticsRelay) first;
                ListBuilder list = (ListBuilder) second;
                PeriodId periodId = (PeriodId) third;
                PlaybackAnalytics analytics = relay.analytics;
                ImmutableList queue = list.build();
                PeriodQueueTracker tracker = analytics.periodTracker;
                PlayerState player = analytics.player;
                tracker.queue = FrozenList.copyOf(queue);
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) queue.get(0);
                    tracker.readingPeriod = periodId;
                }
                // The current period is only searched for when none is set yet, so an existing
                // current period survives a queue change.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, (FrozenList) tracker.queue, tracker.playingPeriod, tracker.period);
                }
                // The timeline update comes after the new queue is stored, so it works from that
                // queue.
                tracker.updateTimeline(player.getTimeline());
                return;
            }
            case 1: {
                EventRelay relay = (EventRelay) first;
                Pair pair = (Pair) second;
                LoadEvent event = (LoadEvent) third;
                // The pair carries the window index as an Integer and the period id.
                relay.owner.analytics.onLoadEvent((Integer) pair.first, (PeriodId) pair.second, event);
                return;
            }
            case 2: {
                EventRelay relay = (EventRelay) first;
                Pair pair = (Pair) second;
                Exception exc = (Exception) third;
                relay.owner.analytics.onPeriodError((Integer) pair.first, (PeriodId) pair.second, exc);
                return;
            }
            case 3: {
                DrmEventDispatcher dispatcher = (DrmEventDispatcher) first;
                Object listener = second;
                Exception exc = (Exception) third;
                ((DrmEventListener) listener).onDrmError(dispatcher.windowIndex, dispatcher.periodId, exc);
                return;
            }
            case 4: {
                SourceEventDispatcher dispatcher = (SourceEventDispatcher) first;
                Object listener = second;
                LoadEvent event = (LoadEvent) third;
                ((SourceEventListener) listener).onSourceEvent(dispatcher.windowIndex, (LegacyPeriodId) dispatcher.periodId, event);
                return;
            }
            case 5: {
                IntentHandler handler = (IntentHandler) first;
                Intent intent = (Intent) second;
                Completion completion = (Completion) third;
                try {
                    // The finally block makes completion fire, with null, even if handle throws.
                    // Any exception still propagates after that.
                    handler.handle(intent);
                } finally {
                    completion.complete(null);
                }
                return;
            }
            case 6: {
                EditRelayActivity editRelayActivity = (EditRelayActivity) first;
                String str = (String) second;
                EnteredLoginParam enteredLoginParam = (EnteredLoginParam) third;
                try {
                    // The encryption setting is written first and the transport added second. If
                    // either RPC throws RpcException, every success step below is skipped.
                    editRelayActivity.rpc.setConfig(editRelayActivity.accountId, "force_encryption", str);
                    editRelayActivity.rpc.addOrUpdateTransport(editRelayActivity.accountId, enteredLoginParam);
                    AppState state = StateHelper.get(editRelayActivity);
                    // enabled becomes true only after both RPCs have succeeded, and only then does
                    // the activity switch to the conversation list and finish.
                    synchronized (state.lock) {
                        state.enabled = true;
                    }
                    editRelayActivity.progressDialog.dismiss();
                    editRelayActivity.startActivity(new Intent(editRelayActivity.getApplicationContext(), ConversationListActivity.class));
                    editRelayActivity.finish();
                } catch (RpcException e) {
                    // On failure the app state is reset, and the error is posted to the main
                    // thread only if the user has not cancelled.
                    StateHelper.get(editRelayActivity).reset();
                    if (!editRelayActivity.cancelled) {
                        ThreadUtil.runOnMain(new DispatchRunnable(1, editRelayActivity, e));
                    }
                }
                return;
            }
            case 7: {
                RelayListActivity relayListActivity = (RelayListActivity) first;
                List relays = (List) second;
                String mainRelay = (String) third;
                RelayAdapter adapter = relayListActivity.adapter;
                // A null list is swapped for an empty one, so the adapter never holds null before
                // refresh().
                if (relays == null) {
                    relays = new ArrayList();
                }
                adapter.relays = relays;
                adapter.mainRelay = mainRelay;
                adapter.refresh();
                return;
            }
            case 8:
                notifyExecuted();
                return;
            case 9: {
                EventScheduler scheduler = (EventScheduler) first;
                TransportTarget target = (TransportTarget) second;
                String backendName = target.backendName;
                TransportEvent event = (TransportEvent) third;
                Logger logger = EventScheduler.LOGGER;
                try {
                    // The backend is looked up by the name stored on the target.
                    Backend backend = scheduler.backends.get(backendName);
                    // For an unregistered name the message is logged and nothing is scheduled.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The event is decorated and then stored through the guard's runCritical
                        // using a kind-2 ScheduleTask. The casts assume a DecoratingBackend and an
                        // EventStore guard.
                        TransportEvent decorated = ((DecoratingBackend) backend).decorate(event);
                        Guard guard = scheduler.guard;
                        ScheduleTask task = new ScheduleTask(scheduler, target, decorated, 2);
                        ((EventStore) guard).runCritical(task);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
            case 10:
                loadFontProvider();
                return;
            case 11: {
                // Same queue rules as kind 0, applied with the legacy period, player and timeline
                // types.
                LegacyAnalyticsRelay relay = (LegacyAnalyticsRelay) first;
                ListBuilder list = (ListBuilder) second;
                LegacyPeriodId periodId = (LegacyPeriodId) third;
                LegacyAnalytics analytics = relay.analytics;
                ImmutableList queue = list.build();
                PeriodQueueTracker tracker = analytics.periodTracker;
                LegacyPlayer player = analytics.player;
                tracker.queue = FrozenList.copyOf(queue);
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (LegacyPeriodId) queue.get(0);
                    tracker.readingPeriod = periodId;
                }
                if (((LegacyPeriodId) tracker.currentPeriod) == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findLegacyCurrentPeriod(player, (FrozenList) tracker.queue, (LegacyPeriodId) tracker.playingPeriod, (LegacyPeriod) tracker.period);
                }
                tracker.updateLegacyTimeline(player.getTimeline());
                return;
            }
            case 12: {
                OwnerHolder holder = (OwnerHolder) first;
                Pair pair = (Pair) second;
                LoadEvent event = (LoadEvent) third;
                ((LegacyAnalytics) ((PlayerHost) holder.owner).analytics).onLoadEvent((Integer) pair.first, (LegacyPeriodId) pair.second, event);
                return;
            }
            case 13: {
                OwnerHolder holder = (OwnerHolder) first;
                Pair pair = (Pair) second;
                Exception exc = (Exception) third;
                ((LegacyAnalytics) ((PlayerHost) holder.owner).analytics).onPeriodError((Integer) pair.first, (LegacyPeriodId) pair.second, exc);
                return;
            }
            case 14: {
                ConversationActions actions = (ConversationActions) first;
                DcContext dcContext = (DcContext) second;
                int[] msgIds = (int[]) third;
                // The resend runs on the current thread, and its boolean result is posted to the
                // main thread as a kind-2 UiTask.
                boolean resendMsgs = dcContext.resendMsgs(msgIds);
                ThreadUtil.runOnMain(new UiTask(2, actions, dcContext, resendMsgs));
                return;
            }
            case 15: {
                ProfileFragment fragment = (ProfileFragment) first;
                List removed = (List) second;
                List added = (List) third;
                // Removals are handled before additions. The chat's contact list is read once,
                // before any removal.
                if (removed != null) {
                    Log.i("ProfileFragment", removed.size() + " members removed");
                    int[] chatContacts = fragment.dcContext.getChatContacts(fragment.chatId);
                    Iterator it = removed.iterator();
                    while (it.hasNext()) {
                        int contactId = ((Integer) it.next()).intValue();
                        int length = chatContacts.length;
                        int i = 0;
                        // An id is only removed if it appears in that snapshot. With contacts [3,
                        // 7] and removed [7, 9], only 7 is removed and 9 is skipped.
                        while (i < length) {
                            if (chatContacts[i] != contactId) {
                                i++;
                            } else {
                                fragment.dcContext.removeContactFromChat(fragment.chatId, contactId);
                                break;
                            }
                        }
                    }
                }
                if (added != null) {
                    Log.i("ProfileFragment", added.size() + " members added");
                    Iterator it2 = added.iterator();
                    while (it2.hasNext()) {
                        Integer num = (Integer) it2.next();
                        // Null entries in the added list are skipped, and every other id is added
                        // without a membership check.
                        if (num != null) {
                            fragment.dcContext.addContactToChat(fragment.chatId, num);
                        }
                    }
                }
                return;
            }
            case 16:
                importBackup();
                return;
            case 17: {
                SignalingHandler signalingHandler = (SignalingHandler) first;
                String type = (String) second;
                String sdp = (String) third;
                WebRtcClient client = signalingHandler.client;
                // The message is ignored once the client is closed or while it has no peer
                // connection.
                if (!client.closed.get() && client.peerConnection != null) {
                    int action = 2;
                    // Maps the type to an action: "restart-request" gives 0, "answer" gives 1,
                    // "offer" keeps the default 2, and anything else gives -1.
                    switch (type) {
                        case "restart-request":
                            action = 0;
                            break;
                        case "answer":
                            action = 1;
                            break;
                        case "offer":
                            break;
                        default:
                            action = -1;
                            break;
                    }
                    switch (action) {
                        case 0:
                            // Only the caller restarts ICE or applies an answer.
                            if (client.isCaller) {
                                client.restartIce();
                            }
                            break;
                        case 1:
                            if (client.isCaller) {
                                client.peerConnection.setRemoteDescription(new SimpleObserver(3), new SessionDescription(SessionDescription.Type.ANSWER, sdp));
                            }
                            break;
                        case 2:
                            // Only the callee applies an offer, after calling prepareForOffer.
                            // SdpCallback kind 0 receives the outcome of setting the remote
                            // description.
                            if (!client.isCaller) {
                                client.prepareForOffer();
                                client.peerConnection.setRemoteDescription(new SdpCallback(client, 0), new SessionDescription(SessionDescription.Type.OFFER, sdp));
                            }
                            break;
                        default:
                            // An unknown type is only logged, and the connection is left
                            // unchanged.
                            Log.w("WebRTCClient", "Unknown renegotiation type: ".concat(type));
                            break;
                    }
                }
                return;
            }
            case 18: {
                LegacyDrmDispatcher dispatcher = (LegacyDrmDispatcher) first;
                Object listener = second;
                Exception exc = (Exception) third;
                ((LegacyDrmListener) listener).onDrmError(dispatcher.windowIndex, dispatcher.periodId, exc);
                return;
            }
            case 19: {
                CallCoordinator coordinator = (CallCoordinator) first;
                AudioEndpoint endpoint = (AudioEndpoint) second;
                EndpointState endpointState = (EndpointState) third;
                // A null endpoint skips the auto-selection, but onEndpointsChanged runs in both
                // cases.
                if (endpoint != null) {
                    Log.d("CallCoordinator", "Auto-selecting endpoint: " + endpoint.name);
                    coordinator.selectEndpoint(endpoint);
                } else {
                    Log.d("CallCoordinator", "No preferred endpoint found");
                }
                coordinator.onEndpointsChanged(endpointState);
                return;
            }
            case 20:
                // Kinds 20 to 22 forward their slots unchanged to static WebRTC renderer helpers.
                // The latch is passed along with them.
                EglRenderer.removeFrameListenerOnRenderThread((EglRenderer) first, (CountDownLatch) second, (EglRenderer.FrameListener) third);
                return;
            case 21:
                EglRenderer.removeRenderListenerOnRenderThread((EglRenderer) first, (CountDownLatch) second, (EglRenderer.RenderListener) third);
                return;
            case 22:
                VideoFileRenderer.writeFrame((VideoFileRenderer) first, (VideoFrame.I420Buffer) second, (VideoFrame) third);
                return;
            case 23: {
                ListenableFuture input = (ListenableFuture) first;
                CompletableFuture output = (CompletableFuture) second;
                Transform transform = (Transform) third;
                Object value;
                try {
                    // Reads the result of input. Each kind of failure maps to its own outcome on
                    // output.
                    value = FutureValues.getDone(input);
                } catch (CancellationException e) {
                    // A cancelled input cancels output, with false passed to cancel.
                    output.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    // The cause is unwrapped when present. If input failed with an IOException
                    // wrapped in an ExecutionException, output fails with the IOException itself.
                    Throwable cause = e.getCause();
                    output.setException(cause == null ? e : cause);
                    return;
                } catch (RuntimeException e) {
                    output.setException(e);
                    return;
                } catch (Error e) {
                    output.setException(e);
                    return;
                }
                try {
                    // Anything thrown by the transform also fails output instead of escaping
                    // run().
                    output.set(transform.apply(value));
                } catch (Throwable e) {
                    output.setException(e);
                }
                return;
            }
            case 24: {
                BaseFuture future = (CompletableFuture) first;
                SessionTask sessionTask = (SessionTask) second;
                ErrorCode errorCode = (ErrorCode) third;
                try {
                    // The session task is skipped when the future already holds a cancelled value.
                    // Otherwise it runs, and then the future is set from errorCode.
                    if (!(future.value instanceof CancelledValue)) {
                        sessionTask.run();
                        future.setFuture(errorCode);
                    }
                } catch (Throwable e) {
                    // Any throwable from the task or from setFuture fails the future.
                    future.setException(e);
                }
                return;
            }
            case 25: {
                SessionCallbackStub sessionCallbackStub = (SessionCallbackStub) first;
                String str = (String) second;
                Bundle bundle = (Bundle) third;
                SessionCommand match = null;
                // The thread check comes before the controller is read. A disconnected controller
                // is treated as offering no commands.
                sessionCallbackStub.checkApplicationThread();
                Controller controller = sessionCallbackStub.controller;
                SessionCommands commands = controller.isConnected() ? controller.getAvailableCommands() : SessionCommands.EMPTY;
                Iterator iterator = commands.commands.commandIterator();
                while (iterator.hasNext()) {
                    SessionCommand command = (SessionCommand) iterator.next();
                    // Only custom commands, those with commandCode 0, whose action equals str can
                    // match. The first match ends the search.
                    if (command.commandCode == 0 && command.customAction.equals(str)) {
                        match = command;
                        break;
                    }
                }
                if (match != null) {
                    sessionCallbackStub.checkApplicationThread();
                    // Available commands are read again, and the command is only sent if the match
                    // is still among them.
                    SessionCommands available = controller.isConnected() ? controller.getAvailableCommands() : SessionCommands.EMPTY;
                    if (available.commands.contains(match)) {
                        // A new command is built from str with bundle as its arguments, and
                        // Bundle.EMPTY is used as extras.
                        ListenableFuture future = sessionCallbackStub.sendCustomCommand(new SessionCommand(str, bundle), Bundle.EMPTY);
                        ResultConsumer consumer = new ResultConsumer(str, 6);
                        DirectExecutor executor = DirectExecutor.INSTANCE;
                        // With the direct executor, the kind-6 ResultConsumer runs on whichever
                        // thread completes the future.
                        future.addListener(new CallbackRunnable(0, future, consumer), executor);
                    }
                }
                return;
            }
            case 26: {
                MediaButtonHandler handler = (MediaButtonHandler) first;
                ControllerInfo controllerInfo = (ControllerInfo) second;
                KeyEvent keyEvent = (KeyEvent) third;
                Session session = handler.session;
                // Key events from the media notification controller are handled by the session
                // directly, with both flags false. Any other controller gets action 1 dispatched
                // to its remote user.
                if (session.isMediaNotificationController(controllerInfo)) {
                    session.handleMediaButton(keyEvent, false, false);
                } else {
                    ControllerDispatcher dispatcher = session.dispatcher;
                    RemoteUserInfo userInfo = controllerInfo.remoteUserInfo;
                    dispatcher.dispatchToController(1, new ActionDispatcher(dispatcher, 1), userInfo, true);
                }
                // The pending event is cleared on both paths.
                handler.pendingEvent = null;
                return;
            }
            default: {
                // Reached by any kind without a case of its own. The player task runs only while
                // the session is not released.
                Session session = (Session) first;
                ControllerCallback callback = (ControllerCallback) second;
                PlayerTask task = (PlayerTask) third;
                if (!session.isReleased()) {
                    PlayerWrapper player = session.playerWrapper;
                    PlayerActions.execute(player, task);
                }
                return;
            }
        }
    }
}
