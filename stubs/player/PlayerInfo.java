package player;

/** Stand-in for ExoPlayer's PlayerId (plain). */
public class PlayerInfo {
}
