/*
 * Static helpers for a chat client, plus five abstract operations on a future's state that
 * subclasses supply. Image loading runs from loadImage into loadImageWithOptions, which filters
 * out null views, null URLs and dead Activities before applyRequestOptions configures the Glide
 * request. Blur uses RenderEffect on the view from API S up, and a BlurTransformation below it.
 * Shared static state is networkMonitor, set once under the class lock, and the reflection handles
 * that initReflectiveMethods fills. countSequences depends on binomial, and getRevokeMessage
 * derives notice text from the sender, the revoker and the current user.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chatutil

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.graphics.RenderEffect
import android.graphics.Shader
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.widget.ImageView

import androidx.core.util.Preconditions

import com.bumptech.glide.i_2
import com.bumptech.glide.load.engine.k_2
import com.chat.base.R
import com.chat.base.config.AppConfig
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannelType
import com.lorvevan.wukongim.entity.WKMsg

import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.Collections

import kotlin.collections.builders.ListBuilder
import kotlin.collections.e0_2
import kotlin.collections.p_2
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.f_2
import kotlin.text.g_2
import kotlin.text.o_2
import kotlin.text.w

import transform.CombinedTransformation

import media.ImageLoadOptions

import app.AppContext

import blur.BlurTransformation

import checks.DescriptorCheck

import ranges.IntStepIterator
import ranges.IntStepRange

/**
 * Every helper lives in the companion and is exposed as a Java static; instances exist only
 * through subclasses implementing the abstract members at the end.
 */
abstract class ChatUtils {

