/*
 * Collects unrelated helpers that each work on their own inputs. They cover QR decoding,
 * status-bar styling, WAV chunk scanning, building a data request, DNS answer parsing, the contact
 * table, argument and thread checks, a pinyin sort and reading Kotlin class headers. QR decoding
 * retries one bitmap with two binarizers and then its inverted image, and sampleGrid maps a
 * perspective-distorted module grid back onto an image. Status-bar helpers pick a ROM-specific
 * routine through RomUtils checks. DNS parsing builds fresh IPv4, IPv6 and host lists and swaps
 * them into DnsCache under this object's lock. Contact writes go to the database from
 * AppContext.instance.openHelper(), and saveContactsInTransaction wraps containsContact, a delete
 * and insertContact in one transaction.
 */
package app.net.dns

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.util.Preconditions
import androidx.core.view.q2_2
import app.chat.callback2.CallbackDispatcher
import app.data.CursorHelper
import app.image.KotlinClassInfo
import app.media.CommonUtils
import app.util3.FutureAtomicHelper
import app.util3.IntInterval
import barcode.BitMatrix
import barcode.PerspectiveTransform
import binding.KotlinClassBinding
import com.chat.uikit.contacts.FriendUIEntity
import com.chat.uikit.enity.MailListEntity
import com.google.android.exoplayer2.ParserException
import com.google.zxing.BinaryBitmap
import com.google.zxing.InvertedLuminanceSource
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.king.logx.LogX
import decode.DecodeDefaults
import extractor.ExtractorInput
import header.ClassHeaderBuilder
import header.HeaderVisitor
import httpdns.DnsCache
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.load.java.v_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2
import manifest.RawHeader
import manifest.RawResponse
import manifest.RequestConfig
import metadata.ClassHeaderUtils
import metadata.MetadataVersion
import org.json.JSONArray
import org.json.JSONObject
import report.DnsRecord
import request.HttpResponse
import statusbar.StatusBarFlags
import app.AppContext
import stream.DownloadResponse
import stream.ResponseBuilder
import support.Assertions
import media.ParsableByteArray
import java.io.IOException
import java.lang.reflect.Field
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Declares no properties of its own; every method works on its arguments or on outside state such
 * as DnsCache, StatusBarFlags, ClassHeaderBuilder and the AppContext database.
 */
object AppUtils {
    /**
     * Returns the first successful decode of the same luminance source. It tries a
     * GlobalHistogramBinarizer first and a HybridBinarizer second, and returns null only when both
     * attempts throw. Every exception, including ZXing's NotFoundException for "no code here", is
     * turned into null, so callers cannot tell a missing code from a decoding error.
     * decodeWithState reuses whatever hints were already set on the reader, so setHints must be
     * called before this method.
     */
    fun decodeWithFallback(
        reader: MultiFormatReader,
        croppedBitmap: LuminanceSource,
    ): Result? {
        // 第一次尝试：使用默认 Binarizer
        var result: Result? =
            try {
                // A global histogram picks one threshold for the whole image. It is cheap but can
                // fail under uneven lighting, which is the case the HybridBinarizer retry below
                // handles with local thresholds.
                val binaryBitmap = BinaryBitmap(GlobalHistogramBinarizer(croppedBitmap))
                reader.decodeWithState(binaryBitmap)
            } catch (e: Exception) {
                null
            }

        // 第二次尝试：使用 HybridBinarizer
        if (result == null) {
            result =
                try {
                    val binaryBitmap = BinaryBitmap(HybridBinarizer(croppedBitmap))
                    reader.decodeWithState(binaryBitmap)
                } catch (e: Exception) {
                    null
                }
        }

        return result
    }

