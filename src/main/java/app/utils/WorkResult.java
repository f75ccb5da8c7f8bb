package app.utils;

/** The result of a finished work. */
public class WorkResult {
}
