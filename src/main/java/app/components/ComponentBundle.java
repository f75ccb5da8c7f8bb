/*
 * Holds one tracker, one helper and one settings object in final public fields that the
 * constructor sets once, so the three are passed around together.
 */
package app.components;

import config.Settings;

public final class ComponentBundle {
    public final Tracker tracker;
    public final Helper helper;
    public final Settings settings;

    public ComponentBundle(
        Tracker tracker,
        Helper helper,
        Settings settings
    ) {
        this.tracker = tracker;
        this.helper = helper;
        this.settings = settings;
    }
}