    /**
     * Returns the decoded text, or null when no attempt succeeds. It makes at most four attempts
     * in a fixed order: normal source with each binarizer, then the inverted source with each
     * binarizer.
     */
    fun decodeQrCode(bitmap: Bitmap): String? {
        val hints = DecodeDefaults.hints

        // Builds a luminance source from the bitmap's ARGB pixels.
        val w = bitmap.width
        val h = bitmap.height
        // Holds one ARGB int per pixel. For example, a 1000×1000 bitmap needs 1,000,000 ints,
        // about 4 MB, allocated on every call.
        val argb = IntArray(w * h)
        // The stride equals the width and the offset is 0, so the row r of the bitmap starts at
        // index r * w. That is the row-major layout RGBLuminanceSource expects.
        bitmap.getPixels(argb, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(w, h, argb)
        val reader = MultiFormatReader()
        var result: Result? = null

        try {
            reader.setHints(hints)
            result = decodeWithFallback(reader, source) // 默认 Binarizer → HybridBinarizer
            if (result == null) {
                // The inverted source flips every luminance value, so light modules on a dark
                // background become decodable by the same two binarizers.
                result =
                    decodeWithFallback(
                        reader,
                        InvertedLuminanceSource(source),
                    ) // Inverted → 默认 Binarizer → HybridBinarizer
            }
        } catch (e: Exception) {
            // Reached only for exceptions thrown outside decodeWithFallback, such as from
            // setHints, because decodeWithFallback already swallows its own; result then stays
            // null.
            LogX.w(e)
        } finally {
            // Runs on every path, so the reader's hint state is cleared whether decoding
            // succeeded, failed or threw.
            reader.reset()
        }

        // Only the text payload leaves this method. Format, raw bytes and result points are
        // dropped.
        return result?.text
    }

    /**
     * Dark icons: the first matching ROM check decides which routine runs, each called with true.
     * When none match, the call falls through to the standard light-status-bar flag.
     */
    fun setDarkStatusBarIcons(window: Window) {
        when {
            RomUtils.isRom("")
            -> setMiuiStatusBarDarkMode(window, true)

            RomUtils.isRom("FLYME")
            -> setMeizuStatusBarDarkIcon(window, true)

            RomUtils.isRom("OPPO") ->
                setLightStatusBarFlag(window, true)

            else -> setLightStatusBar(window, true)
        }
    }

    @JvmStatic
    fun setLightStatusBarIcons(window: Window) {
        when {
            RomUtils.isRom("")
            -> setMiuiStatusBarDarkMode(window, false)

            RomUtils.isRom("FLYME")
            -> setMeizuStatusBarDarkIcon(window, false)

            RomUtils.isRom("OPPO") ->
                setLightStatusBarFlag(window, false)

            else -> setLightStatusBar(window, false)
        }
    }

    /**
     * Here dark = true means dark icons on a light bar. On API 30+ the WindowInsetsController is
     * used when present. Otherwise, and on API 23–29, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is set or
     * cleared. Below API 23 nothing changes.
     */
    fun setLightStatusBar(
        window: Window,
        dark: Boolean,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A null controller drops to the same visibility-flag path used on API 23–29, so the
            // method still has an effect in that case.
            val controller: WindowInsetsController? = window.decorView.windowInsetsController
            if (controller != null) {
                if (dark) {
                    q2_2.r(controller)
                } else {
                    q2_2.t(controller)
                }
            } else {
                val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                val currentFlags: Int = window.decorView.systemUiVisibility
                window.decorView.systemUiVisibility =
                    if (dark) {
                        // Only the light-status-bar bit changes; other bits survive. For example,
                        // flags 0x400 become 0x400 or 0x2000 = 0x2400, and clearing turns 0x2400
                        // back into 0x400.
                        currentFlags or flag
                    } else {
                        currentFlags and flag.inv()
                    }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same bit toggling as the fallback above, for API 23–29 where no insets controller
            // exists.
            val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            val currentFlags: Int = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility =
                if (dark) {
                    currentFlags or flag
                } else {
                    currentFlags and flag.inv()
                }
        }
    }

    /**
     * Unlike setLightStatusBar, this has no API floor and never uses the insets controller. It
     * always rewrites systemUiVisibility, changing only the chosen bit and preserving all others.
     */
    fun setLightStatusBarFlag(
        window: Window,
        dark: Boolean,
    ) {
        // Below API 23 the 0x10 visibility bit is toggled instead
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                0x10
            }

        val currentFlags: Int = window.decorView.systemUiVisibility

        val newFlags =
            if (dark) {
                currentFlags or flag
            } else {
                currentFlags and flag.inv()
            }

        // Written back unconditionally, even when newFlags equals currentFlags.
        window.decorView.systemUiVisibility = newFlags
    }

