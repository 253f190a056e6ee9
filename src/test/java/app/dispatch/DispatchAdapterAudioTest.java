/*
 * DispatchAdapter's behaviour is chosen by its variant number. These tests cover accept releasing
 * resources, apply converting values, fromBundle rebuilding groups, statusFor and create. They
 * also check CountingUpdater writing a subtitle sample through SubtitleWriter, where the sample
 * time is the cue start plus either the writer's fixed offset or the updater's own amount.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Bundle;
import calls.ComponentContainer;
import com.google.firebase.installations.FirebaseInstallationsRegistrar.Installations;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.*;
import media.*;
import model.MediaEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import resources.Disposable;
import stages.Stage;
import subtitle.*;
import text.CueEncoder;
import tracks.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterAudioTest {
    static DispatchAdapter d(int variant) {
        return new DispatchAdapter(variant);
    }

    List<Object> written = new ArrayList<>();

    /**
     * Records the sample data and then a (time, flags, size) list in order. written is shared
     * within a test, so each call appends to it.
     */
    List<Object> write(long offset, long startTime) {
        SubtitleWriter writer = new SubtitleWriter(new SubtitleWriter.Output() {
            public void writeData(int length, SubtitleWriter.Buffer data) {
                written.add(data.data);
            }

            public void writeMetadata(long time, int flags, int size, int offset, MediaCodec.CryptoInfo c) {
                written.add(List.of(time, flags, size));
            }
        }, new SubtitleWriter.Format(offset));
        new CountingUpdater(writer, 200, 2).accept(new TimedCues(List.of("Hi"), startTime, 40));
        return written;
    }

    @Test
    public void subtitleWriteAddsStartToSampleTime() {
        byte[] data = CueEncoder.encode(List.of("Hi"), 40);
        // With an offset of Long.MAX_VALUE the sample time is 1000 + 200 = 1200, taking the 200
        // given to CountingUpdater.
        write(Long.MAX_VALUE, 1000);
        assertArrayEquals(data, (byte[]) written.get(0));
        assertEquals(List.of(1200L, 3, data.length), written.get(1));
    }

    @Test
    public void subtitleFixedOffsetAndUnsetStart() {
        // A fixed offset of 500 takes the place of the 200: 1000 + 500 = 1500.
        assertEquals(1500L, ((List) write(500, 1000).get(1)).get(0));
        // A start time of Long.MIN_VALUE + 1 makes the write throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> write(500, -9223372036854775807L));
    }

    @Test
    public void acceptByVariant() {
        List<String> log = new ArrayList<>();
        // Each accept variant calls the release method of its own argument type. The log order
        // matches the call order, and variant 23 shuts down an executor.
        d(4).accept((Disposable) () -> log.add("dispose"));
        d(18).accept(new ResourceEntry(() -> log.add("entry")));
        d(0).accept(new ReleasableTrack(() -> log.add("track")));
        ExecutorService e = Executors.newSingleThreadExecutor();
        d(23).accept(e);
        assertEquals(List.of("dispose", "entry", "track"), log);
        assertTrue(e.isShutdown());
    }

    @Test
    public void applyByVariant() {
        EntryList entries = new EntryList(List.of(new MediaEntry("a")));
        // Variant 16 gives the simple class name of the stage's value, so "x" yields "String".
        assertEquals("String", d(16).apply((Stage) () -> "x"));
        // Variant 17 lists the entry keys as a list that cannot be changed, so add throws.
        List keys = (List) d(17).apply((ItemSource) () -> entries);
        assertEquals(List.of("a"), keys);
        assertThrows(UnsupportedOperationException.class, () -> keys.add("c"));
        // Variant 0 turns the entry list into a Bundle holding one Bundle per entry, each with its
        // key.
        Bundle out = (Bundle) d(0).apply(entries);
        assertEquals("a", ((Bundle) out.getParcelableArrayList(EntryList.KEY_ENTRIES).get(0)).getString("key"));
    }

    @Test
    public void fromBundleGroupsAndEmpty() {
        Bundle item = new Bundle(), group = new Bundle(), groups = new Bundle();
        group.putString(ItemGroup.KEY_ID, "g");
        group.putParcelableArrayList(ItemGroup.KEY_ITEMS, new ArrayList<>(List.of(item)));
        groups.putParcelableArrayList(ItemGroupList.KEY_GROUPS, new ArrayList<>(List.of(group)));
        // The rebuilt group keeps its id, and its item holds the very Bundle instance it was read
        // from.
        ItemGroup rebuilt = ((ItemGroupList) d(0).fromBundle(groups)).groups[0];
        assertEquals("g", rebuilt.id);
        assertSame(item, rebuilt.items[0].state);
        // Variant 25 on an empty Bundle gives a group with an empty id and no items.
        ItemGroup empty = (ItemGroup) d(25).fromBundle(new Bundle());
        assertEquals("", empty.id);
        assertEquals(0, empty.items.length);
    }

    @Test
    public void statusForAndCreate() {
        // Variant 27 returns 403 when given null.
        assertEquals(403, d(27).statusFor(null));
        Context context = RuntimeEnvironment.getApplication();
        ComponentContainer container = new ComponentContainer();
        container.components.put(Context.class, context);
        // Variant 0's create looks up the Context registered in the container and passes it to the
        // new object.
        assertSame(context, ((Installations) d(0).create(container)).app);
    }
}
