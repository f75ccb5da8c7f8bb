/*
 * Counts each chunk passed through to the wrapped sink and posts the running fraction of
 * totalLength, as a ProgressRunnable, to its UploadRequestBody's main-looper handler.
 */
package app.chat

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink

import java.io.IOException

class ProgressSink(delegate: BufferedSink, val body: UploadRequestBody, val totalLength: Long):
    ForwardingSink(delegate) {
    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        body.bytesWritten += byteCount
        val progress: Float = body.bytesWritten.toFloat() / totalLength
        body.handler.post(ProgressRunnable(progress, body))
        super.write(source, byteCount)
    }

}
