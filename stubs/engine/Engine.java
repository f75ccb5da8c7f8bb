package engine;

/** Stand-in for the player callbacks engine the chat callback handler makes. */
public interface Engine {
}
