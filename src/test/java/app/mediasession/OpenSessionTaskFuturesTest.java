/*
 * Covers OpenSessionTask kinds tied to futures and background work, plus the CompletableFuture
 * used throughout. Kind 23 runs as a listener on an input future and settles an output future from
 * the input's outcome and a transform. Kind 24 runs a session task and then completes a future
 * with a code. Kind 8 drops a finished work runner and notifies listeners, and kind 10 loads an
 * emoji font on a given executor. The four-argument form schedules a transport event. Listeners
 * added with a direct executor run on the thread that settles the future.
 */
package app.mediasession;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.graphics.Typeface;
import app.async.Completion;
import app.callbacks.LoadCallback;
import app.control.ErrorCode;
import app.emoji.FontLoader;
import app.transport.EventScheduler;
import app.transport.cct.DecoratingBackend;
import app.transport.model.TransportEvent;
import app.transport.model.TransportTarget;
import app.transport.store.EventStore;
import app.work.*;
import futures.CompletableFuture;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import session.tasks.SessionTask;
import work.WorkRequest;

@RunWith(RobolectricTestRunner.class)
public class OpenSessionTaskFuturesTest {
    /**
     * Returns the cause a failed future was completed with, or null if it succeeded. For a
     * cancelled future, get throws CancellationException out of this helper instead.
     */
    static Throwable failure(Future<?> future) throws InterruptedException {
        try {
            future.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    CompletableFuture transform(CompletableFuture input, app.futures.Transform transform) {
        CompletableFuture output = new CompletableFuture<>();
        // The task is the input's listener, and Runnable::run makes it run on the thread that
        // settles the input.
        input.addListener(new OpenSessionTask(input, output, transform, 23), Runnable::run);
        return output;
    }

    @Test
    public void transformsInputIntoOutput() throws Exception {
        CompletableFuture input = new CompletableFuture<>();
        CompletableFuture output = transform(input, value -> (Integer) value + 1);
        // Input 1 goes through value + 1, so output holds 2.
        input.set(1);
        assertEquals(2, output.get());
        input = new CompletableFuture<>();
        output = transform(input, value -> value);
        // Cancelling the input cancels the output.
        input.cancel(true);
        assertTrue(output.isCancelled());
        IllegalStateException cause = new IllegalStateException();
        input = new CompletableFuture<>();
        output = transform(input, value -> value);
        // An input failure reaches the output with the same cause object.
        input.setException(cause);
        assertSame(cause, failure(output));
        input = new CompletableFuture<>();
        // A transform that throws fails the output with that exception.
        output = transform(input, value -> { throw new Exception("t"); });
        input.set(null);
        assertEquals("t", failure(output).getMessage());
    }

    @Test
    public void runsSessionTaskUnlessCancelled() throws Exception {
        int[] runs = {0};
        SessionTask task = new SessionTask(6, null, (Runnable) () -> runs[0]++);
        ErrorCode code = new ErrorCode(0);
        CompletableFuture future = new CompletableFuture<>();
        // Kind 24 runs the session task, then completes the future with the code.
        new OpenSessionTask(future, task, code, 24).run();
        assertSame(code, future.get());
        CompletableFuture cancelled = new CompletableFuture<>();
        cancelled.cancel(false);
        // A cancelled future skips the task, so the runnable stays at one run.
        new OpenSessionTask(cancelled, task, code, 24).run();
        assertEquals(1, runs[0]);
        CompletableFuture failing = new CompletableFuture<>();
        // A session task with no runnable raises NullPointerException. That exception fails the
        // future instead of escaping run.
        new OpenSessionTask(failing, new SessionTask(6, null, null), code, 24).run();
        assertTrue(failure(failing) instanceof NullPointerException);
    }

    @Test
    public void completesEvenWhenHandlingThrows() {
        Completion completion = new Completion();
        app.support.IntentHandler handler = intent -> { throw new IllegalStateException(); };
        // Kind 5 rethrows the handler's exception but still marks the completion done.
        assertThrows(IllegalStateException.class, () -> new OpenSessionTask(handler, new Intent(), completion, 5).run());
        assertTrue(completion.isDone());
    }

    @Test
    public void finishedRunnerIsRemovedAndReported() {
        WorkProcessor processor = new WorkProcessor();
        WorkRunner runner = new WorkRunner(new WorkRequest("w1"));
        WorkRunner other = new WorkRunner(new WorkRequest("w2"));
        processor.runners.put("w1", runner);
        // The map holds a different runner for w2 than other, which is passed below.
        processor.runners.put("w2", new WorkRunner(new WorkRequest("w2")));
        List<String> heard = new ArrayList<>();
        processor.listeners.add((id, reschedule) -> heard.add(id.workSpecId + reschedule));
        CompletableFuture done = new CompletableFuture<>();
        done.set(false);
        // A future holding false reports w1 with false, and w1's entry is removed.
        new OpenSessionTask(processor, done, runner, 8).run();
        CompletableFuture failed = new CompletableFuture<>();
        failed.setException(new Exception());
        // A failed future reports w2 with true. The w2 entry stays because the stored runner is
        // not other.
        new OpenSessionTask(processor, failed, other, 8).run();
        assertEquals(List.of("w1false", "w2true"), heard);
        assertEquals(Set.of("w2"), processor.runners.keySet());
    }

    @Test
    public void schedulesDecoratedEventInStore() {
        EventStore store = new EventStore();
        EventScheduler scheduler = new EventScheduler(store);
        scheduler.backends.put("cct", new DecoratingBackend());
        // A target with no registered backend schedules nothing.
        new OpenSessionTask(scheduler, new TransportTarget("none"), null, new TransportEvent(Map.of())).run();
        assertTrue(store.events.isEmpty());
        // The cct backend decorates the metadata, adding an sdk-version entry beside the given k
        // before the event reaches the store.
        new OpenSessionTask(scheduler, new TransportTarget("cct"), null, new TransportEvent(Map.of("k", "v"))).run();
        Map<String, String> metadata = store.events.get(0).second.metadata;
        assertEquals("v", metadata.get("k"));
        assertNotNull(metadata.get("sdk-version"));
    }

    /**
     * Pool from the latest loadFont call, kept so tests can read how many tasks it finished.
     */
    ThreadPoolExecutor executor;

    Throwable loadFont() throws Exception {
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        Throwable[] failed = {null};
        LoadCallback callback = new LoadCallback() {
            public void onLoaded(Typeface font) {
            }

            public void onFailed(Throwable error) {
                failed[0] = error;
            }
        };
        // Kind 10 loads the font using the given executor and reports the outcome to the callback.
        new OpenSessionTask(new FontLoader(RuntimeEnvironment.getApplication()), callback, executor, 10).run();
        // awaitTermination returns true only once the pool has been shut down, so this passes only
        // if the load shuts it down.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        return failed[0];
    }

    @Test
    public void fontProviderLoadsOnExecutorOrFails() throws Exception {
        // When no font provider is found, loading fails with a not-available message and no task
        // runs on the pool.
        assertTrue(loadFont().getMessage().contains("not available"));
        assertEquals(0, executor.getCompletedTaskCount());
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = "fonts";
        info.providerInfo.packageName = "fonts.app";
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        // Registers a system provider for the emoji font intent. The load then runs one task on
        // the pool, and that task fails with NameNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        assertTrue(loadFont() instanceof PackageManager.NameNotFoundException);
        assertEquals(1, executor.getCompletedTaskCount());
    }

    @Test
    public void futureKeepsFirstOutcome() throws Exception {
        CompletableFuture future = new CompletableFuture<>();
        // A future that is still unset times out on get.
        assertThrows(TimeoutException.class, () -> future.get(1, TimeUnit.MILLISECONDS));
        // The first outcome wins: set returns true, and the later cancel and setException return
        // false.
        assertTrue(future.set("a"));
        assertFalse(future.cancel(false));
        assertFalse(future.setException(new Exception()));
        List<Object> heard = new ArrayList<>();
        // A listener added after completion runs at once on the direct executor.
        future.addListener(() -> heard.add("late"), Runnable::run);
        assertEquals(List.of("late"), heard);
        assertEquals("a", future.get(1, TimeUnit.MILLISECONDS));
        // Once the future is complete, delegate is null.
        assertNull(future.delegate);
    }
}
