package app.components;

/** Tracks the events of a component bundle. */
public class Tracker {
}
