/*
 * Bundles many unrelated helpers behind one two-slot object: kind records which constructor built
 * it, and first and second hold the pair of collaborators that each group of methods casts back to
 * concrete types. Each method must therefore be used only on a holder whose slots were built for
 * it; the wrong kind fails at the casts or on null slots. The loader methods (initLoader,
 * restartLoader, createLoader, dump, toString) share a LifecycleOwner and a LoaderStore. The
 * RecyclerView record methods share a KeyedArrayMap of ViewRecord and a LongArrayMap. decodeBitmap
 * and loadFromRequest share a loader and a one-entry cache of the last request. The location,
 * digest, MPEG search, insets and matrix methods each keep their own pair.
 */
package app.holder;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import animation.HolderInfo;

import api.ApiClient;
import api.ClientSettings;
import api.NoOptions;
import api.StatusException;

import app.call.SizedCache;

import app.ui.PreferenceAdapter;
import app.ui.PreferenceListener;

import bitmap.BitmapLoadRequest;
import bitmap.ExecutorBitmapLoader;

import bits.ByteReads;

import cancel.CallbackExecutor;
import cancel.CancelListener;

import checks.NullChecks;

import collect.FrozenList;
import collect.IntSequence;

import collection.ArrayMarkers;
import collection.IntArrayMap;
import collection.KeyedArrayMap;
import collection.LongArrayMap;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import common.Checks;

import consumer.LocationConsumer;

import content.ContentLoader;

import coordinator.CallCoordinator;

import creation.ContextHolder;
import creation.HolderConfig;
import creation.HolderConfigProvider;

import debug.DebugStrings;

import digest.DigestHolder;

import emoji.InputTextWatcher;
import emoji.WatcherEditableFactory;

import extractor.MediaInput;
import extractor.SearchResult;
import extractor.TimestampSearcher;

import factory.ValueHolder;

import font.CallbackRunnable;
import font.TypefaceResult;

import fragment.FragmentLog;
import fragment.FragmentOperation;

import fused.FusedLocationClient;

import future.ResultFuture;

import futures.BitmapResult;
import futures.FutureExecutor;
import futures.FutureExecutorImpl;
import futures.TaskRunnable;

import hex.HexChars;

import insets.InsetsListener;
import insets.ViewInsets;
import insets.ViewSupport;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import jobs.LoadCallable;

import key.CacheKey;

import listener.ListenerKey;

import loader.LoaderEntry;
import loader.LoaderListener;
import loader.LoaderStore;

import location.CallbackAdapter;
import location.LocationFeed;

import media.TrackMetadata;

import messaging.MessengerRpc;
import messaging.RpcContinuations;
import messaging.RpcExecutors;

import mpeg.PsReader;

import observer.LoaderObserver;

import org.thoughtcrime.securesms.geolocation.LocationStreamingService;

import pool.PoolFactory;

import provider.InstanceProvider;

import recycler.RecyclerViewHolder;
import recycler.ViewRecord;

import room.PooledQuery;

import spec.ComponentSpec;

import state.OperationState;

import support.DigestFactory;
import support.ResultContinuation;

import sync.DeferredRunnable;

import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskExecutorSet;
import tasks.TaskSource;

import transform.TransformState;

import util.BitmapDecoder;
import util.Bytes;
import util.PacketBuffer;
import util.StateChecks;
import util.TimestampCorrector;

import widget.PopupContentView;

import work.FailureState;
import work.SuccessState;
import work.WorkOperation;

/**
 * Two-slot holder whose slots are interpreted according to {@code kind}.
 */
