/*
 * Checks, under Robolectric, that RendererFactory built on a started AudioPlaybackService returns
 * its renderers in a fixed track-type order. It also checks that the audio renderer's sink builder
 * has an empty processor chain and that a null second listener makes buildRenderers throw. A third
 * test checks that PlatformHelper builds a route discovery preference with the given features and
 * passive scanning.
 */
package app.mediasession;

import static org.junit.Assert.*;

import android.media.RouteDiscoveryPreference;
import android.os.*;
import app.call.AudioRenderer;
import app.call.AudioSinkBuilder;
import app.collect.ListBuilder;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.thoughtcrime.securesms.service.AudioPlaybackService;

@RunWith(RobolectricTestRunner.class)
public class RendererFactoryAudioTest {
    /**
     * One empty listener is passed for every listener argument of buildRenderers.
     */
    OutputListener out = new OutputListener() {};
    AudioPlaybackService service = Robolectric.setupService(AudioPlaybackService.class);
    Handler handler = new Handler(Looper.getMainLooper());

    @Test
    public void buildsSevenRenderersInOrder() {
        Renderer[] r = new RendererFactory(service).buildRenderers(handler, out, out, out, out);
        // The order is checked exactly, so adding, dropping or reordering a renderer in the
        // factory fails here; two renderers share type 5.
        assertArrayEquals(new int[] {2, 1, 3, 5, 5, 6, 4},
                Arrays.stream(r).mapToInt(x -> x.trackType).toArray());
        AudioSinkBuilder sink = ((AudioRenderer) r[1]).sink.builder;
        assertEquals(0, sink.processorChain.processors.length);
    }

    @Test(expected = IllegalStateException.class)
    public void handlerWithoutVideoListenerFails() {
        new RendererFactory(service).buildRenderers(handler, null, out, out, out);
    }

    @Test
    public void platformHelperRouteDiscovery() {
        RouteDiscoveryPreference preference = PlatformHelper.createRouteDiscoveryBuilder(
                new ListBuilder<String>().add("audio").build()).build();
        assertEquals(List.of("audio"), preference.getPreferredFeatures());
        // The builder is given only features, so active scanning is expected to stay off.
        assertFalse(preference.shouldPerformActiveScan());
    }
}
