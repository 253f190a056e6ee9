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

/**
 * Builds the renderer array used by AudioPlaybackService. Array order follows the add calls.
 */
public final class RendererFactory {
    public final AudioPlaybackService service;
    public final CodecFactory dataSourceFactory;

    public RendererFactory(AudioPlaybackService service) {
        this.service = service;
        dataSourceFactory = new CodecFactory(service);
    }

    public final Renderer[] buildRenderers(Handler handler, OutputListener audioSink, OutputListener videoSink, OutputListener subtitleSink, OutputListener metadataSink) {
        List<Renderer> renderers = new ArrayList<>();
        Context context = service;

        VideoRendererBuilder ffAudioBuilder = new VideoRendererBuilder(context);
        ffAudioBuilder.codecFactory = dataSourceFactory;

        ffAudioBuilder.joiningTimeMs = 5000L;
        ffAudioBuilder.eventHandler = handler;
        ffAudioBuilder.eventListener = audioSink;
        ffAudioBuilder.maxDroppedFrames = 50;

        // A builder may be built only once, and checkState rejects reuse.
        Preconditions.checkState(!ffAudioBuilder.built);

        Handler eventHandler = ffAudioBuilder.eventHandler;
        // eventHandler and eventListener must either both be set or both be null.
        Preconditions.checkState(eventHandler == null && ffAudioBuilder.eventListener == null || eventHandler != null && ffAudioBuilder.eventListener != null);

        ffAudioBuilder.built = true;

        renderers.add(new VideoRenderer(ffAudioBuilder));

        AudioSinkBuilder h26xBuilder = new AudioSinkBuilder(context);
        Preconditions.checkState(!h26xBuilder.built);
        h26xBuilder.built = true;

        // Defaults are filled in after the built flag is set: an empty processor chain and offload
        // support for this context.
        if (h26xBuilder.processorChain == null) {
            h26xBuilder.processorChain = new ProcessorChain(new AudioProcessor[0]);
        }
        if (h26xBuilder.offloadSupport == null) {
            h26xBuilder.offloadSupport = new OffloadSupport(context);
        }

        AudioSink videoDecoderFactory = new AudioSink(h26xBuilder);

        renderers.add(new AudioRenderer(
                context,
                dataSourceFactory,
                handler,
                videoSink,
                videoDecoderFactory
        ));

        // The text and metadata renderers use the handler's looper, so handler must not be null
        // here.
        renderers.add(new TextRenderer(subtitleSink, handler.getLooper()));
        renderers.add(new MetadataRenderer(metadataSink, handler.getLooper()));
        renderers.add(new MetadataRenderer(metadataSink, handler.getLooper()));
        renderers.add(new MotionRenderer());

        renderers.add(new ImageRenderer(new CodecFactory(context)));

        return renderers.toArray(new Renderer[0]);
    }
}
