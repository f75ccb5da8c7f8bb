package text;

/** Stand-in for ExoPlayer's CueGroup (plain). */
public class SubtitleCues {
}
