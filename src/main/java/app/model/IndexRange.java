/*
 * Holds a fixed start and end index pair and leaves applying it to a ViewInfo to subclasses.
 */
package app.model;

import app.database.ViewInfo;

public abstract class IndexRange {
    public final int start;
    public final int end;

    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void apply(ViewInfo viewInfo);
}
