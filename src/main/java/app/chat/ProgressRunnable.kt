/*
 * Applies one progress value in one of two ways. Mode 0 forwards a 0 to 100 percentage to the
 * listener registered under an upload body's tag. Mode 1 pushes a new bar height into a
 * LineWaveVoiceView and asks it to redraw.
 */
package app.chat

import app.compat.NotificationChannelHelper
import com.chat.uikit.view.voice.LineWaveVoiceView

class ProgressRunnable private constructor(val mode: Int, val progress: Float, val downloadHolder: Any) : Runnable {

    constructor(progress: Float, body: UploadRequestBody) : this(0, progress, body)

    constructor(holder: NotificationChannelHelper, progress: Float) : this(1, progress, holder)

    override fun run() {
        when (mode) {
            0 -> {
                val requestBody = downloadHolder as UploadRequestBody
                // A fraction of 0.456 gives 45, and anything at or above 1.0 is capped at 100.
                val pro = (progress * 100).toInt().let { if (it <= 100) it else 100 }
                val key = requestBody.tag
                val registry = ListenerRegistry.getInstance()
                if (registry.listenerMap != null && registry.listenerMap!!.containsKey(key)) {
                    registry.listenerMap!![key]!!.onProgress(pro, key)
                }
            }
            else -> {
                val holder = downloadHolder as NotificationChannelHelper
                val hh = holder.view as LineWaveVoiceView
                if (hh.isActive) {
                    synchronized(hh.lock) {
                        run {
                            // Heights run from 2 at progress 0 to 7 at 1.0. Inserting at the front
                            // and dropping the last entry keeps the list size fixed, and an empty
                            // list stays empty.
                            val length = Math.round(progress * 5.0f) + 2
                            val data = hh.waveList
                            if (!data.isEmpty()) {
                                data.add(0, length)
                                data.removeAt(data.size - 1)
                            }
                        }
                    }
                    (holder.view as LineWaveVoiceView).postInvalidate()
                }
            }
        }
    }
}
