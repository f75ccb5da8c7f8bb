/*
 * Holds one shared log tag, built once by Logger.makeTag from WorkConstraintsTracker.
 */
package app.flags

import app.work.Logger

object ConstraintsTrackerTags {
    @JvmField
    val TAG: String = Logger.makeTag("WorkConstraintsTracker")
}
