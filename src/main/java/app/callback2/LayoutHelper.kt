/*
 * Declares an abstract base covering margin layout parameters, scroll and anchor offsets, fling
 * and overlap checks, and time-based interpolation, together with a companion of static helpers.
 * createInterpolator picks an implementation from the requested type and the number of time
 * points. parseManifest walks an XML resource parser tag by tag and fills a ManifestData.
 * postRunnable relies on the shared mainHandler, which must be assigned before the first post. The
 * smaller helpers tag a view with a back-press owner, hex-encode bytes, format two numbers,
 * enforce a parser condition and build member signatures.
 */
package app.callback2

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.R
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.util.Preconditions
import androidx.emoji2.text.a0_2
import androidx.fragment.app.f0_2
import androidx.viewpager2.widget.b_2
import app.chat.ui.ChatUtils
import app.image.MemberRef
import app.media2.ChatCallbackHandler
import app.net.dns.DnsResolverHelper
import com.google.android.exoplayer2.ParserException
import java.io.IOException
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.jvm.internal.impl.load.kotlin.t_2
import m0.CurveFitter
import m0.PiecewiseInterpolator
import m0.SingleValueInterpolator
import mg.FieldRef
import mg.MethodRef
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import pc.ManifestData
import qc.PermissionInfo

abstract class LayoutHelper {
    public abstract fun applyMargin(params: MarginLayoutParams, value: Int)

    public abstract fun applyMarginRange(params: MarginLayoutParams, start: Int, end: Int)

    public abstract fun measureMargin(params: MarginLayoutParams): Int

    public abstract fun getFraction(progress: Int): Float

    /**
     * Defaults to false; subclasses override it to report themselves enabled.
     */
    public open val enabled: Boolean
        get() = false

    public abstract fun getMarginEnd(params: MarginLayoutParams): Int

    public abstract val maxOffset: Int

    public abstract val minOffset: Int

    public abstract fun start()

    public abstract fun stop()

    /**
     * No-op by default, so subclasses that keep no resettable state need not override it.
     */
    public open fun reset() {
    }

    public abstract fun setCallback(observer: a0_2?)

    public abstract val scrollRange: Int

    public abstract fun isOverlapping(percentage: Float): Boolean

    public abstract fun getAnchorOffset(layout: CoordinatorLayout?): Int

    public abstract val currentOffset: Int

    public abstract fun isFlinging(velocity: Float, touchlessSlop: Float): Boolean

    public abstract fun canChildScrollUp(target: View?): Boolean

    public abstract fun getViewOffset(child: View?): Int

    public abstract fun canScroll(child: View?, scroll: Float): Boolean

    public abstract fun onError(exception: Throwable?)

    public abstract fun getX(t: Double): Double

    public abstract fun evaluate(t: Double, v: DoubleArray?)

    public abstract fun getVelocity(t: Double, v: FloatArray?)

    public abstract val dimension: Int

    public abstract fun getDerivative(x: Double): Double

    public abstract fun getPositionArray(t: Double, v: DoubleArray?)

    public abstract fun getTimePoints(): DoubleArray

