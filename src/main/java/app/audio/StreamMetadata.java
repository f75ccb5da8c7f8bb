package app.audio;

/** Stream information of an audio stream: sample rate and total number of samples. */
public class StreamMetadata {
    public int sampleRate;
    public long totalSamples;
}
