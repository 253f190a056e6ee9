package app.holder;

import app.audio.AudioProcessor;

// The audio processors a sink applies, in order.
public final class ProcessorChain {
    public final AudioProcessor[] processors;

    public ProcessorChain(AudioProcessor[] processors) {
        this.processors = processors;
    }
}
