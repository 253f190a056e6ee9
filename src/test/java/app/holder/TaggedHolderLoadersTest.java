/*
 * Exercises the multi-purpose TaggedHolder under Robolectric, one test per role its constructors
 * select: owner-scoped loaders, work-dependency queries, operation state with a result future,
 * location streaming, flagged task completion, messenger resends, animator cancel, holder
 * building, provider authorities and a one-shot audio refresh. Most tests cast the public first
 * and second fields to whatever the chosen constructor stored there. Changing what a constructor
 * puts in those fields breaks these casts. The shared got list collects values from observers and
 * consumers. JUnit makes a new test instance per method, so got starts empty in each test.
 */
package app.holder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.pm.*;
import android.location.*;
import android.media.AudioManager;
import android.os.*;
import androidx.lifecycle.*;
import androidx.work.impl.WorkDatabase_Impl;
import api.StatusException;
import app.routing.AudioEndpoint;
import com.google.android.gms.common.api.Status;
import content.ContentLoader;
import coordinator.CallCoordinator;
import creation.*;
import factory.ValueHolder;
import fragment.FragmentOperation;
import future.ResultFuture;
import java.io.*;
import java.util.*;
import loader.LoaderListener;
import messaging.MessengerRpc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.thoughtcrime.securesms.geolocation.LocationStreamingService;
import tasks.*;
import work.*;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderLoadersTest {
    /**
     * Owner that carries its own ViewModelStore. loadersStayInOwnerStore passes the same Owner to
     * forOwner twice, and the second holder sees the first holder's loader, so loader state lives
     * with the owner rather than the holder.
     */
    static class Owner implements LifecycleOwner, ViewModelStoreOwner {
        ViewModelStore store = new ViewModelStore();
        public ViewModelStore getViewModelStore() { return store; }
    }

    static class Loader extends ContentLoader {}

    /**
     * Non-static inner class, so each instance captures the test object. initLoader rejects such a
     * loader with IllegalArgumentException.
     */
    class Inner extends ContentLoader {}

    /**
     * Records every payload delivered to it, in order, and creates a new static Loader on each
     * request.
     */
    static class Listener implements LoaderListener {
        List<Object> got = new ArrayList<>();
        public ContentLoader onCreateLoader() { return new Loader(); }
        public void onLoadFinished(ContentLoader l, Object data) { got.add(data); }
    }

    Application app = RuntimeEnvironment.getApplication();
    List<Object> got = new ArrayList<>();

    @Test
    public void loadersStayInOwnerStore() {
        Owner owner = new Owner();
        Listener a = new Listener(), b = new Listener();
        ContentLoader loader = TaggedHolder.forOwner(owner).initLoader(1, a);
        loader.deliverResult("x");
        // A second holder for the same owner: initLoader with the existing id 1 reuses the loader.
        // It hands b the cached "x" at once and makes b the only receiver, so "y" reaches b but
        // not a.
        TaggedHolder again = TaggedHolder.forOwner(owner);
        again.initLoader(1, b);
        loader.deliverResult("y");
        assertEquals(List.of("x"), a.got);
        assertEquals(List.of("x", "y"), b.got);
        StringWriter out = new StringWriter();
        // dump prints the loader's cached data, which is a String here.
        again.dump("", null, new PrintWriter(out), null);
        assertTrue(out.toString().contains("mData=String{"));
        // restartLoader swaps in a new loader for id 1. The old loader's later "stale" result is
        // dropped, leaving b with x, y, new.
        again.restartLoader(1, b).deliverResult("new");
        loader.deliverResult("stale");
        assertEquals(List.of("x", "y", "new"), b.got);
    }

    @Test
    public void innerClassLoaderIsRefused() {
        TaggedHolder manager = TaggedHolder.forOwner(new Owner());
        // The anonymous listener returns an Inner loader, which the holder refuses.
        assertThrows(IllegalArgumentException.class, () -> manager.initLoader(3, new Listener() {
            public ContentLoader onCreateLoader() { return new Inner(); }
        }));
        // The failed call leaves id 3 free, so a static loader is accepted afterwards.
        assertNotNull(manager.initLoader(3, new Listener()));
    }

    @Test
    public void dependentWorkIds() {
        TaggedHolder dao = new TaggedHolder(new WorkDatabase_Impl(app));
        // Rows are inserted as a work id followed by its prerequisite id.
        DependencyAdapter rows = (DependencyAdapter) dao.second;
        rows.insert("a", "p");
        rows.insert(null, "p");
        // Querying prerequisite p returns both dependents in insertion order, including the null
        // id. A null prerequisite matches nothing.
        assertEquals(Arrays.asList("a", null), dao.getDependentWorkIds("p"));
        assertEquals(List.of(), dao.getDependentWorkIds(null));
    }

    @Test
    public void operationState() throws Exception {
        // With 11, the holder keeps a state stream in first and a result future in second.
        TaggedHolder op = new TaggedHolder(11), failing = new TaggedHolder(11);
        ((MutableLiveData) op.first).observe(null, got::add);
        ResultFuture future = (ResultFuture) op.second;
        assertFalse(future.isDone());
        op.markState(new SuccessState());
        // The observer first gets the IN_PROGRESS value held before markState, then the success
        // state. That state is the very object the future completes with.
        assertEquals(WorkOperation.IN_PROGRESS, got.get(0));
        assertSame(got.get(1), future.get());
        // A failure state completes the other holder's future exceptionally instead.
        failing.markState(new FailureState(new IOException()));
        assertTrue(((ResultFuture) failing.second).isCompletedExceptionally());
    }

    /**
     * Feeds one location to the shadow location manager, then drains the main looper so listeners
     * run before the next assertion.
     */
    void fix(Location location) {
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationUpdates() {
        TaggedHolder feed = new TaggedHolder(0, false);
        LocationStreamingService service = Robolectric.setupService(LocationStreamingService.class);
        feed.startUpdates(service, got::add);
        // Before the permission is granted, this fix is not passed on, as the final check on got
        // shows. first is nonetheless already set.
        fix(new Location("gps"));
        assertNotNull(feed.first);
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // Starting again after the grant delivers the next fix. After stopUpdates the third fix is
        // ignored and first is cleared.
        feed.startUpdates(service, got::add);
        Location first = new Location("gps");
        fix(first);
        feed.stopUpdates();
        fix(new Location("gps"));
        assertEquals(List.of(first), got);
        assertNull(feed.first);
    }

    @Test
    public void notifyResultFailsFlaggedTasks() {
        TaggedHolder results = new TaggedHolder(15);
        TaskSource flagged = new TaskSource(), other = new TaskSource();
        // Holder 15 keeps a map from task source to a flag in second.
        Map tasks = (Map) results.second;
        tasks.put(flagged, true);
        tasks.put(other, false);
        Status status = new Status(8, "x");
        // With false, only sources flagged true fail, each with a StatusException carrying the
        // given status. The unflagged task stays incomplete until notifyResult(true, ...) fails it
        // as well.
        results.notifyResult(false, status);
        assertSame(status, ((StatusException) flagged.task.exception).status);
        assertFalse(other.task.complete);
        results.notifyResult(true, status);
        assertTrue(other.task.exception instanceof StatusException);
    }

    @Test
    public void thenSendsAgainWhenAsked() {
        // Fake service that echoes each message back to its replyTo messenger.
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), m -> {
            try {
                m.replyTo.send(Message.obtain(m));
            } catch (RemoteException e) {}
            return true;
        }));
        Bundle data = new Bundle(), ask = new Bundle();
        data.putString("q", "t1");
        TaggedHolder rpc = new TaggedHolder(0, new MessengerRpc(service), data, false);
        PendingTask plain = new PendingTask(), asking = new PendingTask();
        plain.finish(data, null);
        // A result without the google.messenger key is passed through as the same task.
        assertSame(plain, rpc.then(plain));
        ask.putString("google.messenger", "1");
        asking.finish(ask, null);
        // With the key set, then sends the stored request again and returns a new task. Idling the
        // looper lets the echo complete that task with the original q value.
        PendingTask sent = (PendingTask) rpc.then(asking);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("t1", ((Bundle) sent.getResult()).getString("q"));
    }

    @Test
    public void onCancelEndsAnimator() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 9);
        animator.start();
        // onCancel ends the running animator, which jumps it to its final value 9.
        new TaggedHolder(0, animator, new FragmentOperation(), false).onCancel();
        assertEquals(9, animator.getAnimatedValue());
    }

    @Test
    public void getBuildsHolder() {
        HolderConfigProvider provider = HolderConfig::new;
        // get pairs the wrapped application context with a config built by the provider.
        ContextHolder holder = (ContextHolder) new TaggedHolder(0, new ValueHolder(app), provider, false).get();
        assertSame(app, holder.context);
        assertNotNull(holder.config);
    }

    @Test
    public void providerAuthorities() {
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        ProviderInfo open = new ProviderInfo(), inner = new ProviderInfo();
        // Authorities separated by ';' are split, giving a and b.
        open.authority = "a;b";
        inner.authority = "c";
        inner.metaData = new Bundle();
        // A provider whose metadata allows internal access is left out, so c is missing from the
        // result.
        inner.metaData.putBoolean("de.cketti.safecontentresolver.ALLOW_INTERNAL_ACCESS", true);
        info.providers = new ProviderInfo[] {open, inner};
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals(Set.of("a", "b"), new TaggedHolder(app, 0).getProviderAuthorities());
    }

    @Test
    public void onChangedRefreshesOnce() {
        MutableLiveData ready = new MutableLiveData();
        CallCoordinator coordinator = new CallCoordinator(app, null);
        coordinator.selected = new AudioEndpoint("speaker", true);
        // The holder observes ready and acts on the coordinator, whose selected endpoint is the
        // speaker.
        TaggedHolder watcher = new TaggedHolder(0, ready, coordinator, false);
        ready.observe(null, watcher);
        // false changes nothing. Only true turns the speakerphone on, after which no active
        // observer of ready remains.
        ready.setValue(false);
        AudioManager audio = app.getSystemService(AudioManager.class);
        assertFalse(audio.isSpeakerphoneOn());
        ready.setValue(true);
        assertTrue(audio.isSpeakerphoneOn() && ready.activeCount == 0);
    }
}
