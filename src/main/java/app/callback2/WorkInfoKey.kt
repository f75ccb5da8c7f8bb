/*
 * Identifies one work item by its spec id and state, so two keys are equal exactly when both
 * fields match.
 */
package app.callback2

import androidx.core.util.`Preconditions$zzc`
import androidx.work.WorkInfo

class WorkInfoKey {
    @JvmField
    var workSpecId: String? = null

    @JvmField
    var state: WorkInfo.State? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if ((other !is WorkInfoKey)) {
            return false
        }
        if ((workSpecId != other.workSpecId)) {
            return false
        }
        // Identity comparison is enough here because WorkInfo.State is an enum.
        return (state === other.state)
    }
    /**
     * Both fields must be set before hashing, because each `!!` throws on null.
     */
    override fun hashCode(): Int {
        val result = workSpecId!!.hashCode()
        return (31 * result + state!!.hashCode())
    }
    override fun toString(): String {
        return StringBuilder(`Preconditions$zzc`.b("")).append(workSpecId)
            .append(`Preconditions$zzc`.b("")).append(state).append(')').toString()
    }
}
