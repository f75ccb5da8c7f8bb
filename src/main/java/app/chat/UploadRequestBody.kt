/*
 * Wraps another RequestBody so that writing it goes through a ProgressSink. That sink adds up
 * bytesWritten and posts progress for this tag on a Handler bound to the main looper.
 */
package app.chat

import android.os.Handler
import android.os.Looper

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.buffer

class UploadRequestBody(val delegate: RequestBody, val tag: Any) : RequestBody() {
    

    /**
     * 当前写入字节的长度
     */
    var bytesWritten = 0L

    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * 我们需要重写内容的长度
     */
    @Throws(IOException::class)
    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    /**
     * 返回内容的类型
     */
    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    /**
     * 获取Request是一次性的吗
     */
    override fun isOneShot(): Boolean {
        // OkHttp will not write a one-shot body twice; bytesWritten is never reset, so a second
        // write would keep counting on top of the first total.
        return true
    }

    /**
     * 构造带进度的sink
     */
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val progressSink = ProgressSink(sink, this, contentLength())
        val bufferSink = progressSink.buffer()
        delegate.writeTo(bufferSink)
        // Without the flush, bytes still held in the buffer would not reach ProgressSink or the
        // real sink before writeTo returns.
        bufferSink.flush()
    }

}
