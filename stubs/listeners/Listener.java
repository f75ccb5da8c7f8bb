package listeners;

/** Stand-in for a library listener notified through a handler (R8-renamed). */
public class Listener {
}
