package media.parser;

/** Stand-in for ExoPlayer's AtomParsers.SampleSizeBox (the sample sizes of an stsz/stz2 box). */
public interface SampleSizeSource {
    int fixedSampleSize();

    int sampleCount();

    int nextSampleSize();
}