    /**
     * Runs in two steps. Below API 23 it first tries a reflective extra-flags call on the window.
     * It then always calls setLightStatusBar, which itself does nothing below API 23, so on old
     * devices only the reflective step can take effect.
     */
    fun setMiuiStatusBarDarkMode(
        activity: android.view.Window,
        darkMode: Boolean,
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The runtime class of the Window, so setExtraFlags is looked up on the concrete
            // Window subclass, not on android.view.Window.
            val clazz: Class<*> = activity.javaClass
            try {
                val layoutParams =
                    Class.forName("android.view.MiuiWindowManager\$LayoutParams")

                val field =
                    layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")

                // Reads the flag value from the looked-up field. For a static field the object
                // argument is ignored by reflection.
                val darkModeFlag = field.getInt(layoutParams)

                val extraFlagField =
                    clazz.getMethod(
                        "setExtraFlags",
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )

                // The same flag is always passed as the second argument, and the first is either
                // that flag or 0. Only the dark-mode choice varies between the two calls. Any
                // failure along the way lands in the empty catch and leaves the window unchanged.
                extraFlagField.invoke(
                    activity,
                    if (darkMode) darkModeFlag else 0,
                    darkModeFlag,
                )
            } catch (e: Exception) {
            }
        }
        // Runs whether or not the reflective step succeeded or was skipped.
        setLightStatusBar(activity, darkMode)
    }

    /**
     * Below API 23 it edits an integer field on window.attributes through reflection. On API 23+
     * it toggles StatusBarFlags.visibilityFlag in systemUiVisibility and then zeroes
     * StatusBarFlags.flagField on the attributes. Failures in the reflective branch are all
     * swallowed, since the last catch takes any Throwable.
     */
    fun setMeizuStatusBarDarkIcon(
        window: Window,
        dark: Boolean,
    ) {
        val initialFlagField: Field? = StatusBarFlags.flagField
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The LayoutParams object currently held by the window; the reflective writes below go
            // into this instance.
            val wm = window.attributes
            var darkFlag: Int
            val meizuFlags: Int
            try {
                // android.view.WindowManager.LayoutParams.MEIZU_FLAG_DARK_STATUS_BAR_ICON
                val darkFlags =
                    wm.javaClass.getDeclaredField(
                        "MEIZU_FLAG_DARK_STATUS_BAR_ICON",
                    )
                darkFlags.isAccessible = true

                darkFlag = darkFlags.getInt(wm)

                val meizuFlagsField =
                    wm.javaClass.getDeclaredField("")

                meizuFlagsField.isAccessible = true

                meizuFlags = meizuFlagsField.getInt(wm)

                // Sets or clears only darkFlag's bits and keeps every other bit of the field.
                val newFlags =
                    if (dark) {
                        // dark
                        meizuFlags or darkFlag
                    } else {
                        meizuFlags and darkFlag.inv()
                    }
                // The field is written only when the value actually changes.
                if (meizuFlags != newFlags) {
                    meizuFlagsField.setInt(wm, newFlags)
                }
            } catch (e: NoSuchFieldException) {
            } catch (e: IllegalAccessException) {
            } catch (e: Throwable) {
            }
        } else { // Android 6.0+
            // API 23 and above: standard visibility flags plus a reset of the flag field kept in
            // StatusBarFlags.
            val decorView = window.decorView

            if (decorView != null) {
                var vis = decorView.systemUiVisibility
                vis =
                    if (dark) {
                        vis or
                            StatusBarFlags.visibilityFlag
                    } else {
                        vis and (StatusBarFlags.visibilityFlag).inv()
                    }
                // Assigning systemUiVisibility only on change avoids a needless visibility update
                // when the bit is already in the wanted state.
                if (vis != decorView.systemUiVisibility) {
                    decorView.systemUiVisibility = vis
                }

                //更改状态栏文本颜色
                val windows = window.attributes
                // A null field skips this step. A non-zero value is reset to 0 and the attributes
                // are reassigned, because window.attributes must be set again for LayoutParams
                // edits to reach the window.
                val field = StatusBarFlags.flagField
                if (field != null) {
                    try {
                        val darkFlag = field.getInt(windows)
                        if (darkFlag != 0) {
                            field.set(windows, 0)
                            window.attributes = windows
                        }
                    } catch (e: IllegalAccessException) {
                    }
                }
            }
        }
    }

    /**
     * Traced by case. If either of the first two ROM checks matches, the bar is made transparent
     * on any API level. Otherwise the "OPPO" check also applies it on any level. Every other
     * device gets it only on API 23 and up, so below 23 nothing changes for them.
     */
    fun setTransparentStatusBar(window: Window) {
        if (!RomUtils.isRom("") && !RomUtils.isRom("FLYME")) {
            if (RomUtils.isRom("OPPO")) {
                applyTransparentStatusBar(window)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                applyTransparentStatusBar(window)
            }
        } else {
            applyTransparentStatusBar(window)
        }
    }

    /**
     * Replaces systemUiVisibility wholesale, so any light-status-bar bit set earlier is lost. Icon
     * colour helpers therefore have to be called after this one, not before.
     */
    fun applyTransparentStatusBar(window: Window) {
        // statusBarColor only takes effect when the window draws system bar backgrounds.
        // TRANSLUCENT_STATUS is cleared because it would otherwise override the colour set below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Lets content lay out under the status bar while keeping insets stable when bars show or
        // hide.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // 0 is ARGB 0x00000000, a fully transparent colour.
        window.statusBarColor = 0
    }

    /**
     * Reads chunk headers one after another until one has the requested id, and returns that
     * header. The loop has no other exit than that return or an exception thrown by reading,
     * skipping or the size check.
     */
    @Throws(IOException::class)
    fun findWavChunkHeader(
        id: Int,
        input: ExtractorInput,
        scratch: ParsableByteArray,
    ): DownloadResponse {
        var chunkHeader = DownloadResponse.read(input, scratch)
        while (true) {
            val tabId = chunkHeader.id
            if (tabId == id) {
                return chunkHeader
            }
            androidx.viewpager.widget.e.t(
                tabId,
                Preconditions.zzc.b(""),
                "WavHeaderReader",
            )
            // Skips the 8 header bytes plus the chunk payload. For example, a chunk of size 16
            // moves the input forward by 24 bytes. The Long arithmetic keeps a size near
            // Int.MAX_VALUE from wrapping before the check.
            val bytesToSkip =
                chunkHeader.size + 8L
            // Input.skip takes an Int, so larger distances cannot be skipped. For example, size
            // 2147483640 + 8 = 2147483648 exceeds Int.MAX_VALUE and throws.
            if (bytesToSkip > Int.MAX_VALUE) {
                throw ParserException.createForUnsupportedContainerFeature(
                    StringBuilder(Preconditions.zzc.b("")).append(tabId).toString(),
                )
            }
            // Reading resumes right after the skipped chunk, so the next header read starts at the
            // following chunk boundary.
            input.skip(bytesToSkip.toInt())
            chunkHeader = DownloadResponse.read(input, scratch)
        }
    }

    /**
     * Returns true only when the first chunk id is one of the two accepted container ids and the
     * next four bytes hold the accepted form type. Both checks must pass in that order.
     */
    @Throws(IOException::class)
    fun isWavHeader(inputStream: ExtractorInput): Boolean {
        // Eight bytes are enough for a chunk header, and the first four are reused below for the
        // peeked form type.
        val scratch = ParsableByteArray(8)

        val chunkHeader = DownloadResponse.read(inputStream, scratch)
        val chunkId: Int = chunkHeader.id

        // "RIFF" or "RF64"
        if (chunkId != 1380533830 &&
            chunkId != 1380333108
        ) {
            return false
        }

        // WAVE chunk
        inputStream.peek(scratch.data, 0, 4, false)

        // The peek overwrites bytes 0–3 of scratch, so the position is rewound to read exactly
        // those four bytes as one Int.
        scratch.setPosition(0)
        val type: Int = scratch.readInt()

        // "WAVE"
        if (type != 1463899717) {
            // Only the form-type mismatch is logged; a wrong chunk id returns false silently.
            Assertions.logWarning(
                "WavHeaderReader",
                StringBuilder(Preconditions.zzc.b("")).append(type).toString(),
            )
            return false
        }

        return true
    }

    /**
     * Resolves the request URI from baseUrl and the range's reference, and takes position and
     * length straight from the range. It uses the representation's own cache key when it has one.
     * Otherwise the key is built by resolving the same reference against the first header's url,
     * so two bases can share one cache key.
     */
    fun buildDataRequest(
        representation: RawResponse,
        baseUrl: String,
        range: RequestConfig,
        flags: Int,
    ): HttpResponse {
        val builder = ResponseBuilder()
        builder.requestType = 1
        builder.headers = Collections.emptyMap()
        builder.length = -1L
        builder.uri = Assertions.resolveUri(baseUrl, range.reference)
        builder.position = range.start
        // Overwrites the -1 assigned above, so the resulting length is always range.length.
        builder.length = range.length
        val cacheKey = representation.cacheKey()
        // The fallback casts headers[0] to RawHeader, so the first header must be a RawHeader
        // whenever cacheKey() returns null.
        builder.key =
            cacheKey
                ?: Assertions.resolveUri((representation.headers[0] as RawHeader).url, range.reference).toString()
        builder.flags = flags
        return builder.build()
    }

    /**
     * Returns early on an empty domain. It may add a placeholder authority record, fetches the raw
     * answer for the domain, and hands it to parseDnsResponse. Every Exception and Error is
     * swallowed, so the caller never learns whether the lookup failed, and DnsCache keeps its
     * previous lists in that case.
     */
    fun queryDns(domain: String?) {
        if (TextUtils.isEmpty(domain) || TextUtils.equals(
                domain,
                "",
            )
        ) {
            return
        }
        try {
            // Seed a placeholder record when the authority cache is empty
            val rIPv4List: MutableList<DnsRecord> =
                DnsCache.authorityRecords
            if (!com.bumptech.glide.c_2.b(rIPv4List)) {
                val rIPV4 = DnsRecord()
                rIPV4.ttl = 60
                // System.nanoTime is a monotonic clock, so this timestamp is only meaningful
                // compared with other nanoTime values in the same process, never with wall-clock
                // time.
                rIPV4.timestamp = System.nanoTime()
                rIPV4.address = ""
                rIPv4List.add(rIPV4)
            }

            // The returned instance is not used; fetchUrl is reached through the class itself.
            DnsResolverHelper.getInstance()
            val response: String? =
                DnsResolverHelper.fetchUrl(domain)

            // A null or empty answer ends here without calling the parser, so the cached record
            // lists stay exactly as they were.
            if (TextUtils.isEmpty(
                    response,
                ) || TextUtils.equals(
                    "",
                    response,
                )
            ) {
                return
            }

            parseDnsResponse(response)
        } catch (e: Exception) {
        } catch (e: Error) {
        }
    }

    /**
     * Synchronized on the AppUtils object, so two parses never interleave. Results go into three
     * new lists that replace the DnsCache lists only at the end. Status "0" with an Answer array
     * fills the new lists. Status "0" with only an Authority array, or status "3" with one, just
     * adjusts the first cached authority record. Any other non-empty status still runs the final
     * swap, leaving the caches with the presets alone.
     */
    @Synchronized
    fun parseDnsResponse(responseBuy: String?) {
        try {
            val responseJson = JSONObject(responseBuy)
            // optString also turns a numeric JSON value into text, so "Status": 0 and "Status":
            // "0" both read as "0". A missing key gives an empty string and ends parsing before
            // any cache is touched.
            val Status: String = responseJson.optString("Status")
            if (TextUtils.isEmpty(Status)) {
                return
            }

            // Copy-on-write lists let other threads iterate the published lists while later code
            // replaces them, without ConcurrentModificationException.
            val IPV4: CopyOnWriteArrayList<DnsRecord> =
                CopyOnWriteArrayList<DnsRecord>()
            val IPV6: CopyOnWriteArrayList<DnsRecord> =
                CopyOnWriteArrayList<DnsRecord>()
            val HOST: CopyOnWriteArrayList<DnsRecord> =
                CopyOnWriteArrayList<DnsRecord>()

            if (TextUtils.equals(Status, "0")) {
                if (responseJson.has(
                        "Answer",
                    )
                ) {
                    val rat2: JSONArray? =
                        responseJson.optJSONArray("Answer")
                    if (rat2 != null) {
                        // Each answer's data is space-separated; the fourth token carries the address
                        var i = 0
                        // Each record gets its own TTL from the entry; optInt yields 0 when "TTL"
                        // is missing.
                        while (i < rat2.length()) {
                            val tmp = rat2.getJSONObject(i)
                            val ttl: Int = tmp.optInt("TTL")
                            val data: String = tmp.optString("data")
                            if (com.bumptech.glide.c_2.a(data)) {
                                val A = DnsRecord()
                                A.timestamp = System.nanoTime()
                                A.ttl = ttl
                                // Splits on single spaces and drops trailing empty tokens only.
                                // For example, "a b c d" gives index 3 = "d". In "a  b c d" the
                                // double space adds an empty token, so index 3 becomes "c".
                                val split: Array<String> =
                                    data.split(" ".toRegex())
                                        .dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                if (split != null && split.size > 3) {
                                    val dnsType = split[0]
                                    val cPort = split[1]
                                    val rIP = split[3]
                                    if (com.bumptech.glide.c_2.a(rIP)) {
                                        // The three suffix tests run in order and the first match
                                        // decides the record type. An rIP that matches none is not
                                        // added to any list.
                                        if (rIP.endsWith(Preconditions.zzc.b(""))) {
                                            A.type = "temp_ipv6"
                                            val newSplit: Array<String> =
                                                rIP.split(
                                                    Preconditions.zzc.b("").toRegex(),
                                                )
                                                    .dropLastWhile { it.isEmpty() }
                                                    .toTypedArray()
                                            if (newSplit != null && newSplit.size > 0) {
                                                // Dashes in the first piece become colons before
                                                // conversion. For example, "a-b-c" is passed on as
                                                // "a:b:c".
                                                A.address =
                                                    kotlin
                                                        .reflect
                                                        .full
                                                        .a_2
                                                        .a(
                                                            newSplit[0].replace(
                                                                "-",
                                                                ":",
                                                            ),
                                                        )
                                                IPV6.add(A)
                                            }
                                        } else if (rIP.endsWith(
                                                Preconditions.zzc.b(""),
                                            )
                                        ) {
                                            A.type = "temp_ipv4"
                                            val fix: Array<String> =
                                                rIP.split(
                                                    Preconditions.zzc.b("").toRegex(),
                                                )
                                                    .dropLastWhile { it.isEmpty() }
                                                    .toTypedArray()
                                            if (fix != null && fix.size > 0) {
                                                // Only the text before the first separator is kept
                                                // as the address.
                                                A.address = fix[0]
                                                IPV4.add(A)
                                            }
                                        } else if (rIP.endsWith(Preconditions.zzc.b(""))) {
                                            A.type = "temp_host"
                                            val fix: Array<String> =
                                                rIP.split(
                                                    Preconditions.zzc.b("").toRegex(),
                                                )
                                                    .dropLastWhile { it.isEmpty() }
                                                    .toTypedArray()
                                            if (fix != null && fix.size > 0) {
                                                A.address = fix[0]
                                                HOST.add(A)
                                            }
                                        }
                                    }
                                }
                            }
                            i++
                        }
                    }
                } else if (responseJson.has("Authority")) {
                    // This branch runs only when the response has no Answer array. Every entry
                    // rewrites the same first cached authority record, so with several entries the
                    // last one decides its type and TTL.
                    val rat2: JSONArray? =
                        responseJson.optJSONArray("Authority")
                    if (rat2 != null) {
                        var i = 0
                        while (i < rat2.length()) {
                            val tmp = rat2.getJSONObject(i)
                            val type: String = tmp.optString("type")
                            val name: String = tmp.optString("name")
                            val rList: MutableList<DnsRecord> =
                                DnsCache.authorityRecords
                            if (com.bumptech.glide.c_2.b(
                                    rList,
                                )
                            ) {
                                val rAddr: DnsRecord? = rList[0]
                                if (rAddr != null) {
                                    if ("6" == type) {
                                        val ttl: Int = tmp.optInt("TTL")
                                        // Type "6" takes the entry's TTL capped at 3600; other
                                        // types get 60. For example, TTL 7200 becomes 3600, 300
                                        // stays 300, and a missing TTL gives 0.
                                        if (ttl < 3600) {
                                            rAddr.ttl = ttl
                                        } else {
                                            rAddr.ttl = 3600
                                        }
                                    } else {
                                        rAddr.ttl = 60
                                    }
                                    rAddr.type = type
                                    rAddr.timestamp = System.nanoTime()
                                }
                            }
                            i++
                        }
                    }
                }
            } else if (TextUtils.equals(Status, "3")) {
                // Status "3" applies the same authority update as the status-"0" branch above,
                // with the same 3600 cap and 60 default.
                if (responseJson.has(
                        "Authority",
                    )
                ) {
                    val authority: JSONArray? =
                        responseJson.optJSONArray("Authority")
                    if (authority != null) {
                        var i = 0
                        while (i < authority.length()) {
                            val auth_tmp = authority.getJSONObject(i)
                            val AuthType: String = auth_tmp.optString("type")
                            val AuthName: String = auth_tmp.optString("name")
                            val errList: MutableList<DnsRecord> =
                                DnsCache.authorityRecords
                            if (com.bumptech.glide.c_2.b(
                                    errList,
                                )
                            ) {
                                val errObj: DnsRecord? = errList[0]
                                if (errObj != null) {
                                    if ("6" == AuthType) {
                                        val ttl: Int = auth_tmp.optInt("TTL")
                                        if (ttl < 3600) {
                                            errObj.ttl = ttl
                                        } else {
                                            errObj.ttl = 3600
                                        }
                                    } else {
                                        errObj.ttl = 60
                                    }
                                    errObj.type = AuthType
                                    errObj.timestamp = System.nanoTime()
                                }
                            }
                            i++
                        }
                    }
                }
            }

            // The old cached list is the source and the new list the target, so values attached to
            // an address survive a refresh that returns that address again.
            copyCachedTtl(DnsCache.ipv4Records, IPV4)

            copyCachedTtl(DnsCache.ipv6Records, IPV6)

            copyCachedTtl(DnsCache.hostRecords, HOST)

            // Append the preset records after the parsed ones
            IPV4.addAll(DnsCache.presetIpv4)
            // Presets follow the parsed records, so iteration visits parsed records first.
            IPV6.addAll(DnsCache.presetIpv6)
            HOST.addAll(DnsCache.presetHosts)

            // Each list is replaced by its own assignment, so a reader running between these lines
            // can see new host records next to the previous IPv4 or IPv6 list. An exception
            // anywhere above skips all three, while authority-record changes already made stay in
            // place.
            DnsCache.hostRecords = HOST
            DnsCache.ipv4Records = IPV4
            DnsCache.ipv6Records = IPV6
        } catch (e: Exception) {
        } catch (e: Error) {
        }
    }

    /**
     * Copies cachedData, not the TTL, from old records to new ones with an equal address. Nothing
     * happens unless DnsCache.reuseCache is true. It compares every new record with every old one,
     * n × m comparisons. When several old records share an address, the last one in argumentList
     * wins. TextUtils.equals treats two null addresses as equal, so they also match.
     */
    fun copyCachedTtl(
        argumentList: CopyOnWriteArrayList<DnsRecord>,
        serviceList: CopyOnWriteArrayList<DnsRecord>,
    ) {
        // Carries cached data over to new records with the same address
        if (DnsCache.reuseCache &&
            com.bumptech.glide.c_2.b(serviceList)
        ) {
            if (com.bumptech.glide.c_2.b(argumentList)) {
                if (argumentList.size > 0 && serviceList.size > 0) {
                    for (aConfig: DnsRecord? in serviceList) {
                        for (iConfig: DnsRecord? in argumentList) {
                            if (aConfig != null && iConfig != null && TextUtils.equals(
                                    aConfig.address,
                                    iConfig.address,
                                )
                            ) {
                                aConfig.cachedData = iConfig.cachedData
                            }
                        }
                    }
                }
            }
        }
    }

    fun assertMainThread() {
        val mainThread = isMainThread()
        androidx.core.util.e.f(Preconditions.zzc.b(""), mainThread)
    }

    /**
     * Accepts radix 2 through 36 inclusive. For example, 36 passes while 1 and 37 throw, with the
     * allowed interval appended to the message.
     */
    fun checkRadix(radix: Int) {
        if (2 > radix || radix >= 37) {
            throw IllegalArgumentException(
                android.support.v4.media.session.f_2.I(
                    radix,
                    Preconditions.zzc.b(""),
                    Preconditions.zzc.b(""),
                ).append(IntInterval(2, 36, 1))
                    .toString(),
            )
        }
    }

    /**
     * Returns true for identical chars. Otherwise, and only with ignoreCase, it compares uppercase
     * forms and then the lowercase of those uppercase forms, which catches pairs whose uppercase
     * differs but lowercase agrees. For example, 'a' and 'A' both map to 'A' and match, while 'a'
     * and 'b' fail both tests.
     */
    fun charEquals(
        first: Char,
        second: Char,
        ignoreCase: Boolean,
    ): Boolean {
        if (first == second) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val upperFirst = Character.toUpperCase(first)
        val upperSecond = Character.toUpperCase(second)
        return upperFirst == upperSecond ||
            Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
    }

    /**
     * Runs one raw query and maps every row to a MailListEntity in cursor order. An empty result
     * gives an empty list, because isAfterLast is already true after moveToFirst on an empty
     * cursor.
     */
    fun AppUSearch(): ArrayList<MailListEntity?> {
        val contactList = ArrayList<MailListEntity?>()
        val sqLiteDatabase: SQLiteDatabase =
            AppContext.instance
                .openHelper()
                .database as SQLiteDatabase
        val cursor: Cursor =
            sqLiteDatabase.rawQuery(
                Preconditions.zzc.b(""),
                null,
            ) ?: return contactList

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val entity = MailListEntity()
            entity.phone = CursorHelper.getString(cursor, "phone")
            entity.zone = CursorHelper.getString(cursor, "zone")
            entity.name = CursorHelper.getString(cursor, "name")
            entity.uid = CursorHelper.getString(cursor, "uid")
            entity.vercode = CursorHelper.getString(cursor, "vercode")
            // getColumnIndex returns -1 for a missing column, so is_friend defaults to 0 instead
            // of throwing.
            entity.is_friend =
                (if (cursor.getColumnIndex("is_friend") >= 0) cursor.getInt(cursor.getColumnIndex("is_friend")) else 0)

            contactList.add(entity)
            cursor.moveToNext()
        }

        // The cursor is closed only when the loop finishes normally; an exception from a column
        // read skips this close.
        cursor.close()

        return contactList
    }

    /**
     * Builds the query text by concatenation, with phone and name each passed through quoteSqlText
     * and a closing double quote appended. Returns true when the query yields at least one row.
     */
    fun containsContact(user: MailListEntity): Boolean {
        val sql =
            android.support.v4.media.session.f_2.F(
                StringBuilder(Preconditions.zzc.b(""))
                    .append(quoteSqlText(user.phone))
                    .append(Preconditions.zzc.b("")),
                quoteSqlText(user.name),
                "\"",
            )
        val sqLiteDatabase: SQLiteDatabase =
            AppContext.instance.openHelper().database as SQLiteDatabase
        // moveToNext from the initial before-first position moves to the first row, so res is true
        // exactly when the cursor has any row.
        val cursor: Cursor? = sqLiteDatabase.rawQuery(sql, null)
        val res =
            cursor !=
                null &&
                cursor.moveToNext()
        if (cursor != null) cursor.close()

        return res
    }

    /**
     * Doubles every double quote so the value can sit inside a double-quoted SQL literal. For
     * example, ab"c becomes ab""c, and null stays null.
     */
    private fun quoteSqlText(value: String?): String? = value?.replace("\"", "\"\"")

    /**
     * Writes six columns into user_contact. SQLiteDatabase.insert reports failure as -1 instead of
     * throwing, and the result is not read here.
     */
    fun insertContact(entity: MailListEntity) {
        val contactDic = ContentValues()
        contactDic.put("phone", entity.phone)
        contactDic.put("uid", entity.uid)
        contactDic.put("zone", entity.zone)
        contactDic.put("name", entity.name)
        contactDic.put("vercode", entity.vercode)
        contactDic.put("is_friend", entity.is_friend)
        val sqLiteDatabase: SQLiteDatabase =
            AppContext.instance.openHelper().database as SQLiteDatabase
        sqLiteDatabase.insert("user_contact", null, contactDic)
    }

    /**
     * True only when the calling thread is the same Thread object as the main looper's thread.
     */
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

    fun checkArgument(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(Preconditions.zzc.b(""))
        }
    }

    /**
     * Only null or zero length fails; a string of spaces passes.
     */
    fun checkNotEmpty(value: String?) {
        if (value == null || value.length == 0) {
            throw IllegalArgumentException(Preconditions.zzc.b(""))
        }
    }

    /**
     * Same test as checkNotEmpty, but it throws with the caller's message.
     */
    fun requireNotEmpty(
        value: String?,
        message: String?,
    ) {
        if (value == null || value.length == 0) {
            throw IllegalArgumentException(message)
        }
    }

    fun checkNotNullArgument(value: Any?) {
        if (value == null) {
            throw IllegalArgumentException(Preconditions.zzc.b(""))
        }
    }

    /**
     * On the main thread the runnable runs right away, before this method returns. From any other
     * thread it is posted and runs later, so callers must not rely on it having run. Handler.post
     * returns false when the main looper is exiting.
     */
    fun runOnMainThread(runnable: Runnable) {
        if (isMainThread()) {
            runnable.run()
            return
        }
        val posted = Handler(Looper.getMainLooper()).post(runnable)
        androidx.core.util.e.f(Preconditions.zzc.b(""), posted)
    }

    /**
     * Produces a dimensionX × dimensionY bit grid, one module per cell. It works a row at a time:
     * take the cell centres, map them through the transform into image pixels, pull points just
     * outside the image onto its edge, then read one pixel per cell. Any point clearly outside the
     * image, or an index that still fails, ends in NotFoundException.
     */
    @Throws(NotFoundException::class)
    fun sampleGrid(
        image: BitMatrix,
        dimensionX: Int,
        dimensionY: Int,
        transform: PerspectiveTransform,
    ): BitMatrix {
        if (dimensionX <= 0 || dimensionY <= 0) {
            throw NotFoundException.getNotFoundInstance()
        }
        val bits = BitMatrix(dimensionX, dimensionY)
        val max = dimensionX * 2
        // Interleaved x,y pairs for one row, so a row of dimensionX cells needs 2 × dimensionX
        // floats.
        val points = FloatArray(max)
        for (y in 0 until dimensionY) {
            // Sampling at cell centres: for dimensionX = 3 and y = 0 the array becomes [0.5, 0.5,
            // 1.5, 0.5, 2.5, 0.5].
            val rowValue = y + 0.5f
            for (x in 0 until max step 2) {
                points[x] = (x / 2) + 0.5f
                points[x + 1] = rowValue
            }
            // Map the sample points through the perspective transform
            val last = max - 1
            // With last = max - 1, i runs 0, 2, …, max - 2, which covers every pair. For example,
            // max = 6 gives i = 0, 2, 4.
            for (i in 0 until last step 2) {
                val px = points[i]
                val py = points[i + 1]
                // Projective mapping: x' = (a11·x + a21·y + a31) / d and y' = (a12·x + a22·y +
                // a32) / d, with d = a13·x + a23·y + a33 computed once per point.
                val denominator = transform.a23 * py + transform.a13 * px + transform.a33
                points[i] = (transform.a21 * py + transform.a11 * px + transform.a31) / denominator
                points[i + 1] = (transform.a22 * py + transform.a12 * px + transform.a32) / denominator
            }
            val width = image.width
            val height = image.height
            // Nudge points lying just outside the image onto its border, from the start
            var nudged = true
            // Only integer coordinates of exactly -1 or width/height are pulled to 0 or
            // width-1/height-1. The scan stops at the first point left untouched. toInt truncates
            // toward zero, so -0.7 becomes 0 and counts as inside, while -1.2 becomes -1 and is
            // moved to 0.
            var offset = 0
            while (offset < last && nudged) {
                val px = points[offset].toInt()
                val py = points[offset + 1].toInt()
                // More than one pixel outside the image means the grid does not fit, and sampling
                // stops at once.
                if (px < -1 || px > width || py < -1 || py > height) {
                    throw NotFoundException.getNotFoundInstance()
                }
                if (px == -1) {
                    points[offset] = 0.0f
                    nudged = true
                } else if (px != width) {
                    nudged = false
                } else {
                    points[offset] = (width - 1).toFloat()
                    nudged = true
                }
                if (py == -1) {
                    points[offset + 1] = 0.0f
                    nudged = true
                } else if (py == height) {
                    points[offset + 1] = (height - 1).toFloat()
                    nudged = true
                }
                offset += 2
            }
            // Same again, from the end
            nudged = true
            // Scans back from the last pair of the row, since the far end can overshoot the image
            // the same way the start can.
            offset = max - 2
            while (offset >= 0 && nudged) {
                val px = points[offset].toInt()
                val py = points[offset + 1].toInt()
                if (px < -1 || px > width || py < -1 || py > height) {
                    throw NotFoundException.getNotFoundInstance()
                }
                if (px == -1) {
                    points[offset] = 0.0f
                    nudged = true
                } else if (px != width) {
                    nudged = false
                } else {
                    points[offset] = (width - 1).toFloat()
                    nudged = true
                }
                if (py == -1) {
                    points[offset + 1] = 0.0f
                    nudged = true
                } else if (py == height) {
                    points[offset + 1] = (height - 1).toFloat()
                    nudged = true
                }
                offset -= 2
            }
            for (x in 0 until max step 2) {
                try {
                    if (image.get(points[x].toInt(), points[x + 1].toInt())) {
                        bits.set(x / 2, y)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Points in the middle of the row are not bounds-checked above, so an
                    // out-of-range read there is turned into the same NotFoundException.
                    throw NotFoundException.getNotFoundInstance()
                }
            }
        }
        return bits
    }

    /**
     * Empty or missing input returns at once. For each contact, when containsContact finds it, the
     * matching rows are deleted first. If that delete removes nothing, the contact is skipped;
     * otherwise it is inserted. A contact not found is inserted directly. setTransactionSuccessful
     * runs only after the whole loop, so an exception anywhere rolls back every change.
     */
    fun saveContactsInTransaction(sortedList: MutableList<MailListEntity>) {
        if (CommonUtils.isEmptyList(sortedList)) {
            return
        }
        try {
            val sqLiteDatabase: SQLiteDatabase =
                AppContext.instance.openHelper().database as SQLiteDatabase
            // The nested calls fetch the database through the same AppContext path, so they join
            // this transaction only if it returns the same SQLiteDatabase.
            sqLiteDatabase.beginTransaction()
            for (i in sortedList.indices) {
                // 查找是否有相同
                if (containsContact(sortedList.get(i))) {
                    // 清除相同联系人
                    val resCount: Int =
                        (
                            AppContext.instance
                                .openHelper()
                                .database as SQLiteDatabase
                        ).delete(
                            "user_contact",
                            Preconditions.zzc.b(""),
                            arrayOf<String?>(sortedList[i].phone, sortedList[i].name),
                        )
                    // A contact counted as present whose delete removes no rows is skipped, so it
                    // is not inserted a second time.
                    if (resCount <= 0) continue
                }
                // 插入联系人
                insertContact(sortedList[i])
            }

            (AppContext.instance.openHelper().database as SQLiteDatabase).setTransactionSuccessful()
        } finally {
            val sqLiteDatabase: SQLiteDatabase =
                AppContext.instance.openHelper().database as SQLiteDatabase
            // Commits when the transaction was marked successful and rolls back otherwise; it runs
            // on every path out of the try.
            sqLiteDatabase.endTransaction()
        }
    }

    /**
     * Sorts in place, ascending by pying, using bubble sort with O(n²) comparisons. After pass i
     * the last i + 1 items are in their final places.
     */
    fun sortByPinyin(arrayList: ArrayList<FriendUIEntity>) {
        for (i in 0 until arrayList.size - 1) {
            for (j in 0 until arrayList.size - 1 - i) {
                val current: String = arrayList.get(j).pying
                val next: String =
                    arrayList.get(j + 1).pying
                // Compares only the common prefix. When either string is empty, len is 0, the loop
                // body never runs, and the pair stays as it is.
                val len = min(current.length, next.length)
                for (k in 0 until len) {
                    val currentChar = current.get(k)
                    val nextChar = next.get(k)
                    if (currentChar < nextChar) {
                        break
                    }
                    // The first differing char decides; on an equal prefix the longer string moves
                    // after. For example, "ba" vs "ab" swaps on 'b' > 'a'. "ab" vs "a" swaps at k
                    // = 0 because 2 > 1.
                    if (currentChar > nextChar || k == len - 1 && current.length > next.length) {
                        val temp = arrayList.get(j)
                        arrayList[j] = arrayList.get(j + 1)
                        arrayList[j + 1] = temp
                        break
                    }
                }
            }
        }
    }

    /**
     * isWhitespace excludes non-breaking spaces such as U+00A0, while isSpaceChar includes them,
     * so the combination accepts both kinds.
     */
    fun isSpaceOrWhitespace(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

    /**
     * Fills a fresh ClassHeaderBuilder from the class's declared annotations through visitors.
     * Returns null when no kind or metadata version was found. It also returns null for a
     * compatible CLASS, FILE_FACADE or MULTIFILE_CLASS_PART header that carries no data. Otherwise
     * it returns a binding of the class and the collected header.
     */
    fun readKotlinClassHeader(klass: Class<*>): KotlinClassBinding? {
        // Every field is reset explicitly, so nothing from a previous read can leak into this one.
        val v = ClassHeaderBuilder()
        v.metadataVersion = null
        v.extraString = null
        v.extraInt = 0
        v.data = null
        v.strings = null
        v.incompatibleData = null
        v.kind = null
        v.serializedParts = null
        for (annotation in klass.declaredAnnotations) {
            val annotationClass =
                com.bumptech.glide.c_2.o(com.bumptech.glide.c_2.n(annotation))
            val classId =
                kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.c_2.a(annotationClass)
            val fqName = classId.a()

            // Annotations matching neither name nor the kind table get no visitor and are skipped.
            val visitor: q_2? =
                if (fqName == v_2.a) {
                    HeaderVisitor(v, 0)
                } else if (fqName == v_2.o) {
                    CallbackDispatcher(v, 11)
                } else if (!ClassHeaderBuilder.lenient && v.kind == null) {
                    val kind = ClassHeaderBuilder.headerKinds.get(classId) as KotlinClassHeader.Kind?
                    if (kind != null) {
                        v.kind = kind
                        HeaderVisitor(v, 1)
                    } else {
                        null
                    }
                } else {
                    null
                }

            if (visitor != null) {
                FutureAtomicHelper.readAnnotation(visitor, annotation, annotationClass)
            }
        }

        val current = MetadataVersion.current
        val info: KotlinClassInfo? =
            run {
                // Both kind and metadata version must have been seen among the annotations;
                // otherwise no header is built.
                if (v.kind == null || v.metadataVersion == null) {
                    return@run null
                }
                // Bit value 8 of extraInt becomes the version's second argument. For example,
                // extraInt 10 gives 10 and 8 = 8, so true, while extraInt 2 gives false.
                val version = MetadataVersion(v.metadataVersion, (v.extraInt and 8) != 0)
                if (!version.isCompatible(current)) {
                    // An incompatible version still produces a header: its data is moved to
                    // incompatibleData, and the empty-data check in the other branch is skipped.
                    v.incompatibleData = v.data
                    v.data = null
                } else {
                    val kind = v.kind
                    if ((
                            kind == KotlinClassHeader.Kind.CLASS ||
                                kind == KotlinClassHeader.Kind.FILE_FACADE ||
                                kind == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART
                        ) &&
                        v.data == null
                    ) {
                        return@run null
                    }
                }
                val parts = v.serializedParts
                if (parts != null) {
                    ClassHeaderUtils.decode(parts)
                }
                KotlinClassInfo(v.kind, version, v.data, v.incompatibleData, v.strings, v.extraString, v.extraInt)
            }
                ?: return null

        // Pairs the inspected class with the header info just built.
        return KotlinClassBinding(klass, info)
    }
}
