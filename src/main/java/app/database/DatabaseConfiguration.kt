/*
 * Bundles a context, a name, a callback and two flags into one value with read-only fields and no
 * behavior.
 */
package app.database

import android.content.Context
import media.parser.DatabaseCallback

class DatabaseConfiguration(
    @JvmField val context: Context?,
    @JvmField val name: String?,
    @JvmField val callback: DatabaseCallback,
    @JvmField val multiInstance: Boolean,
    @JvmField val allowDataLoss: Boolean
)
