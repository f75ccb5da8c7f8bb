package app.components;

/** Helper services of a component bundle. */
public class Helper {
}
