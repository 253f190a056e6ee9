package media;

// A media track's format: sample MIME type, channel count and sample rate.
public final class TrackFormat {
    public final String sampleMimeType;
    public final int channelCount;
    public final int sampleRate;

    public TrackFormat(String sampleMimeType, int channelCount, int sampleRate) {
        this.sampleMimeType = sampleMimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }

    @Override
    public String toString() {
        // Example: Format(audio/mp4a-latm, 2, 44100); a null MIME type prints as null.
        return "Format(" + sampleMimeType + ", " + channelCount + ", " + sampleRate + ")";
    }
}