public final class TaggedHolder implements LocationFeed, PreferenceListener, InsetsListener, InstanceProvider, WorkOperation,
        TaskContinuation, CancelListener, Observer, TimestampSearcher, BitmapDecoder {
    /**
     * Set once by the constructor and read only by toString, where 20 selects the loader-manager
     * text; the kind-taking constructor also switches on it to pick which slots to allocate.
     */
    public final int kind;
    /**
     * Meaning depends on kind; most methods cast it without a null check, so it must hold the type
     * that method expects.
     */
    public Object first;
    public Object second;

    /**
     * Note the parameter order: the second argument goes into second and the third into first, the
     * reverse of the four-argument constructor below.
     */
    public TaggedHolder(int kind, Object secondValue, Object firstValue) {
        this.kind = kind;
        second = secondValue;
        first = firstValue;
    }

    /**
     * The owner must also be a ViewModelStoreOwner, or the cast throws; its store supplies the
     * LoaderStore used by the loader methods.
     */
    public static TaggedHolder forOwner(LifecycleOwner owner) {
        return new TaggedHolder(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

    /**
     * Both guards come first so a rejected call leaves the stored loaders untouched.
     */
    public ContentLoader restartLoader(int id, LoaderListener listener) {
        LoaderStore loaderViewModel = (LoaderStore) second;
        if (loaderViewModel.creatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("restartLoader must be called on the main thread");
        }
        // An existing entry is destroyed and the value destroy(false) returns is handed to
        // createLoader as the previous loader; with no entry this behaves like a fresh create.
        LoaderEntry loaderInfo = (LoaderEntry) loaderViewModel.loaders.get(id);
        return createLoader(id, listener, loaderInfo != null ? loaderInfo.destroy(false) : null);
    }

    /**
     * Each map is copied while holding its own lock, so the loops below run on snapshots and never
     * hold a lock while completing tasks.
     */
    public void notifyResult(boolean force, Status status) {
        HashMap pendingResults;
        synchronized ((Map) first) {
            pendingResults = new HashMap<>((Map) first);
        }
        HashMap pendingTasks;
        synchronized ((Map) second) {
            pendingTasks = new HashMap<>((Map) second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (force || (Boolean) entry.getValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // A task is failed only when force is set or its flag value is true; with force false,
        // entries mapped to false are left pending.
        for (Map.Entry entry : (Set<Map.Entry>) pendingTasks.entrySet()) {
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskSource) entry.getKey()).trySetException(new StatusException(status));
        }
    }

    @Override
    public void startUpdates(LocationStreamingService service, LocationConsumer consumer) {
        // Both slots are set here and cleared again by stopUpdates, which skips the unregister
        // while either is null.
        first = new FusedLocationClient(service, FusedLocationClient.API, NoOptions.INSTANCE, ClientSettings.DEFAULT);
        Checks.checkArgument("intervalMillis must be greater than or equal to 0", 3000L >= 0L);
        // The constant tests fold to fixed values: 1000 == -1 is false, so minUpdateInterval is
        // min(1000, 3000) = 1000.
        long minUpdateInterval = 1000L == -1L ? 3000L : Math.min(1000L, 3000L);
        // Evaluates to 3000, and the next line picks 3000 as well because -1 == -1 is true.
        long maxUpdateDelay = Math.max(0L, 3000L);
        long maxUpdateAge = -1L == -1L ? 3000L : -1L;
        WorkSource source = new WorkSource(null);
        // Requests updates every 3000 ms, no faster than every 1000 ms, with no limit on duration
        // or number of updates.
        LocationRequest request = new LocationRequest(100, 3000L, minUpdateInterval, maxUpdateDelay, Long.MAX_VALUE,
                Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F, false, maxUpdateAge, 0, 0, false, source, null);
        CallbackAdapter callback = new CallbackAdapter(consumer, 0);
        second = callback;
        // A missing permission is only logged; the callback stays in second, so a later
        // stopUpdates still unregisters it.
        try {
            ((FusedLocationClient) first).requestLocationUpdates(request, callback, Looper.getMainLooper());
            return;
        } catch (SecurityException e) {
            Log.e("GmsLocationSource", "Missing location permission", e);
            return;
        }
    }

    @Override
    public BitmapResult decodeBitmap(byte[] bytes) {
        // The cache holds only the last request; it is reused only when its stored bytes are equal
        // by content to the new ones, not merely the same array.
        BitmapLoadRequest lastRequest = (BitmapLoadRequest) second;
        if (lastRequest != null) {
            byte[] lastData = (byte[]) lastRequest.data;
            if (lastData != null && Arrays.equals(lastData, bytes)) {
                BitmapResult cached = (BitmapResult) ((BitmapLoadRequest) second).result;
                StateChecks.checkNotNull(cached);
                return cached;
            }
        }
        // On a miss the new result replaces the cached entry, including one left by a URI load in
        // loadFromRequest.
        BitmapResult result = ((ExecutorBitmapLoader) first).decodeBitmap(bytes);
        second = new BitmapLoadRequest(bytes, result);
        return result;
    }

    /**
     * Records are created from a pool on first use; bit 8 marks postInfo as set and is the bit
     * popFromLayoutStep clears when asked for it.
     */
    public void addToPostLayout(RecyclerViewHolder key, HolderInfo info) {
        KeyedArrayMap records = (KeyedArrayMap) first;
        ViewRecord record = (ViewRecord) records.get(key);
        if (record == null) {
            record = ViewRecord.obtain();
            records.put(key, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    public String calculateDigest(CacheKey key) {
        // The pooled holder is returned in the finally block even when updating or hashing throws.
        DigestHolder holder = (DigestHolder) ((ObjectPool) second).acquire();
        String safeKey;
        try {
            key.updateDigest(holder.digest);
            byte[] bytes = holder.digest.digest();
            // The shared buffer is locked because every digest writes into the same array. Each
            // byte gives two characters, high nibble then low: a byte 0xA3 uses digits[10] and
            // then digits[3].
            char[] buffer = HexChars.BUFFER;
            synchronized (buffer) {
                for (int i = 0; i < bytes.length; i++) {
                    byte value = bytes[i];
                    int index = i * 2;
                    char[] digits = HexChars.DIGITS;
                    buffer[index] = digits[(value & 0xff) >>> 4];
                    buffer[index + 1] = digits[value & 0xf];
                }
                // The string copies the whole shared buffer, so its length is that buffer's
                // length, not one computed from bytes.length.
                safeKey = new String(buffer);
            }
        } finally {
            ((ObjectPool) second).release(holder);
        }
        return safeKey;
    }

    @Override
    public void onExpandRequested(Preference preference) {
        ((PreferenceGroup) first).initialExpandedChildrenCount = Integer.MAX_VALUE;
        PreferenceAdapter adapter = (PreferenceAdapter) second;
        Handler handler = adapter.handler;
        DeferredRunnable syncRunnable = adapter.syncRunnable;
        // Removing before posting keeps at most one pending sync even when expansion is requested
        // repeatedly.
        handler.removeCallbacks(syncRunnable);
        handler.post(syncRunnable);
    }

    public void clear() {
        first = null;
        second = null;
    }

    @Override
    public void stopUpdates() {
        // Does nothing unless startUpdates has stored both the client and the callback.
        ApiClient client = (FusedLocationClient) first;
        if (client != null) {
            CallbackAdapter callback = (CallbackAdapter) second;
            if (callback != null) {
                String simpleName = CallbackAdapter.class.getSimpleName();
                Checks.checkNotEmpty(simpleName, "Listener type must not be empty");
                // The listener is identified by the callback together with the callback class's
                // simple name. The returned task gets a continuation and is not awaited, so the
                // slots are cleared before the unregister completes, and a second call becomes a
                // no-op.
                client.unregisterListener(new ListenerKey(callback, simpleName), 2418)
                        .continueWith(TaskExecutorSet.DEFAULT, ResultContinuation.INSTANCE);
                first = null;
                second = null;
            }
        }
    }

    @Override
    public Object get() {
        // Builds a new ContextHolder on every call from the stored context and whatever the config
        // provider returns at that moment.
        Context context = (Context) ((ValueHolder) first).value;
        Object config = ((HolderConfigProvider) second).get();
        return new ContextHolder(context, (HolderConfig) config);
    }

    @Override
    public void onSeekFinished() {
        PacketBuffer buffer = (PacketBuffer) second;
        byte[] empty = Bytes.EMPTY;
        // Pointing the buffer at an empty array drops bytes kept from the previous search.
        buffer.wrap(empty.length, empty);
    }

    @Override
    public SearchResult searchForTimestamp(MediaInput input, long targetTimestamp) {
        long position = input.getPosition();
        // Looks at no more than 20000 bytes from the current position without consuming them;
        // peekFully leaves the input position where it was.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - position);
        PacketBuffer buffer = (PacketBuffer) second;
        buffer.resize(bytesToSearch);
        input.peekFully(0, buffer.data, bytesToSearch);
        int lastPacketEnd = -1;
        // This value marks an absent timestamp; readScr is compared against it too.
        long lastTimestampInRange = -9223372036854775807L;
        int lastPacketStart = -1;
        while (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.data;
            // 442 is the pack header start code
            if (ByteReads.readIntAt(buffer.position, data) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            // Packs whose SCR reads as the absent marker still get skipped below but do not change
            // the best candidate.
            long scr = PsReader.readScr(buffer);
            if (scr != -9223372036854775807L) {
                long timestamp = ((TimestampCorrector) first).adjust(scr);
                // If the very first timestamp found is already past the target, the result carries
                // that timestamp and the search start. Otherwise it points at lastPacketStart, the
                // pack seen just before the overshoot.
                if (timestamp > targetTimestamp) {
                    if (lastTimestampInRange == -9223372036854775807L) {
                        return new SearchResult(timestamp, -1, position);
                    }
                    return new SearchResult(-9223372036854775807L, 0, position + lastPacketStart);
                }
                // A pack counts as close enough when it is less than 100000 behind the target:
                // target 500000 and timestamp 450000 returns here, while 350000 is only remembered
                // as the latest earlier pack.
                if (timestamp + 100000L > targetTimestamp) {
                    long offset = position + buffer.position;
                    return new SearchResult(-9223372036854775807L, 0, offset);
                }
                lastPacketStart = buffer.position;
                lastTimestampInRange = timestamp;
            }
            int limit = buffer.limit;
            skipPack: {
                // Any header that would run past the window moves the position to the limit, which
                // ends the outer loop after lastPacketEnd is recorded.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skipBytes(9);
                    // Only the low three bits of this byte are used, so the skip is between 0 and
                    // 7 bytes.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            byte[] headerData = buffer.data;
                            // 443 is the system header start code
                            if (ByteReads.readIntAt(buffer.position, headerData) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            // Skip PES packets until the next pack header or end code (441)
                            while (buffer.bytesLeft() >= 4) {
                                byte[] packetData = buffer.data;
                                int startCode = ByteReads.readIntAt(buffer.position, packetData);
                                // Stops at a pack header or the end code, and at any word whose
                                // top 24 bits are not 0x000001, since that is not a start-code
                                // prefix.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // A declared length that would pass the end of the window is
                                // clamped to the limit rather than failing.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            lastPacketEnd = buffer.position;
        }
        if (lastTimestampInRange != -9223372036854775807L) {
            // Every timestamp seen was below target minus 100000, so the result carries the latest
            // one and the offset just after the last fully skipped pack, where the next search can
            // resume.
            return new SearchResult(lastTimestampInRange, -2, position + lastPacketEnd);
        }
        return SearchResult.NOT_FOUND;
    }

    @Override
    public ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
        ViewGroup pager = (ViewPager) second;
        // Lets the pager's own handling run first; if that consumes the insets, the children are
        // not visited.
        ViewInsets applied = ViewSupport.onApplyWindowInsets(view, insets);
        if (applied.impl.isConsumed()) {
            return applied;
        }
        // The reused Rect starts from the pager's insets and then keeps, per side, the smallest
        // value any child returns. For example, a top of 24 with children returning 0 and 24 gives
        // 0.
        Rect rect = (Rect) first;
        rect.left = applied.getLeft();
        rect.top = applied.getTop();
        rect.right = applied.getRight();
        rect.bottom = applied.getBottom();
        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewInsets childInsets = ViewSupport.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        // The smallest per-side values are what the pager returns to its parent.
        return applied.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    public ContentLoader createLoader(int id, LoaderListener listener, ContentLoader previous) {
        LoaderStore loaderViewModel = (LoaderStore) second;
        LoaderEntry loaderInfo;
        try {
            // The flag makes initLoader and restartLoader reject nested calls made from
            // onCreateLoader. The finally block clears it even when the listener throws or the
            // check below rejects the loader.
            loaderViewModel.creatingLoader = true;
            ContentLoader loader = listener.onCreateLoader();
            // A non-static inner class keeps a reference to its enclosing object, and the loader
            // is stored in the LoaderStore, which can outlive that object.
            if (loader.getClass().isMemberClass() && !Modifier.isStatic(loader.getClass().getModifiers())) {
                final StringBuilder sb = new StringBuilder();
                sb.append("Object returned from onCreateLoader must not be a non-static inner member class: ");
                sb.append(loader);
                throw new IllegalArgumentException(sb.toString());
            }
            loaderInfo = new LoaderEntry(id, loader, previous);
            // The entry is stored before any observer is attached, so a throw after this point
            // would leave the entry registered.
            loaderViewModel.loaders.put(id, loaderInfo);
        } finally {
            loaderViewModel.creatingLoader = false;
        }
        LifecycleOwner owner = (LifecycleOwner) first;
        LoaderObserver observer = new LoaderObserver(loaderInfo.loader, listener);
        // The new observer is attached before the old one is removed, so at no point does the
        // entry have zero observers.
        loaderInfo.observe(owner, observer);
        LoaderObserver oldObserver = loaderInfo.observer;
        if (oldObserver != null) {
            loaderInfo.removeObserver(oldObserver);
        }
        loaderInfo.owner = owner;
        loaderInfo.observer = observer;
        return loaderInfo.loader;
    }

    public void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        IntArrayMap loaders = ((LoaderStore) second).loaders;
        // Prints nothing at all when no loaders are stored.
        if (loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";
            for (int i = 0; i < loaders.size; i++) {
                LoaderEntry loaderInfo = (LoaderEntry) loaders.values[i];
                writer.print(prefix);
                writer.print("  #");
                writer.print(loaders.keys[i]);
                writer.print(": ");
                writer.println(loaderInfo.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(loaderInfo.id);
                writer.print(" mArgs=");
                // The args field is always printed as null.
                writer.println((Object) null);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                ContentLoader loader = loaderInfo.loader;
                writer.println(loader);
                loader.dump(innerPrefix + "  ", descriptor, writer, args);
                if (loaderInfo.observer != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(loaderInfo.observer);
                    LoaderObserver observer = loaderInfo.observer;
                    String observerPrefix = innerPrefix + "  ";
                    writer.print(observerPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(observer.deliveredData);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                Object data = loaderInfo.getValue();
                StringBuilder builder = new StringBuilder(64);
                DebugStrings.appendShortTag(builder, data);
                writer.println(builder.append("}").toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                // The loader is reported as started when its entry has at least one active
                // observer.
                writer.println(loaderInfo.activeCount > 0);
            }
        }
    }

    public HashSet getProviderAuthorities() {
        Context context = (Context) first;
        ProviderInfo[] providers;
        try {
            // The loop below reads each provider's authority and meta-data, so this call must
            // return both in the package info.
            providers = context.getPackageManager().getPackageInfo(context.getPackageName(), 136).providers;
            // A package with no providers gives an empty set instead of failing.
            if (providers == null) {
                providers = new ProviderInfo[0];
            }
        } catch (PackageManager.NameNotFoundException cause) {
            // Looking up the app's own package name failing is treated as fatal and wrapped
            // unchecked.
            throw new RuntimeException(cause);
        }
        HashSet set = new HashSet<>(providers.length);
        for (int length = providers.length, i = 0; i < length; ++i) {
            final ProviderInfo providerInfo = providers[i];
            final Bundle metaData = providerInfo.metaData;
            // Providers whose meta-data sets this flag to true are left out; all others contribute
            // every authority, because one provider may declare several separated by semicolons.
            if (metaData == null || !metaData.getBoolean("de.cketti.safecontentresolver.ALLOW_INTERNAL_ACCESS", false)) {
                Collections.addAll(set, providerInfo.authority.split(";"));
            }
        }
        return set;
    }

    public ArrayList getDependentWorkIds(String prerequisiteId) {
        WorkDatabase database = (WorkDatabase_Impl) first;
        final PooledQuery query = PooledQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        // A null id is bound as SQL NULL, and NULL = NULL is never true, so that query returns an
        // empty list.
        if (prerequisiteId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, prerequisiteId);
        }
        // Direct queries are not allowed while a suspending transaction is open, so the check runs
        // before the cursor is opened.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void onCancel() {
        ((Animator) first).end();
        if (FragmentLog.isLoggable(Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + (FragmentOperation) second + " has been canceled.");
        }
    }

    @Override
    public Object then(PendingTask task) {
        MessengerRpc rpc = (MessengerRpc) first;
        Bundle data = (Bundle) second;
        // Failed tasks are passed through unchanged, so their failure reaches the caller.
        if (!task.isSuccessful()) {
            return task;
        }
        BaseBundle result = (Bundle) task.getResult();
        // The data bundle is sent again through rpc only when the first reply contains this key;
        // otherwise the original task is the result.
        return result != null && result.containsKey("google.messenger")
                ? rpc.send(data).continueWithTask(RpcExecutors.DIRECT, RpcContinuations.INSTANCE)
                : task;
    }

    @Override
    public void onChanged(Object o) {
        Boolean value = (Boolean) o;
        // Values of false or null are ignored. The first TRUE removes this observer, so later
        // changes do not trigger another refresh.
        if (Boolean.TRUE.equals(value)) {
            ((MutableLiveData) first).removeObserver(this);
            CallCoordinator coordinator = (CallCoordinator) second;
            // The coordinator's reference is cleared before refresh, so refresh sees no pending
            // observer.
            coordinator.pendingObserver = null;
            coordinator.refresh();
        }
    }

    public String getSafeKey(CacheKey key) {
        String safeKey;
        // The digest is computed outside the lock so a slow hash does not block other lookups. Two
        // threads missing on the same key may both compute it; the later put stores the same
        // string.
        synchronized ((SizedCache) first) {
            safeKey = (String) ((SizedCache) first).get(key);
        }
        if (safeKey == null) {
            safeKey = calculateDigest(key);
        }
        synchronized ((SizedCache) first) {
            ((SizedCache) first).put(key, safeKey);
            return safeKey;
        }
    }

    public ContentLoader initLoader(int id, final LoaderListener listener) {
        final LoaderStore loaderViewModel = (LoaderStore) this.second;
        if (loaderViewModel.creatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("initLoader must be called on the main thread");
        }
        LoaderEntry loaderInfo = (LoaderEntry) loaderViewModel.loaders.get(id);
        // An unknown id falls through to a full create. A known id keeps its existing loader and
        // only rebinds the listener through a new observer.
        if (loaderInfo == null) {
            return createLoader(id, listener, null);
        }
        final LifecycleOwner owner = (LifecycleOwner) this.first;
        LoaderObserver observer = new LoaderObserver(loaderInfo.loader, listener);
        loaderInfo.observe(owner, observer);
        LoaderObserver oldObserver = loaderInfo.observer;
        if (oldObserver != null) {
            loaderInfo.removeObserver(oldObserver);
        }
        loaderInfo.owner = owner;
        loaderInfo.observer = observer;
        return loaderInfo.loader;
    }

    public BitmapResult loadFromRequest(final TrackMetadata metadata) {
        byte[] artworkData = metadata.artworkData;
        // Raw artwork bytes take priority; the URI is used only when there are no bytes.
        if (artworkData != null) {
            return decodeBitmap(artworkData);
        }
        Uri artworkUri = metadata.artworkUri;
        if (artworkUri != null) {
            BitmapLoadRequest lastRequest = (BitmapLoadRequest) second;
            BitmapResult result;
            if (lastRequest != null) {
                Uri lastUri = (Uri) lastRequest.uri;
                // A repeated URI returns the same pending result rather than submitting a new
                // load. The cache is the same one decodeBitmap uses, so either kind of request
                // replaces the other.
                if (lastUri != null && lastUri.equals(artworkUri)) {
                    result = (BitmapResult) ((BitmapLoadRequest) second).result;
                    StateChecks.checkNotNull(result);
                    return result;
                }
            }
            ExecutorBitmapLoader loader = (ExecutorBitmapLoader) first;
            FutureExecutor executor = loader.executor;
            LoadCallable callable = new LoadCallable(2, loader, artworkUri);
            // The load runs on the loader's executor; the result is returned at once and may still
            // be pending.
            result = ((FutureExecutorImpl) executor).submit(callable);
            second = new BitmapLoadRequest(artworkUri, result);
            return result;
        }
        // With neither bytes nor a URI there is nothing to load.
        return null;
    }

    @Override
    public String toString() {
        // Only holders built by the LifecycleOwner constructor (kind 20) get the loader-manager
        // text, ending in the owner's short tag.
        switch (kind) {
            case 20:
                {
                    final StringBuilder sb = new StringBuilder(128);
                    sb.append("LoaderManager{");
                    sb.append(Integer.toHexString(System.identityHashCode(this)));
                    sb.append(" in ");
                    DebugStrings.appendShortTag(sb, (LifecycleOwner) this.first);
                    sb.append("}}");
                    return sb.toString();
                }
            default:
                return super.toString();
        }
    }

    public void markState(OperationState state) {
        ResultFuture future = (ResultFuture) second;
        ((MutableLiveData) first).setValue(state);
        if (state instanceof SuccessState) {
            future.set((SuccessState) state);
            return;
        }
        if (state instanceof FailureState) {
            future.setException(((FailureState) state).throwable);
        }
    }

    public void onTypefaceResult(TypefaceResult result) {
        CallbackExecutor executor = (CallbackExecutor) second;
        final CallbackAdapter callback = (CallbackAdapter) this.first;
        int resultCode = result.result;
        // A zero code delivers the typeface; any other code is passed on to the callback. Both
        // paths run on the supplied executor, not the calling thread.
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new TaskRunnable(19, callback, typeface));
            return;
        }
        executor.execute(new CallbackRunnable(resultCode, 0, callback));
    }

    public HolderInfo popFromLayoutStep(RecyclerViewHolder holder, int flag) {
        KeyedArrayMap records = (KeyedArrayMap) first;
        int index = records.indexOfKey(holder);
        if (index >= 0) {
            ViewRecord record = (ViewRecord) records.valueAt(index);
            if (record != null) {
                int flags = record.flags;
                if ((flags & flag) != 0) {
                    // The requested bit is cleared before its info is picked. Example: flags 12
                    // and flag 4 leave 8 and return preInfo; a later flag 8 leaves 0, which
                    // recycles the record.
                    int remaining = record.flags = flags & ~flag;
                    HolderInfo info;
                    if (flag == 4) {
                        info = record.preInfo;
                    } else {
                        if (flag != 8) {
                            throw new IllegalArgumentException("Must provide flag PRE or POST");
                        }
                        info = record.postInfo;
                    }
                    // 0xc covers bits 4 and 8. Once neither info is held, the entry is removed and
                    // the record is reset and returned to the pool.
                    if ((remaining & 0xc) == 0) {
                        records.removeAt(index);
                        record.flags = 0;
                        record.preInfo = null;
                        record.postInfo = null;
                        ViewRecord.pool.release(record);
                    }
                    return info;
                }
            }
        }
        // Also returned when the holder is unknown or the requested bit is not set.
        return null;
    }

    public void updateMatrices(TransformState previous, TransformState current) {
        Matrix currentMatrix = (Matrix) first;
        Matrix previousMatrix = (Matrix) second;
        // A missing previous state resets that matrix to identity; each present state combines its
        // matrix with its local matrix applied first.
        if (previous == null) {
            previousMatrix.reset();
        } else {
            previousMatrix.set(previous.matrix);
            previousMatrix.preConcat(previous.localMatrix);
        }
        currentMatrix.set(current.matrix);
        currentMatrix.preConcat(current.localMatrix);
    }

    public void removeFromDisappearedInLayout(RecyclerViewHolder holder) {
        ViewRecord record = (ViewRecord) ((KeyedArrayMap) this.first).get(holder);
        if (record == null) {
            return;
        }
        // Only bit 1 is cleared; other bits and the infos stay, and unknown holders are ignored.
        record.flags &= ~1;
    }

    public void removeViewHolder(RecyclerViewHolder holder) {
        LongArrayMap oldChangedHolders = (LongArrayMap) second;
        // Scans from the end and marks only the first identity match as deleted. Setting garbage
        // defers compaction of the map to later operations.
        int i = oldChangedHolders.size() - 1;
        while (i >= 0) {
            if (holder != oldChangedHolders.valueAt(i)) {
                i--;
                continue;
            }
            Object[] values = oldChangedHolders.values;
            Object current = values[i];
            Object deleted = ArrayMarkers.DELETED;
            if (current != deleted) {
                values[i] = deleted;
                oldChangedHolders.garbage = true;
            }
            break;
        }
        // The record is reset before going back to the pool, so a reused record starts with no
        // flags or infos.
        ViewRecord record = (ViewRecord) ((KeyedArrayMap) this.first).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            ViewRecord.pool.release(record);
        }
    }

    public TaggedHolder(int kind, Object firstValue, Object secondValue, boolean flag) {
        this.kind = kind;
        first = firstValue;
        second = secondValue;
    }

    /**
     * Leaves both slots null.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Leaves second null.
     */
    public TaggedHolder(Object firstValue, int kind) {
        this.kind = kind;
        first = firstValue;
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        // Kinds 5, 11, 15 and 22 get their own slot pairs; every other value gets two fresh
        // matrices for updateMatrices.
        switch (kind) {
            case 5:
                first = new KeyedArrayMap(0);
                second = new LongArrayMap();
                return;
            case 11:
                first = new MutableLiveData();
                second = new ResultFuture();
                // Runs after both slots are assigned, because markState casts and uses them.
                markState(WorkOperation.IN_PROGRESS);
                return;
            case 15:
                // Weak keys let entries vanish once their keys are otherwise unreachable. The
                // synchronized wrappers are the locks notifyResult takes while copying.
                first = Collections.synchronizedMap(new WeakHashMap<>());
                second = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            case 22:
                // A cache bounded by 1000 paired with a pool of at most 10 digest holders, used by
                // getSafeKey and calculateDigest.
                first = new SizedCache(1000L);
                second = PoolFactory.threadSafe(10, new DigestFactory());
                return;
            default:
                first = new Matrix();
                second = new Matrix();
                return;
        }
    }

    public TaggedHolder(final WorkDatabase_Impl database) {
        this.kind = 0;
        this.first = database;
        this.second = new DependencyAdapter(database, 0);
    }

    public TaggedHolder(Context context, PopupContentView contentView, View anchor) {
        kind = 12;
        NullChecks.checkNotNullParameter(context, "context");
        first = anchor;
        // A non-focusable popup sized to wrap its content view; the anchor is kept in first for
        // placing it.
        second = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
    }

    public TaggedHolder(LifecycleOwner owner, ViewModelStore store) {
        kind = 20;
        first = owner;
        // ViewModelProvider returns the same LoaderStore for the same store, so the loaders
        // outlive this holder and are shared by holders built on that store.
        second = (LoaderStore) new ViewModelProvider(store, LoaderStore.FACTORY).get(LoaderStore.class);
    }

    public TaggedHolder(TimestampCorrector corrector) {
        kind = 21;
        first = corrector;
        second = new PacketBuffer();
    }

    public TaggedHolder(int code, String label, ArrayList items, byte[] payload) {
        kind = 25;
        // A null list becomes the shared empty list; otherwise callers get a read-only view that
        // still reflects later changes to items.
        first = items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
        second = payload;
    }

    public TaggedHolder(EditText editText) {
        kind = 14;
        first = editText;
        InputTextWatcher watcher = new InputTextWatcher(editText);
        second = watcher;
        editText.addTextChangedListener(watcher);
        // Lazily create the shared editable factory once
        if (WatcherEditableFactory.instance == null) {
            Object lock;
            lock = WatcherEditableFactory.LOCK;
            synchronized (lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // A lookup failure is swallowed, so the factory is still published with
                        // watcherClass left unset.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {}
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        // Set after the watcher is added, on every construction, using the single shared factory.
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }

    public TaggedHolder(ArrayList colors, ArrayList positions) {
        kind = 6;
        // Positions are read at the same indexes as colors, so positions needs at least as many
        // entries; a null element fails when unboxed.
        int size = colors.size();
        first = new int[size];
        second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) first)[i] = (Integer) colors.get(i);
            ((float[]) second)[i] = (Float) positions.get(i);
        }
    }

    public TaggedHolder(int startColor, int endColor) {
        kind = 6;
        first = new int[]{startColor, endColor};
        // Two colors are placed at the ends of the range.
        second = new float[]{0.0F, 1.0F};
    }

    public TaggedHolder(int startColor, int centerColor, int endColor) {
        kind = 6;
        first = new int[]{startColor, centerColor, endColor};
        // The center color sits exactly halfway between the ends.
        second = new float[]{0.0F, 0.5F, 1.0F};
    }

    public TaggedHolder(ComponentSpec spec) {
        kind = 7;
        second = spec;
    }

    public TaggedHolder(IntSequence sequence, int[] order) {
        kind = 23;
        // Keeps a frozen copy of the sequence, while the order array is stored as passed.
        first = FrozenList.copyOf(sequence);
        second = order;
    }

    public TaggedHolder(ViewPager pager) {
        kind = 9;
        second = pager;
        // A reusable Rect for onApplyWindowInsets, so applying insets does not allocate one each
        // time.
        first = new Rect();
    }
}
