/*
 * TaggedHolder's behaviour depends on the constructor and arguments used to build it, and each
 * test builds one form and checks its caching or state keeping. The forms cover bitmap decode and
 * load caches, layout records for view holders, a SHA-256 safe-key cache, timestamp search over
 * pack headers, inset merging across ViewPager children, expanding a preference group, posting
 * typeface results, installing a text watcher and immutable list copies.
 */
package app.holder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.provider.FontsContract;
import android.view.*;
import android.widget.EditText;
import androidx.preference.*;
import androidx.viewpager.widget.ViewPager;
import emoji.*;
import extractor.*;
import futures.*;
import insets.ViewInsets;
import java.io.*;
import java.security.MessageDigest;
import java.util.*;
import media.TrackMetadata;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recycler.RecyclerViewHolder;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderCachesTest {
    final android.content.Context ctx = RuntimeEnvironment.getApplication();
    final Handler main = new Handler(Looper.getMainLooper());

    @Test
    public void bitmapRequestsShareOneEntry() throws Exception {
        // The loader's executor runs tasks on the calling thread, so each future is complete by
        // the time get is called.
        var holder = new TaggedHolder(0, new bitmap.ExecutorBitmapLoader(new FutureExecutorImpl(Runnable::run), ctx), null, false);
        var png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        var data = png.toByteArray();
        var decoded = holder.decodeBitmap(data);
        assertTrue(decoded.get() instanceof Bitmap);
        // A clone with the same bytes gets back the same future, so the decode cache is keyed by
        // content, not by array identity.
        assertSame(decoded, holder.decodeBitmap(data.clone()));
        var file = File.createTempFile("art", ".png");
        png.writeTo(new FileOutputStream(file));
        var meta = new TrackMetadata(null, Uri.fromFile(file));
        var loaded = holder.loadFromRequest(meta);
        assertTrue(loaded.get() instanceof Bitmap);
        // A repeated load shares its future. A decode in between replaces the one shared entry, so
        // the next load creates a new future.
        assertSame(loaded, holder.loadFromRequest(meta));
        holder.decodeBitmap(data);
        assertNotSame(loaded, holder.loadFromRequest(meta));
        // Metadata without a URI has nothing to load and gives null.
        assertNull(holder.loadFromRequest(new TrackMetadata(null, null)));
    }

    @Test
    public void viewRecordsTakeInfoOnce() {
        var holder = new TaggedHolder(5);
        var a = new RecyclerViewHolder(new View(ctx));
        var b = new RecyclerViewHolder(new View(ctx));
        var info = new animation.HolderInfo();
        holder.addToPostLayout(a, info);
        // Popping with flag 8 returns the stored info and removes it. After the info is added
        // again, popping with flag 12 throws IllegalArgumentException.
        assertSame(info, holder.popFromLayoutStep(a, 8));
        holder.addToPostLayout(a, info);
        assertThrows(IllegalArgumentException.class, () -> holder.popFromLayoutStep(a, 12));
        // The map holds a under keys 1 and 3 and b under key 2.
        var changed = (collection.LongArrayMap) holder.second;
        changed.put(1, a);
        changed.put(2, b);
        changed.put(3, a);
        holder.addToPostLayout(a, info);
        // Removal drops only one mapping for a, the one at key 3, leaving 1→a and 2→b. It also
        // drops a's post-layout record, so the pop returns null.
        holder.removeViewHolder(a);
        assertEquals(2, changed.size());
        assertSame(b, changed.valueAt(1));
        assertNull(holder.popFromLayoutStep(a, 8));
    }

    @Test
    public void safeKeyIsCachedSha256Hex() throws Exception {
        var holder = new TaggedHolder(22);
        // The key writes "avatar" into the digest. The safe key must equal the 64-digit lowercase
        // hex SHA-256 of those bytes and is also stored in the first SizedCache under the key.
        key.CacheKey key = d -> d.update("avatar".getBytes());
        var hex = String.format("%064x", new java.math.BigInteger(1, MessageDigest.getInstance("SHA-256").digest("avatar".getBytes())));
        assertEquals(hex, holder.getSafeKey(key));
        assertEquals(hex, ((app.call.SizedCache) holder.first).get(key));
    }

    /**
     * A fixed-length input whose peekFully copies n bytes from absolute offset o, so every read
     * ignores the reported position of 0.
     */
    static MediaInput input(byte[] data) {
        return new MediaInput() {
            public long getLength() { return data.length; }
            public long getPosition() { return 0; }
            public void peekFully(int o, byte[] t, int n) { System.arraycopy(data, o, t, 0, n); }
        };
    }

    @Test
    public void searchForTimestampGivesEachOutcome() {
        var out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {7, 7});
        // Packs at 2, 24 and 46 with SCR 1, 2 and 3 s.
        for (long s = 90000; s <= 270000; s += 90000) {
            out.writeBytes(new byte[] {0, 0, 1, (byte) 0xba, (byte) (0x44 | (s >> 27) & 0x38 | (s >> 28) & 3),
                    (byte) (s >> 20), (byte) ((s >> 12) & 0xf8 | 4 | (s >> 13) & 3), (byte) (s >> 5),
                    (byte) ((s << 3) & 0xf8 | 4), 1, 1, 1, 3, 0, 0, 0, 1, (byte) 0xe0, 0, 2, 9, 9});
        }
        var holder = new TaggedHolder(new util.TimestampCorrector());
        var in = input(out.toByteArray());
        long u = Long.MIN_VALUE + 1;
        // Each target maps to a (timestamp, type, position) triple. 0.5 s gives 1,000,000, type -1
        // and position 0. Both 2.05 s and 2.5 s give Long.MIN_VALUE + 1, type 0 and position 28. 9
        // s gives 3,000,000, type -2 and position 68.
        long[] targets = {500_000, 2_050_000, 2_500_000, 9_000_000}, want = {1_000_000, -1, 0, u, 0, 28, u, 0, 28, 3_000_000, -2, 68};
        for (int i = 0; i < 4; i++) {
            var r = holder.searchForTimestamp(in, targets[i]);
            assertArrayEquals(Arrays.copyOfRange(want, i * 3, i * 3 + 3), new long[] {r.timestamp, r.type, r.position});
        }
        // Finishing the seek empties the packet buffer the searches filled.
        holder.onSeekFinished();
        assertEquals(0, ((util.PacketBuffer) holder.second).bytesLeft());
        // Thirty zero bytes hold no pack header, so the search returns the shared NOT_FOUND
        // result.
        assertSame(SearchResult.NOT_FOUND, holder.searchForTimestamp(input(new byte[30]), 0));
    }

    @Test
    public void insetsKeepWhatEveryChildLeft() {
        var pager = new ViewPager(ctx);
        View a = new View(ctx), b = new View(ctx);
        // Child a returns (0, 20, 30, 40) and child b returns (10, 5, 30, 40). The pager keeps the
        // smallest value per side, (0, 5, 30, 40), which is what every child left.
        a.setOnApplyWindowInsetsListener((v, i) -> i.replaceSystemWindowInsets(0, 20, 30, 40));
        b.setOnApplyWindowInsetsListener((v, i) -> i.replaceSystemWindowInsets(10, 5, 30, 40));
        pager.addView(a);
        pager.addView(b);
        var holder = new TaggedHolder(pager);
        var in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build();
        assertEquals(Insets.of(0, 5, 30, 40), holder.onApplyWindowInsets(pager, new ViewInsets(in)).impl.getSystemWindowInsets());
        // Insets that are already consumed pass through still consumed.
        assertTrue(holder.onApplyWindowInsets(pager, new ViewInsets(WindowInsets.CONSUMED)).impl.isConsumed());
    }

    @Test
    public void expandShowsAllAfterSync() {
        var group = new PreferenceGroup();
        for (int i = 0; i < 3; i++) group.children.add(new Preference());
        // With one child shown at first, the expand request has no effect until the main looper
        // runs its post, and then all three children are visible.
        group.initialExpandedChildrenCount = 1;
        var adapter = new app.ui.PreferenceAdapter(group, main);
        new TaggedHolder(0, group, adapter, false).onExpandRequested(group.children.get(0));
        assertEquals(1, adapter.visible.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, adapter.visible.size());
    }

    @Test
    public void typefaceResultIsPosted() {
        var got = new Object[2];
        var callback = new location.CallbackAdapter(new FontsContract.FontRequestCallback() {
            public void onTypefaceRetrieved(Typeface t) { got[0] = t; }
            public void onTypefaceRequestFailed(int r) { got[1] = r; }
        }, 1);
        var holder = new TaggedHolder(0, callback, new cancel.CallbackExecutor(main), false);
        // Both results are posted to the main thread, so nothing arrives before idle. After idle,
        // the success delivers SERIF and the failure delivers code -3.
        holder.onTypefaceResult(new font.TypefaceResult(Typeface.SERIF, 0));
        holder.onTypefaceResult(new font.TypefaceResult(null, -3));
        assertNull(got[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Typeface.SERIF, got[0]);
        assertEquals(-3, got[1]);
    }

    @Test
    public void editTextGetsWatcherAndFactory() {
        var first = new EditText(ctx);
        // Building a holder on an EditText installs an InputTextWatcher. A second EditText reuses
        // the same editable factory instance.
        var watcher = (InputTextWatcher) new TaggedHolder(first).second;
        var factory = WatcherEditableFactory.instance;
        new TaggedHolder(new EditText(ctx));
        assertSame(factory, WatcherEditableFactory.instance);
        // Appending four characters moves the watcher's end to 4.
        first.getText().append("hi:)");
        assertEquals(4, watcher.end);
    }

    @Test
    public void listsAreImmutableCopies() {
        int[] values = {3, 1, 2};
        // The int array is copied when the holder is built, so changing it afterwards leaves the
        // list as 3, 1, 2, and the list rejects add.
        var copy = (List) new TaggedHolder(new collect.IntSequence(values), new int[0]).first;
        values[0] = 9;
        assertEquals(Arrays.asList(3, 1, 2), copy);
        assertThrows(UnsupportedOperationException.class, () -> copy.add(4));
        // A null list gives the shared empty list, and a list built from an ArrayList also rejects
        // changes.
        assertEquals(Collections.EMPTY_LIST, new TaggedHolder(1, "a", null, null).first);
        assertThrows(UnsupportedOperationException.class, ((List) new TaggedHolder(1, "a", new ArrayList<>(copy), null).first)::clear);
    }
}
