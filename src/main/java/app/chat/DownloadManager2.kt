/*
 * Starts an OkHttp download for a URL: the shared engine keeps that URL's listeners and task in
 * its maps, and the enqueued call reports back through a DataHelper built from the task and the
 * engine.
 */
package app.chat

import java.io.File

import okhttp3.Request

import androidx.sqlite.db.framework.c_2
import app.data.DataHelper
import download.DownloadManager as DownloadEngine
import download.DownloadTask

object DownloadManager2 {


    @JvmField
    val lazyValue: Any = lazy(LazyThreadSafetyMode.SYNCHRONIZED, c_2(7))

    @JvmStatic
    fun startDownload(url: String, savePath: String, listener: ProgressListener) {
        val engine = (DownloadEngine.engineLazy as Lazy<*>).value as DownloadEngine

        // Three SpokeFrames wrappers around the same listener, told apart only by the index 0, 1
        // or 2.
        val progressListener = SpokeFrames(listener, 0)
        val progressPauseListener = SpokeFrames(listener, 1)
        val progressCancelListener = SpokeFrames(listener, 2)
        val listenerTriple = Triple(progressListener, progressPauseListener, progressCancelListener)
        // Both map entries are keyed by URL and written before enqueue, so they already exist once
        // the call starts; starting the same URL again overwrites the earlier entries.
        engine.listenersLazy.value[url] = listenerTriple

        val builder = Request.Builder()
        builder.url(url)
        val request = builder.build()
        val file = File(savePath)
        val task = DownloadTask(url, request, file)

        engine.tasksLazy.value[url] = task

        task.call = engine.clientLazy.value.newCall(task.request)
        task.call!!.enqueue(DataHelper(task, engine))

    }

}
