package app.pooling

import android.view.View

import androidx.customview.poolingcontainer.R
import androidx.core.view.p1_2

object PoolingContainers {

    /**
     * Releases the listeners registered on the views of a view hierarchy,
     * attaching an empty listener holder to views that have none.
     */
    @JvmStatic
    fun releasePooledViews(rootView: View) {
        p1_2.a(rootView).forEach { view ->
            var holder = view.getTag(poolingListenerTag) as ListenerHolder?
            if (holder == null) {
                holder = ListenerHolder()
                view.setTag(poolingListenerTag, holder)
            }
            val listeners = holder.listeners
            val lastIndex = listeners.lastIndex
            if (lastIndex >= 0) {
                // No listener type is kept, so a registered listener fails the cast.
                listeners[lastIndex]!!
                throw ClassCastException()
            }
        }
    }
    @JvmField
    val poolingListenerTag = R.id.pooling_container_listener_holder_tag
    @JvmField
    val isPoolingContainerTag = R.id.is_pooling_container_tag
}
