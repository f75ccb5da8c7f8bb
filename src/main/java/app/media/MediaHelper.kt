/*
 * Bundles several unrelated callbacks into one class, and its integer type picks the branch taken
 * in apply_2, b, onSuccess and createRequestManager, so each caller must construct it with the
 * type its use expects. Static helpers read flags from personal channels in WKIM, lazily create a
 * shared instance with type 0, and switch load-more views. Instance methods create, configure and
 * start a MediaCodec, turn window insets into relative padding, create and recycle bitmaps, point
 * extractors and retrievers at a ParcelFileDescriptor, log install result codes, and write a GIF's
 * bytes to a file. The method e() changes static fields of na.a_2 under two nested locks.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import androidx.camera.core.impl.i1_2
import androidx.core.util.Preconditions
import androidx.core.view.s2_2
import app.net.RequestCallback
import com.bumptech.glide.load.EncodeStrategy
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.net.entity.CommonResponse
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannelType
import imageloader.AppRequestManager
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.sql.Clob
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong

open class MediaHelper(@JvmField val type: Int) : androidx.profileinstaller.c_2, com.alibaba.fastjson.util.i_2,
    com.bumptech.glide.load.engine.bitmap_recycle.a_2, com.bumptech.glide.load.resource.bitmap.f0_2,
    com.google.common.base.q_2, d4.a_2, e9.j_2, RequestCallback, hd.a_2, ma.z_2, Consumer<Any>, s5.b_2,
    com.google.android.material.internal.k0_2, l3.j_2 {

    private fun logMessage(level: Int, message: String) {
    }

    companion object {
        @JvmStatic
        fun isBlacklisted(channelId: String?): Boolean {
            // Returns true only when the personal channel exists and its localExtra holds the Int
            // 1 under be_blacklist; a missing channel, a missing key, a non-Int value such as a
            // Long 1 or the String "1", or any exception all give false.
            try {
                val channel =
                    WKIM.getInstance().channelManager.getChannel(channelId, WKChannelType.PERSONAL)
                if (channel != null) {
                    return channel.localExtra?.get("be_blacklist") as? Int == 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        @JvmStatic
        fun isDeleted(channelId: String?): Boolean {
            // Same lookup and fallbacks as isBlacklisted, reading be_deleted instead.
            try {
                val channel =
                    WKIM.getInstance().channelManager.getChannel(channelId, WKChannelType.PERSONAL)
                if (channel != null) {
                    return channel.localExtra?.get("be_deleted") as? Int == 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        @JvmStatic
        fun isNotFollowing(channelId: String?): Boolean {
            try {
                val channel =
                    WKIM.getInstance().channelManager.getChannel(channelId, WKChannelType.PERSONAL)
                if (channel != null) {
                    // A follow value of 0 means not following; a missing channel or an exception
                    // returns false, so an unknown channel is reported as followed.
                    return channel.follow == 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Public and mutable; getInstance builds a new type-0 instance whenever this is null.
         */
        @JvmField
        var instance: MediaHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): MediaHelper? {
            if (instance == null) {
                instance = MediaHelper(0)
            }
            return instance
        }

        @JvmStatic
        fun showLoadMoreStatus(holder: BaseViewHolder, status: LoadMoreStatus) {
            // For each status exactly one of the four load-more views is VISIBLE and the other
            // three are GONE, so Fail, for example, shows only load_more_load_fail_view.
            when (status) {
                LoadMoreStatus.Loading -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.VISIBLE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
                }

                LoadMoreStatus.Complete -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.VISIBLE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
                }

                LoadMoreStatus.Fail -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.VISIBLE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
                }

                LoadMoreStatus.End -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.VISIBLE
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: e9.i_2): MediaCodec {
            // The codec name comes from config.a.a, and createByCodecName throws IOException when
            // that codec cannot be created, which is why the method declares it.
            val name = config.a.a
            na.a_2.c(Preconditions.zzc.b("") + name)
            val codec = MediaCodec.createByCodecName(name)
            na.a_2.v()
            return codec
        }
    }

    /**
     * Delegates to the primary constructor with type 1, which matches none of the switched cases
     * (4, 5, 11, 13), so this instance always takes their else branches.
     */
    constructor(
        surfaceProcessor: androidx.camera.camera2.internal.p_2,
        characteristics: androidx.camera.camera2.internal.compat.j_2,
        config: i1_2,
        surfaceExecutor: androidx.camera.core.impl.utils.executor.l_2,
        scheduler: androidx.camera.core.impl.utils.executor.e
    ) : this(1) {
        val hardwareLevel: Int? =
            characteristics.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
        hardwareLevel?.toInt()
        y2.f_2(config)
        kotlin.reflect.full.a_2.q(androidx.camera.camera2.internal.k_2(characteristics))
    }

    private fun logStatus(level: Int, message: String) {
    }

    @Throws(IOException::class)
    override fun D(config: e9.i_2): e9.k_2 {
        // The codec starts as null so the catch blocks release only a codec that was actually
        // created; if createCodec itself throws, there is nothing to release.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(config)
            na.a_2.c("configureCodec")
            // MediaCodec must be configured before start; flags 0 leaves CONFIGURE_FLAG_ENCODE
            // unset, so the codec is configured as a decoder.
            codec.configure(config.b, config.d, config.e, 0)
            na.a_2.v()
            na.a_2.c("startCodec")
            codec.start()
            na.a_2.v()
            return com.google.common.reflect.x_2(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /**
     * Adds insets.a() to padding.d, then adds the side insets to padding.a (start) and padding.c
     * (end), swapping them when layoutDirection is 1 (RTL). With b()=10, c()=20 and padding a=5,
     * c=5, LTR gives a=15, c=25 and RTL gives a=25, c=15. padding is changed in place, so calling
     * this again with the same object adds the insets a second time.
     */
    override fun K(view: View, insets: s2_2, padding: com.google.android.material.internal.l0_2): s2_2 {
        padding.d = insets.a() + padding.d
        val viewMap: WeakHashMap<*, *> = androidx.core.view.i1_2.a
        val isRtl = view.layoutDirection == 1
        val left = insets.b()
        val right = insets.c()
        padding.a += if (isRtl) right else left
        padding.c += if (!isRtl) right else left
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d)
        return insets
    }

    override fun onError(code: Int, message: String?) {
        val type = this.type
    }

    override fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    // No value can be handled here: null fails the parameter check, anything else fails the cast
    override fun accept(o: Any) {
        throw ClassCastException()
    }

    /**
     * Type 4 reports whether the given Class is Clob or a subtype of it; any other type expects an
     * AtomicLong and returns its current value. Null or an argument of another type throws.
     */
    override fun apply_2(o: Any?): Any? {
        return when (type) {
            4 -> Clob::class.java.isAssignableFrom(o as Class<*>)
            else -> (o as AtomicLong).get()
        }
    }

    /**
     * Type 11 returns a new empty list on each call; any other type wraps a new MessageDigest in
     * n3.f_2 and turns a missing algorithm into an unchecked RuntimeException.
     */
    override fun b(): Any {
        return when (type) {
            11 -> ArrayList<Any?>()
            else -> try {
                n3.f_2(MessageDigest.getInstance(Preconditions.zzc.b("")))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    override fun c(bitmap: Bitmap) {
        // Recycling frees the pixel memory at once, so the bitmap must not be drawn or read
        // afterwards.
        bitmap.recycle()
    }

    override fun d(bitmap: Bitmap?, bitmap1: Bitmap?) {}

    // Records the start timestamp only once
    @Throws(IOException::class)
    override fun e() {
        // Holding na.a_2.h for the whole method keeps two callers from both passing the j check.
        // na.a_2.i guards j and k, and na.a_2.a() runs while i is not held; k and j are then set
        // together under i, so a reader that sees j true under i also sees k.
        synchronized(na.a_2.h) {
            val lock = na.a_2.i
            synchronized(lock) {
                if (na.a_2.j) {
                    return
                }
            }
            val now = na.a_2.a()
            synchronized(lock) {
                na.a_2.k = now
                na.a_2.j = true
            }
        }
    }

    override fun f(s1: String?) {
        Log.d("Logan", Preconditions.zzc.b(""))
    }

    /**
     * Codes 6, 7 and 8 are logged at error level with data as the throwable, so data must be a
     * Throwable or null there or the cast fails. All other codes, including 9 and unknown ones
     * that map to an empty message, are logged at debug level. For example, 7 logs
     * RESULT_IO_EXCEPTION as an error.
     */
    override fun g(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    @Throws(IOException::class)
    override fun h(extractor: MediaExtractor, o: Any?) {
        // o must be a ParcelFileDescriptor, and neither this method nor m below closes it; m
        // applies the same cast to a MediaMetadataRetriever.
        extractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }

    override fun i(context: Context?, bitmap: Bitmap?, f: Float): Boolean {
        return false
    }

    override fun j(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun k(level: Int) {}

    override fun l() {}

    override fun m(retriever: MediaMetadataRetriever, o: Any?) {
        retriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }

    override fun n() {}

    override fun o(s1: String?) {
        // Appends s1 to a fixed prefix, so a null s1 is printed as null.
        Log.d("Logan", Preconditions.zzc.b("") + s1)
    }

    /**
     * Both branches only cast: null and any CommonResponse are accepted, and any other value
     * throws ClassCastException.
     */
    override fun onSuccess(o: Any?) {
        when (type) {
            13 -> {
                val response = o as CommonResponse?
            }
            else -> {
                val response = o as CommonResponse?
            }
        }
    }

    fun createRequestManager(
        glide: com.bumptech.glide.b_2,
        lifecycle: com.bumptech.glide.manager.h_2,
        treeNode: com.bumptech.glide.manager.n_2,
        context: Context
    ): com.bumptech.glide.l_2 {
        // Type 5 builds the app's AppRequestManager and every other type builds the base l_2, with
        // the same four arguments in both cases.
        return when (type) {
            5 -> AppRequestManager(glide, lifecycle, treeNode, context)
            else -> com.bumptech.glide.l_2(glide, lifecycle, treeNode, context)
        }
    }

    override fun release() {}

    override fun t() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * The resource's get() must yield a v3.b_2. asReadOnlyBuffer gives c4.c_2.d its own position
     * and limit over the shared bytes, so writing the file leaves the source buffer untouched. An
     * IOException returns false and is logged only when GifEncoder WARN is loggable.
     */
    override fun u(o: Any?, file: File, options: l3.h_2): Boolean {
        val drawable = (o as com.bumptech.glide.load.engine.x_2).get() as v3.b_2
        return try {
            c4.c_2.d((drawable.a.b as v3.f_2).a.d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", Preconditions.zzc.b(""), e)
            }
            false
        }
    }

    override fun v(options: l3.h_2): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }
}
