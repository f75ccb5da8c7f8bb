package ts;

/** Stand-in for ExoPlayer's MpegAudioReader (plain: keeps what it was made with). */
public class MpegAudioParser {
    public final Object[] args;

    public MpegAudioParser(String language) {
        this.args = new Object[] {language};
    }
}
