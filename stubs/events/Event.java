package events;

/** Stand-in for a library event handed to listeners (R8-renamed). */
public class Event {
}
