/*
 * Builds the ordered renderer array for playback in an audio playback service. The array holds
 * video, audio, text, two metadata renderers, motion and image, in that order. Video and audio
 * share the factory's single codec factory, and event-driven renderers report through handler or
 * its looper.
 */
package app.mediasession;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.thoughtcrime.securesms.service.AudioPlaybackService;

import app.audio.AudioProcessor;
import app.call.AudioRenderer;
import app.call.AudioSink;
import app.call.AudioSinkBuilder;
import app.holder.ProcessorChain;
import app.image.CodecFactory;
import app.image.ImageRenderer;
import app.metadata.MetadataRenderer;
import app.motion.MotionRenderer;
import app.platform.OffloadSupport;
import app.text.TextRenderer;
import app.video.VideoRenderer;
import app.video.VideoRendererBuilder;
import session.tasks.Preconditions;

public final class RendererFactory {
    public final AudioPlaybackService service;
    /**
     * Created once per factory from the service and reused by every buildRenderers call for video
     * and audio.
     */
    public final CodecFactory codecFactory;

    public RendererFactory(AudioPlaybackService service) {
        this.service = service;
        codecFactory = new CodecFactory(service);
    }

    public final Renderer[] buildRenderers(Handler handler, OutputListener videoListener, OutputListener audioListener, OutputListener subtitleListener, OutputListener metadataListener) {
        List<Renderer> renderers = new ArrayList<>();
        Context context = service;

        VideoRendererBuilder videoBuilder = new VideoRendererBuilder(context);
        videoBuilder.codecFactory = codecFactory;

        // The video renderer takes a joining time of 5000 ms and maxDroppedFrames of 50 through
        // the builder.
        videoBuilder.joiningTimeMs = 5000L;
        videoBuilder.eventHandler = handler;
        videoBuilder.eventListener = videoListener;
        videoBuilder.maxDroppedFrames = 50;

        // A builder can be consumed only once. It is marked built right after these checks, so a
        // second build would fail here.
        Preconditions.checkState(!videoBuilder.built);

        Handler eventHandler = videoBuilder.eventHandler;
        // The handler and the listener must be both set or both null. A null handler with a
        // non-null listener fails this check.
        Preconditions.checkState(eventHandler == null && videoBuilder.eventListener == null || eventHandler != null && videoBuilder.eventListener != null);

        videoBuilder.built = true;

        renderers.add(new VideoRenderer(videoBuilder));

        AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(context);
        Preconditions.checkState(!sinkBuilder.built);
        sinkBuilder.built = true;

        // Defaults apply only when nothing was set: an empty processor chain and offload support
        // for this context.
        if (sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = new ProcessorChain(new AudioProcessor[0]);
        }
        if (sinkBuilder.offloadSupport == null) {
            sinkBuilder.offloadSupport = new OffloadSupport(context);
        }

        AudioSink audioSink = new AudioSink(sinkBuilder);

        renderers.add(new AudioRenderer(
                context,
                codecFactory,
                handler,
                audioListener,
                audioSink
        ));

        // Text and metadata output is delivered on the looper of the given handler.
        renderers.add(new TextRenderer(subtitleListener, handler.getLooper()));
        renderers.add(new MetadataRenderer(metadataListener, handler.getLooper()));
        renderers.add(new MetadataRenderer(metadataListener, handler.getLooper()));
        renderers.add(new MotionRenderer());

        renderers.add(new ImageRenderer(new CodecFactory(context)));

        // The array keeps the insertion order used above.
        return renderers.toArray(new Renderer[0]);
    }
}