    companion object {
        /**
         * A single time point forces type 2 whatever type was requested. For example, type 0 with
         * timePoints [0.5] returns a SingleValueInterpolator holding 0.5 and values[0], not a
         * PiecewiseInterpolator. Type 0 with several points gives the piecewise form, and every
         * other type falls through to CurveFitter.
         */
        @JvmStatic
        public fun createInterpolator(
            type: Int,
            timePoints: DoubleArray,
            values: Array<DoubleArray?>
        ): LayoutHelper {
            var type = type
            if (timePoints.size == 1) {
                type = 2
            }
            when (type) {
                0 ->
                    return PiecewiseInterpolator(timePoints, values)

                2 -> {
                    val constant = SingleValueInterpolator()
                    constant.time = timePoints.get(0)
                    constant.value = values.get(0)
                    return constant
                }
            }
            val interpolator = CurveFitter()
            // The dimension comes from the first value row, so values[0] must be non-null or this
            // throws; the fitter's buffer is sized to that dimension.
            val dimension = values[0]!!.size
            interpolator.buffer = DoubleArray(dimension)
            interpolator.timePoints = timePoints
            interpolator.values = values

            if (dimension > 2) {
                // Segment lengths are measured here but not kept
                var previousX = 0.0
                var previousY = 0.0
                for (i in timePoints.indices) {
                    val position = values[i]!![0]
                    if (i > 0) {
                        Math.hypot(position - previousX, position - previousY)
                    }
                    previousX = position
                    previousY = previousX
                }
            }

            return interpolator
        }

        /**
         * Reads AndroidManifest.xml through the parser opened for resourceId, handling each start
         * tag until END_DOCUMENT. The finally block closes the parser on return and also when a
         * parse or IO exception propagates.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        public fun parseManifest(context: f0_2, resourceId: Int): ManifestData {
            val result = ManifestData()

            @SuppressLint("ResourceType")
            val parser = context.assets.openXmlResourceParser(resourceId, "AndroidManifest.xml")

            try {
                while (true) {
                    // The checks below are separate ifs, not else-ifs, so one start tag can match
                    // more than one branch.
                    if (parser.eventType == XmlPullParser.START_TAG) {
                        val tag = parser.name

                        if ("manifest" == tag) {
                            // A manifest tag without a package attribute leaves packageName as an
                            // empty string rather than null.
                            result.packageName = parser.getAttributeValue(null, "package") ?: ""
                        }

                        // Computed once per start tag and then used as the namespace for the
                        // attribute lookups below.
                        val namespace = Preconditions.zzc.b("")

                        if (Preconditions.zzc.b("") == tag) {
                            val sdkVersion = b_2()
                            // A missing minSdkVersion attribute yields 0.
                            sdkVersion.a = parser.getAttributeIntValue(namespace, "minSdkVersion", 0)
                            result.sdkVersion = sdkVersion
                        }

                        if (Preconditions.zzc.b("") == tag || Preconditions.zzc.b("") == tag || Preconditions.zzc.b("") == tag) {
                            val perm = PermissionInfo()
                            perm.name = parser.getAttributeValue(namespace, "name")
                            // A missing maxSdkVersion defaults to Int.MAX_VALUE, so the entry
                            // carries no upper SDK bound.
                            perm.maxSdkVersion = parser.getAttributeIntValue(namespace, "maxSdkVersion", Int.MAX_VALUE)
                            parser.getAttributeIntValue(namespace, "usesPermissionFlags", 0)
                            result.permissions.add(perm)
                        }

                        if ("queries" == tag) {
                            // Each queries tag adds one entry, and a missing package attribute
                            // adds an empty string.
                            result.queriedPackages.add(parser.getAttributeValue(null, "package") ?: "")
                        }

                        // The following attributes are read but not stored
                        if ("application" == tag) {
                            parser.getAttributeValue(namespace, "name")
                            parser.getAttributeBooleanValue(namespace, "requestLegacyExternalStorage", false)
                        }

                        if ("activity" == tag || Preconditions.zzc.b("") == tag) {
                            // Each matching tag appends one new entry to activities, so the list
                            // size equals the number of matched tags.
                            val act = ChatUtils(21)
                            parser.getAttributeValue(namespace, "name")
                            parser.getAttributeBooleanValue(namespace, "supportsPictureInPicture", false)
                            result.activities.add(act)
                        }

                        if ("service" == tag) {
                            // Each service tag appends one entry to services, in document order.
                            val service = DnsResolverHelper(21)
                            parser.getAttributeValue(namespace, "name")
                            parser.getAttributeValue(namespace, "permission")
                            result.services.add(service)
                        }

                        if ("receiver" == tag) {
                            // Each receiver tag appends one entry to receivers, in document order.
                            val receiver = ChatCallbackHandler(21)
                            parser.getAttributeValue(namespace, "name")
                            parser.getAttributeValue(namespace, "permission")
                            result.receivers.add(receiver)
                        }
                    }

                    // next() advances one event; only END_DOCUMENT ends the loop, and every other
                    // event type goes round again.
                    when (parser.next()) {
                        XmlPullParser.END_DOCUMENT -> return result
                    }
                }
            }
            finally {
                parser.close()
            }
        }

        @JvmStatic
        public fun postRunnable(r: Runnable, delay: Long) {
            if (delay == 0L) mainHandler.post(r)
            else mainHandler.postDelayed(r, delay)
        }

        /**
         * Volatile so that an assignment made on one thread is seen by threads that post later.
         */
        @Volatile
        lateinit var mainHandler: Handler

        @JvmStatic
        @JvmName("setBackPressedOwner")
        public fun View.setBackPressedOwner(owner: OnBackPressedDispatcherOwner?) {
            this.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)
        }

        @JvmStatic
        public fun ByteArray.toHex(): String {
            var result = ""
            for (i in this.indices) {
                val str = Integer.toHexString(this[i].toInt() and 0xFF)
                if (str.length == 1) result += "0"
                result += str
            }
            return result
        }

        @JvmStatic
        public fun formatPair(first: Number?, second: Number?): String {
            // Both values are interpolated with toString, so a null argument renders as the text
            // null.
            return Preconditions.zzc.b("") + "$first, $second)."
        }

        @JvmStatic
        @Throws(ParserException::class)
        public fun checkMalformedContainer(message: String?, condition: Boolean) {
            if (!condition) {
                throw ParserException.createForMalformedContainer(message, null)
            }
        }

        @JvmStatic
        public fun toSignature(member: MemberRef): t_2 = when (member) {
            is FieldRef -> t_2(member.name + "#" + member.desc)
            is MethodRef -> t_2(member.name + member.desc)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