    companion object {

        /**
         * Throws IllegalArgumentException unless a < b < c strictly; equal neighbours fail too, so
         * (1, 2, 2) is rejected by the second check.
         */
        @JvmStatic
        fun requireAscending(a: Float, b: Float, c: Float) {
            if (a >= b) {
                throw IllegalArgumentException(Preconditions.zzc.b(""))
            }
            if (b >= c) {
                throw IllegalArgumentException(Preconditions.zzc.b(""))
            }
        }

        /**
         * The lower bound is tested first, so clampFloat(12f, 0f, 10f) gives 10f; a NaN v fails
         * both comparisons and comes back as NaN.
         */
        @JvmStatic
        fun clampFloat(v: Float, min: Float, max: Float): Float {
            return if (v < min) min else if (v > max) max else v
        }

        /**
         * With min > max a low v gets min and a high v gets max: (0, 5, 1) gives 5, (9, 5, 1)
         * gives 1.
         */
        @JvmStatic
        fun clampInt(v: Int, min: Int, max: Int): Int {
            return if (v < min) min else if (v > max) max else v
        }

        @JvmStatic
        fun loadImage(context: Context?, view: ImageView?, url: Any?, placeholder: Int) {
            val defaults = ImageLoadOptions()
            defaults.placeholder = placeholder
            loadImageWithOptions(context, view, url, ImageLoadOptions(defaults))
        }

        /**
         * A null view does nothing, and a null url shows the placeholder before the Activity
         * check, so placeholders still appear on a finishing Activity.
         */
        @JvmStatic
        fun loadImageWithOptions(
            context: Context?,
            view: ImageView?,
            url: Any?,
            options: ImageLoadOptions,
        ) {
            if (view == null) return
            if (url == null) {
                view.setImageResource(if (options.placeholder == 0) 0 else options.placeholder)
                return
            }

            val sdkInt = Build.VERSION.SDK_INT
            if (context is Activity && (context.isFinishing || context.isDestroyed)) return
            // Past the guards a null context throws NullPointerException here; the builder, made
            // on the application context, is configured by applyRequestOptions before it is given
            // the view.
            val glide = com.bumptech.glide.b_2.d(context!!.applicationContext).i(url)
            applyRequestOptions(context.applicationContext, glide, options)
            glide.P(view)
            val blur = options.blurRadius
            val blurRadius = blur
            // The same radius goes to applyRequestOptions as a bitmap transformation below S, so a
            // positive radius takes exactly one blur path and 0 takes none.
            if (blurRadius > 0f && sdkInt >= Build.VERSION_CODES.S) {
                view.setRenderEffect(
                    RenderEffect.createBlurEffect(
                        blurRadius, blurRadius, Shader.TileMode.MIRROR
                    )
                )
            }
        }

        @JvmField
        var networkMonitor: NetworkMonitor? = null

        @JvmStatic
        fun registerConnectivityReceiver(context: Context?) {
            if (context == null) return
            // The class lock makes check-and-register one step, so concurrent first calls register
            // a single receiver; if registerReceiver throws, networkMonitor stays null and a later
            // call retries.
            synchronized(ChatUtils::class.java) {
                if (networkMonitor == null) {
                    val n = NetworkMonitor()
                    // The registered object is a fresh ConnectivityReceiver on the application
                    // context, while networkMonitor only records that registration happened.
                    context.applicationContext.registerReceiver(
                        ConnectivityReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    )
                    networkMonitor = n
                }
            }
        }

        /** Writes the low [digits] bytes of [v] as hex characters, last byte first, ending at dstOffset + digits * 2. */
        @JvmStatic
        fun writeLongBytes(v: Long, dst: ByteArray, dstOffset: Int, digits: Int) {
            // Each table entry fills two slots, bits 0–7 into the later one and bits 8–15 into the
            // earlier, moving right to left. With digits 2 and dstOffset 0, the low byte of v
            // fills dst[2..3] and the next byte dst[0..1]; dst needs dstOffset + digits * 2 bytes
            // or an ArrayIndexOutOfBoundsException follows.
            var value = v
            var index = digits * 2 + dstOffset
            for (i in 0 until digits) {
                val hex = g_2.a[(value and 0xFFL).toInt()]
                dst[index - 1] = hex.toByte()
                index -= 2
                dst[index] = (hex shr 8).toByte()
                value = value shr 8
            }
        }

        /**
         * Counts same-length, same-sum width sequences that come before types element by element:
         * at each element but the last it tries every smaller width and counts completions of the
         * rest with binomial. Completions with a part wider than average are removed, and with the
         * flag set so are those with no width-1 element. Example: [2, 1] with average 9 gives 1
         * (only [1, 2]); with average 1 it gives 0, since [1, 2] has a 2.
         */
        @JvmStatic
        fun countSequences(types: IntArray, average: Int, enforceSingleBinnedQuadrilateral: Boolean): Int {
            var n = 0
            for (t in types) {
                n += t
            }
            val length = types.size
            var index = 0
            var ways = 0
            var mask = 0
            while (index < length - 1) {
                val last = length - 1
                val bit = 1 shl index
                mask = mask or bit
                var width = 1
                while (width < types[index]) {
                    val remaining = n - width
                    val left = length - index
                    val slots = left - 2
                    var count = binomial(remaining - 1, slots)
                    // mask is 0 only for width ≥ 2 with no earlier element of width 1, because a
                    // types value of 1 never enters the inner loop and keeps its bit; the
                    // C(remaining - left, slots) completions with every part ≥ 2 are then taken
                    // out.
                    if (enforceSingleBinnedQuadrilateral && mask == 0) {
                        val bound = left - 1
                        if (remaining - bound >= bound) {
                            count -= binomial(remaining - left, slots)
                        }
                    }
                    // Each too-wide value m can sit in any of left - 1 positions with C(remaining
                    // - m - 1, left - 3) fillings for the rest; m starts at remaining - slots, the
                    // widest a part can be. With one part left it equals remaining.
                    if (left - 1 > 1) {
                        var sum = 0
                        var m = remaining - slots
                        while (m > average) {
                            sum += binomial(remaining - m - 1, left - 3)
                            m--
                        }
                        count -= (last - index) * sum
                    } else if (remaining > average) {
                        count--
                    }
                    ways += count
                    width++
                    mask = mask and bit.inv()
                }
                // width now equals types[index] (1 when that is below 1), so the real element
                // leaves the total before the next index.
                n -= width
                index++
            }
            return ways
        }

        /**
         * Multiplies n down to max(k, n - k) + 1 while dividing by 1, 2, … up to min(k, n - k) in
         * step, each division exact since j consecutive integers are divisible by j!. binomial(5,
         * 2): 5/1 = 5, then 5·4/2 = 10. Results are Int, so large arguments overflow silently.
         */
        @JvmStatic
        fun binomial(n: Int, k: Int): Int {
            var num = n
            var max = k
            var min = n - k
            if (min > max) {
                val tmp = min
                min = max
                max = tmp
            }
            var ntok = 1
            var divisor = 1
            while (num > max) {
                ntok *= num
                if (divisor <= min) {
                    ntok /= divisor
                    divisor++
                }
                num--
            }
            while (divisor <= min) {
                ntok /= divisor
                divisor++
            }
            return ntok
        }

        /**
         * Reaches the standard library's internal ListBuilder only because of the file-level
         * suppression; callers see an ordinary MutableList.
         */
        @JvmStatic
        fun createListBuilder(): MutableList<Any?> {
            return ListBuilder()
        }

        /** Returns the check's description when the check fails, null otherwise */
        @JvmStatic
        fun nameIfAllowed(checker: DescriptorCheck, name: f_2): String? =
            when (checker.check(name)) {
                true -> null
                else -> checker.description
            }

        /**
         * The list holds exactly one element, null allowed, and any attempt to change it throws
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun singletonListOf(first: Any?): List<Any?> {
            return Collections.singletonList(first)
        }

        /**
         * Returns null when name.b is true, when w.G rejects the text with prefix, when nothing
         * follows the prefix, or when the next character is lowercase ASCII. Otherwise the result
         * is the replacement plus the text o_2.U leaves, or, with bit 4 set, a decapitalized form
         * of that text.
         */
        @JvmStatic
        fun stripPrefixName(
            name: kotlin.reflect.jvm.internal.impl.name.g_2,
            prefix: String,
            new: String?,
            mask: Int,
        ): kotlin.reflect.jvm.internal.impl.name.g_2? {
            // Bit 4 turns decapitalizing on, bit 8 drops the replacement prefix
            val decapitalize = (mask and 4) != 0
            var replacement = new
            if ((mask and 8) != 0) {
                replacement = null
            }
            if (!name.b) {
                val oname = name.c()
                if (w.G(oname, prefix, false) && oname.length != prefix.length) {
                    val next = oname[prefix.length]
                    // '{' follows 'z', so this passes anything outside 'a'..'z': with a
                    // three-character prefix, "getFoo" has 'F' at index 3 and goes on, while
                    // "getter" has 't' and ends in null.
                    if ('a' > next || next >= '{') {
                        if (replacement != null) {
                            // A replacement skips decapitalizing and the g_2.f check below.
                            return kotlin.reflect.jvm.internal.impl.name.g_2.e(replacement + o_2.U(oname, prefix))
                        }
                        if (!decapitalize) return name

                        var nname = o_2.U(oname, prefix)
                        if (nname.isNotEmpty() && com.bumptech.glide.c_2.t(0, nname)) {
                            if (nname.length != 1 && com.bumptech.glide.c_2.t(1, nname)) {
                                // distill multiple capitals ('HTTPFoo' -> 'httpFoo')
                                val iterator = IntStepRange(0, nname.length - 1, 1).iterator()
                                // found ends as the first index c_2.t rejects, or null once the
                                // range runs out.
                                var found: Any? = null
                                do {
                                    val stepIterator = iterator as IntStepIterator
                                    if (!stepIterator.hasMore) {
                                        found = null
                                        break
                                    }
                                    found = stepIterator.next()
                                } while (com.bumptech.glide.c_2.t((found as Number).toInt(), nname))
                                val firstNotCapital = found as Int?
                                if (firstNotCapital != null) {
                                    // end is one before the first rejected index, so that
                                    // character starts the tail: with index 3 rejected, characters
                                    // 0–1 go through c_2.C and index 2 onward is kept.
                                    val end = firstNotCapital - 1
                                    val head = com.bumptech.glide.c_2.C(nname.substring(0, end))
                                    nname = head + nname.substring(end)
                                } else {
                                    nname = com.bumptech.glide.c_2.C(nname)
                                }
                            } else if (nname.isNotEmpty()) {
                                val head = nname[0]
                                if (head in 'A'..'Z') {
                                    val decapitalized = head.lowercaseChar()
                                    val tail = nname.substring(1)
                                    nname = "$decapitalized$tail"
                                }
                            }
                        }
                        // The text becomes a name only if g_2.f accepts it; otherwise control
                        // falls through to null.
                        if (kotlin.reflect.jvm.internal.impl.name.g_2.f(nname)) {
                            return kotlin.reflect.jvm.internal.impl.name.g_2.e(nname)
                        }
                    }
                }
            }
            return null
        }

        /**
         * With multiple set, READ_WRITE beats READ_ONLY among the present entries and a non-null
         * WRITE_ONLY overrides both, except that a READ_WRITE pick with WRITE_ONLY equal to
         * READ_ONLY gives null. Entries {READ_ONLY} with WRITE_ONLY null give READ_ONLY. Otherwise
         * the result is p_2.c0 over enumEntries, or over p_2.m0 of e0_2.u(enumEntries, WRITE_ONLY)
         * when WRITE_ONLY is given.
         */
        @JvmStatic
        fun selectEnumEntry(enumEntries: Set<Enum<*>>, READ_WRITE: Enum<*>, READ_ONLY: Enum<*>, WRITE_ONLY: Enum<*>?, multiple: Boolean): Any? {
            return when (multiple) {
                true -> {
                    val readWriteAccessEntry = when {
                        READ_WRITE in enumEntries -> READ_WRITE
                        READ_ONLY in enumEntries -> READ_ONLY
                        else -> null
                    }
                    when {
                        readWriteAccessEntry == READ_WRITE && WRITE_ONLY == READ_ONLY -> null
                        else -> WRITE_ONLY ?: readWriteAccessEntry
                    }
                }

                else -> {
                    val filteredAccessEntries = when {
                        WRITE_ONLY != null -> p_2.m0(e0_2.u(
                            enumEntries, WRITE_ONLY
                        ))
                        else -> null
                    } ?: enumEntries

                    p_2.c0(filteredAccessEntries)
                }
            }
        }

        /**
         * The h_2 transform always comes first and the blur, if any, second; both go into one
         * CombinedTransformation, and the finished options reach builder.M_2 last.
         */
        @JvmStatic
        fun applyRequestOptions(context: Context, builder: i_2, options: ImageLoadOptions) {
            val requestOptions = com.bumptech.glide.request.g_2()

            val transforms = ArrayList<Any>()
            transforms.add(com.bumptech.glide.load.resource.bitmap.h_2())

            val blurRadius = options.blurRadius
            // The opposite SDK condition to loadImageWithOptions.
            if (blurRadius > 0f && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                transforms += BlurTransformation(context, blurRadius)
            }

            requestOptions.I(CombinedTransformation(transforms), true)

            if (options.placeholder != 0) {
                requestOptions.u(options.placeholder)
            }

            requestOptions.g(k_2.b)
            requestOptions.D(false)
            builder.M_2(requestOptions)
        }

        /**
         * A null message gives an empty string; otherwise one of four notices is chosen: the
         * current user's own, one naming the sender, one for the current user revoking another's
         * message, or one naming a third-party revoker.
         */
        @JvmStatic
        fun getRevokeMessage(wkMsg: WKMsg?): String {
            if (wkMsg == null) return ""
            var msgContent = ""
            // Without a revoker or sender id the sender counts as the revoker. Names prefer the
            // sender's channel, remark before name, and use the member record only when getFrom()
            // is null.
            if (TextUtils.isEmpty(wkMsg.remoteExtra.revoker) || TextUtils.isEmpty(wkMsg.fromUID)) {
                msgContent = if (wkMsg.fromUID == AppConfig.getUid()) {
                    AppContext.instance.getContext().getString(R.string.my_revoke_msg)
                } else {
                    var fromName = ""
                    val fromChannel = wkMsg.getFrom()
                    if (fromChannel != null) {
                        fromName = fromChannel.channelRemark
                        if (TextUtils.isEmpty(fromName)) {
                            fromName = fromChannel.channelName
                        }
                    } else {
                        val member = wkMsg.getMemberOfFrom()
                        if (member != null) {
                            fromName = if (TextUtils.isEmpty(member.memberRemark)) {
                                member.memberName
                            } else {
                                member.memberRemark
                            }
                        }
                    }
                    String.format(
                        AppContext.instance.getContext().getString(R.string.user_revoke_msg), fromName
                    )
                }

            } else {
                // The sender revoked their own message: same lookup as above, plus a channel fetch
                // when no name was found.
                if (wkMsg.remoteExtra.revoker == wkMsg.fromUID) {
                    var fromName = ""
                    if (wkMsg.fromUID == AppConfig.getUid()) {
                        msgContent = AppContext.instance.getContext().getString(R.string.my_revoke_msg)
                    } else {
                        val fromChannel = wkMsg.getFrom()
                        if (fromChannel != null) {
                            fromName = fromChannel.channelRemark
                            if (TextUtils.isEmpty(fromName)) {
                                fromName = fromChannel.channelName
                            }
                        } else {
                            val member = wkMsg.getMemberOfFrom()
                            if (member != null) {
                                fromName = if (TextUtils.isEmpty(member.memberRemark)) {
                                    member.memberName
                                } else {
                                    member.memberRemark
                                }
                            }
                        }

                        // The fetch's return value is unused, so this notice still carries the
                        // empty name.
                        if (TextUtils.isEmpty(fromName)) {
                            WKIM.getInstance().channelManager.fetchChannelInfo(
                                wkMsg.fromUID, WKChannelType.PERSONAL
                            )
                        }
                        msgContent = String.format(
                            AppContext.instance.getContext().getString(R.string.user_revoke_msg), fromName
                        )
                    }
                } else {
                    // The current user revoked another sender's message: the member record is
                    // tried first, then the sender's personal channel, reversing the order above.
                    if (wkMsg.remoteExtra.revoker == AppConfig.getUid()) {
                        var fromName = ""
                        if (wkMsg.getMemberOfFrom() != null) {
                            fromName = if (TextUtils.isEmpty(wkMsg.getMemberOfFrom().memberRemark)) {
                                wkMsg.getMemberOfFrom().memberName
                            } else {
                                wkMsg.getMemberOfFrom().memberRemark
                            }
                        }
                        if (TextUtils.isEmpty(fromName)) {
                            val channel = WKIM.getInstance().channelManager.getChannel(
                                wkMsg.fromUID, WKChannelType.PERSONAL
                            )
                            if (channel != null) {
                                fromName = if (TextUtils.isEmpty(channel.channelRemark)) {
                                    channel.channelName
                                } else {
                                    channel.channelRemark
                                }
                            }
                        }

                        msgContent = String.format(
                            AppContext.instance.getContext().getString(R.string.manager_revoke_user_msg), fromName
                        )
                    } else {
                        // A third party revoked it, so the name is the revoker's, from their
                        // member record in this channel and then their personal channel.
                        var fromName = ""
                        val member = WKIM.getInstance().channelMembersManager.getMember(
                            wkMsg.channelID, wkMsg.channelType, wkMsg.remoteExtra.revoker
                        )
                        if (member != null) {
                            fromName = if (TextUtils.isEmpty(member.memberRemark)) {
                                member.memberName
                            } else {
                                member.memberRemark
                            }
                        }
                        if (TextUtils.isEmpty(fromName)) {
                            val channelInfo = WKIM.getInstance().channelManager.getChannel(
                                wkMsg.remoteExtra.revoker, WKChannelType.PERSONAL
                            )
                            if (channelInfo != null) {
                                fromName = if (TextUtils.isEmpty(channelInfo.channelRemark)) {
                                    channelInfo.channelName
                                } else {
                                    channelInfo.channelRemark
                                }
                            }
                        }
                        msgContent = String.format(
                            AppContext.instance.getContext().getString(R.string.manager_revoke_user_msg1), fromName
                        )
                    }
                }
            }
            return msgContent
        }

        /**
         * Only the upper bound is checked: index 5 on a 3-element array does nothing, while a
         * negative index throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun clearArrayElement(index: Int, array: Array<Any?>) {
            if (index < array.size) {
                array[index] = null
            }
        }

        /**
         * Looks up ExoPlayer's ScaleAndRotateTransformation.Builder and
         * DefaultVideoFrameProcessor.Factory.Builder by name and caches their handles below. A
         * group is looked up again while any of its handles is null, so after full success later
         * calls do nothing; a failed lookup throws and keeps handles assigned before it.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun initReflectiveMethods() {
            if (scaleBuilderConstructor == null
                || setRotationDegreesMethod == null
                || scaleBuildMethod == null
            ) {
                val builderClass =
                    Class.forName("com.google.android.exoplayer2.effect.ScaleAndRotateTransformation\$Builder")
                scaleBuilderConstructor = builderClass.getConstructor()
                // setRotationDegrees is matched on a primitive float parameter, hence
                // javaPrimitiveType rather than the boxed class.
                setRotationDegreesMethod =
                    builderClass.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
                scaleBuildMethod = builderClass.getMethod("build")
            }
            if (factoryBuilderConstructor == null || factoryBuildMethod == null) {
                val builderClass =
                    Class.forName("com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
                factoryBuilderConstructor = builderClass.getConstructor()
                factoryBuildMethod = builderClass.getMethod("build")
            }
        }

        /**
         * Written only by initReflectiveMethods; each stays null until its group resolves, so
         * callers must run it first.
         */
        @JvmField
        var scaleBuilderConstructor: Constructor<*>? = null

        @JvmField
        var setRotationDegreesMethod: Method? = null

        @JvmField
        var scaleBuildMethod: Method? = null

        @JvmField
        var factoryBuilderConstructor: Constructor<*>? = null

        @JvmField
        var factoryBuildMethod: Method? = null
    }

    // Atomic updates of a future's listener, value and waiter state
    abstract fun compareAndSetListeners(
        future: androidx.concurrent.futures.g_2<*>?,
        expect: androidx.concurrent.futures.c_2?,
        update: androidx.concurrent.futures.c_2?,
    ): Boolean

    abstract fun compareAndSetValue(future: androidx.concurrent.futures.g_2<*>?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(
        future: androidx.concurrent.futures.g_2<*>?,
        expect: androidx.concurrent.futures.f_2?,
        update: androidx.concurrent.futures.f_2?,
    ): Boolean

    /**
     * Unlike the three compare-and-set operations, these two return nothing, so callers get no
     * success result.
     */
    abstract fun setNextWaiter(waiter: androidx.concurrent.futures.f_2?, next: androidx.concurrent.futures.f_2?)

    abstract fun setWaiterThread(waiter: androidx.concurrent.futures.f_2?, thread: Thread?)
}
