/*
 * Holds one integer kind and one untyped payload, and implements many unrelated callback, factory
 * and listener interfaces by casting the payload to the type each method needs and delegating to
 * it. The constructors choose the kind and build the payload, so a method works only when the
 * payload has the type it casts to; any other payload throws ClassCastException. onError,
 * onSuccess, onCloseError and e0 branch on kind to pick their behaviour. Other methods use the
 * same payload slot for a DNS result cache over RequestCache, Reed-Solomon byte correction, HLS
 * track group assembly, migration bookkeeping and type-variable resolution.
 */
package app.compat

import action.PendingAction
import android.content.ClipData
import android.content.Context
import android.graphics.Typeface
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.view.menu.n_2
import androidx.appcompat.view.menu.p_2
import androidx.camera.camera2.internal.e1_2
import androidx.camera.camera2.internal.w0_2
import androidx.camera.core.m0_2
import androidx.core.util.Preconditions.zzc
import androidx.core.view.f_2
import androidx.core.view.i1_2
import androidx.core.view.i_2
import androidx.core.view.l0_2
import androidx.core.view.s2_2
import androidx.viewpager2.widget.ViewPager2
import app.cache.CacheEntry
import app.cache.CacheRefresher
import app.cache.RequestCache
import app.callback2.ClickListener
import app.compat3.WrappedDelegate
import app.futures.ErrorHandler
import app.media.CommonUtils
import app.media.DisplayUtils
import app.model.IndexRange
import app.net.dns.DnsResolverHelper
import com.alibaba.fastjson.JSON
import com.chat.base.common.ConfigCallback
import com.chat.base.config.ConfigStore
import com.chat.base.config.PreferenceStore
import com.chat.base.entity.AppModule
import com.chat.base.entity.WKAPPConfig
import com.chat.base.views.EmojiPanelView
import com.google.android.exoplayer2.source.hls.m_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.g_2
import com.google.android.material.internal.h_2
import com.google.android.material.navigation.NavigationView
import com.google.common.collect.ImmutableMap
import com.google.common.reflect.j_2
import com.google.common.reflect.v_2
import com.google.common.reflect.x_2
import com.google.common.reflect.z_2
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import command.ViewCommand
import app.completion.CompletionListener
import events.EventLogger
import factory.LoadJobFactory
import app.galois.GaloisField
import invite.GroupInviteItem
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import jobs.LoadJobArguments
import listener.ResultListener
import loading.LoadTarget
import pager.PagerAccessibilityHelper
import report.ReportHeader
import report.ReportItem
import report.ReportPayload
import report.SessionReport
import app.net.RequestCallback
import sdk.DnsSdk
import app.chat2.TaskRunner
import tracks.LoadableSource
import tracks.PlaylistListener
import tracks.TrackGroup
import tracks.TrackGroupArray

/**
 * kind is fixed at construction and drives the when-based methods; payload is a var, so code
 * holding the instance can swap the object that every later cast reads.
 */
class WrappedTarget private constructor(
    @JvmField val kind: Int,
    @JvmField var payload: Any?,
) :
    androidx.core.view.d_2,
    ErrorHandler,
    f_2,
    LoadJobFactory,
    CompletionListener,
    ViewCommand,
    RequestCallback,
    PlaylistListener,
    androidx.core.view.b0_2,
    h_2,
    ClickListener,
    n_2 {

    /**
     * Kind 7 wraps a new GestureDetector; the listener is forced with !!, so a null listener
     * throws NullPointerException here.
     */
    constructor(context: Context?, listener: GestureDetector.OnGestureListener?) : this(
        kind = 7,
        payload = GestureDetector(context, listener!!, null)
    )

    /**
     * Kind 8 picks its payload by platform level: on Android R and later an l0_2 whose h field is
     * set to the view, below R a j0_2 built from the view.
     */
    constructor(h: View?) : this(
        kind = 8,
        payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            l0_2(h).also { it.h = h }
        } else {
            androidx.core.view.j0_2(h)
        }
    )

    /**
     * Kind 26 stores the group's ViewGroupOverlay, not the group itself.
     */
    constructor(group: ViewGroup) : this(26, group.overlay)

    /**
     * Also kind 8, but the l0_2 is built with no view and gets the controller in its i field
     * instead of h.
     */
    constructor(insetsController: WindowInsetsController?) : this(8, l0_2(null).also {
        it.i = insetsController
    })

    /**
     * Kind 18 keeps the first panel as payload; updateKeyboardHeight casts it back to
     * EmojiPanelView.
     */
    constructor(b2: EmojiPanelView?, view: EmojiPanelView?) : this(18, b2)

    /**
     * Kind 6 stores the result of w0_2.l; a, g, i and setExtras later cast that payload to
     * ContentInfo.Builder.
     */
    constructor(clipData: ClipData?, source: Int) : this(6, w0_2.l(clipData, source))

    /**
     * Takes the payload first and the kind second, the reverse of the primary constructor;
     * obtainCollectionInfo relies on this order.
     */
    constructor(o: Any?, i: Int) : this(i, o)

    /**
     * Builds the payload from the kind through initialPayload; a kind with no case there gets a
     * null payload.
     */
    constructor(i: Int) : this(i, initialPayload(i))

    private fun ignoreError(e1: Throwable) {}

    /**
     * Kind 16 reports to a ConfigCallback and skips the call if the payload is null; every other
     * kind casts to a non-null ResultListener, so a null payload throws. Both pass null as the
     * data argument.
     */
    override fun onError(t: Int, message: String?) {
        when (kind) {
            16 -> {
                (payload as ConfigCallback?)?.onResult(t, message, null)
            }
            else -> {
                (payload as ResultListener).onResult(t, message, null)
            }
        }
    }

    override fun a(): i_2 {
        return i_2(WrappedDelegate((payload as ContentInfo.Builder).build()))
    }

    /**
     * The payload must be LoadJobArguments whose two arguments are a LoadTarget and an x_2; a
     * mismatch throws ClassCastException.
     */
    override fun createLoadJob(): Any {
        val arguments = payload as LoadJobArguments
        return com.bumptech.glide.load.engine.i_2(arguments.firstArgument as LoadTarget, arguments.secondArgument as x_2)
    }

    /**
     * Returns a cached SessionReport while it is usable, null when the SDK is not initialized,
     * nothing matches, the entry is too old, or anything throws. Age is whole seconds since the
     * entry's nanoTime timestamp, and count is the lifetime in seconds.
     */
    fun findCachedAddress(i: String?, it: String?, host: String?): SessionReport? {
        var next: SessionReport? = null

        try {
            if (!DnsSdk.initialized) {
                DnsSdk.getInstance().reportNotInitialized()
                return null
            }
            // Lookup is skipped when the key is null or the cache map is null or empty, leaving
            // entry null.
            val key = kotlin.reflect.full.a_2.b(i, it, host)
            val nowNs: Long = System.nanoTime()

            var entry: CacheEntry? = null
            if (key != null) {
                val map = RequestCache.entries
                if (map != null && map.size > 0) {
                    entry = map[key] as CacheEntry?
                }
            }

            val cached: SessionReport? = if (entry != null) entry.value else null
            val startTimeNs = System.nanoTime()

            // Only entries that carry an items list are touched in RequestCache.
            if (cached != null && cached.items != null) {
                RequestCache.touchKey(key)
            }

            if (cached != null) {
                // Integer truncation of the nanosecond difference: 59.9 seconds counts as 59.
                val elapsedSeconds = ((System.nanoTime() - cached.timestamp) / 1e9).toInt()
                // Past its lifetime, an entry is still returned and reported with code 2 when
                // under 30 seconds old; otherwise the caller gets null.
                if (elapsedSeconds > cached.count) {
                    if (((System.nanoTime() - cached.timestamp) / 1e9).toInt() < 30) {
                        DnsSdk.getInstance()
                        DnsSdk.report(2, it, host)

                        return cached
                    }
                    return null
                }

                val elapsedSeconds1 = ((System.nanoTime() - cached.timestamp) / 1e9).toInt()
                // Refresh ahead once less than a tenth of the lifetime is left
                if (cached.count - elapsedSeconds1 < maxOf(
                        cached.count * 0.1f,
                        1f
                    ).toInt()
                ) {

                    CacheRefresher.refresh(cached)

                    DnsSdk.getInstance()
                    DnsSdk.report(2, it, host)

                    return cached
                }
            }
            // Reached for a fresh entry or a miss; no report is sent on this path. An exception
            // before this line leaves next null, so failures look like a miss.
            next = cached
        } catch (ignored: Throwable) {
        }
        return next
    }

    /**
     * Only kind 4 closes its m0_2 payload; other kinds ignore the error.
     */
    override fun onCloseError(i: Throwable?) {
        when (kind) {
            4 -> {
                (payload as m0_2).close()
            }
        }
    }

    /**
     * The loaded source must be an s_2 or null, or the cast throws; the payload's q member then
     * receives the payload itself.
     */
    override fun onPlaylistLoaded(t0: LoadableSource?) {
        t0 as com.google.android.exoplayer2.source.hls.s_2?
        val mediaPeriod = payload as m_2
        mediaPeriod.q.onContinueLoadingRequested(mediaPeriod)
    }

    /**
     * The target index comes from the view passed in, but the move is applied to the helper's own
     * ViewPager2 and only when its r flag is set. True is returned whether or not the page
     * changed.
     */
    override fun onPageNext(x: View?): Boolean {
        val y = (x as ViewPager2).currentItem + 1
        val pager = (payload as PagerAccessibilityHelper).viewPager as ViewPager2
        if (pager.r) {
            pager.d(y, true)
        }
        return true
    }

    /**
     * Kind 21 updates an AppBarLayout; every other kind treats the payload as a g_2 bottom sheet
     * dialog. Both return the insets unchanged.
     */
    override fun e0(v: View?, insets: s2_2?): s2_2? {
        when (kind) {
            21 -> {
                val appBar = payload as AppBarLayout

                val viewMap = i1_2.a
                // Insets are kept only when the app bar fits system windows; otherwise null is
                // stored, so a non-fitting bar records no inset.
                val inset: s2_2? = (if (appBar.getFitsSystemWindows()) insets else null)
                // State, draw flag and layout change only when the stored value differs, avoiding
                // a relayout on repeated identical insets.
                if (!Objects.equals(appBar.g, inset)) {
                    appBar.g = inset
                    // Drawing stays enabled only when v is set and the top inset is positive.
                    val shouldDraw = appBar.v != null && appBar.topInset > 0
                    appBar.setWillNotDraw(!shouldDraw)
                    appBar.requestLayout()
                }
                return insets
            }
            else -> {
                val dialog = payload as g_2

                // The old m callback is removed before a new one is built from i and the current
                // insets, so the X list does not keep outdated entries.
                val bottomSheetCallback = dialog.m
                if (bottomSheetCallback != null) {
                    dialog.f.X.remove(bottomSheetCallback)
                }

                dialog.m = com.google.android.material.bottomsheet.f_2(dialog.i, insets)
                dialog.m.e(dialog.getWindow())

                // The contains check keeps a single copy of m in X if this runs more than once.
                if (!dialog.f.X.contains(dialog.m)) {
                    dialog.f.X.add(dialog.m)
                }

                return insets
            }
        }
    }

    override fun g(value: Uri?) {
        w0_2.v(payload as ContentInfo.Builder, value)
    }

    override fun h(face: Typeface?) {
        val textHelper = payload as com.google.android.material.internal.d_2
        // i(false) runs only when o(face) returns true.
        if (textHelper.o(face)) {
            textHelper.i(false)
        }
    }

    override fun i(source: Int) {
        w0_2.u(payload as ContentInfo.Builder, source)
    }

    /**
     * Builds a SessionReport from a payload with at least one header and stores it in RequestCache
     * under rules based on category; a null or empty header list yields null and nothing is
     * cached.
     */
    fun createCacheEntry(e1: ReportPayload): SessionReport? {
        if (e1.headers != null) {
            if (e1.headers.size > 0) {
                val puid: String? = e1.label
                val title: String? = e1.title
                val cip: String? = e1.description
                val entry = SessionReport()
                entry.count = 0
                entry.timestamp = 0
                entry.source = ""
                entry.items = null
                entry.label = puid
                entry.description = cip
                entry.title = title
                entry.rating = e1.rating
                entry.category = e1.category
                entry.detail = e1.detail
                entry.timestamp = System.nanoTime()
                entry.items = CopyOnWriteArrayList()

                // 初始化 source 字符串

                val initialized = DnsSdk.initialized
                var sources = ""
                // Lifetime starts at 60 seconds and only grows: header counts 30 and 120 give 120,
                // counts 10 and 20 give 60.
                var maxExpire = 60

                // Null headers are skipped entirely; a header with an empty label still raises the
                // lifetime but adds no item.
                for (serviceDetail: ReportHeader? in e1.headers) {
                    if (serviceDetail != null) {
                        maxExpire = maxOf(maxExpire, serviceDetail.count)
                        if (!TextUtils.isEmpty(serviceDetail.label)) {
                            val item = ReportItem().apply {
                                score = 0.0f
                                label = serviceDetail.label
                                // Each item gets start 80 and the header's count as end; its score
                                // is overwritten to 9999 just below.
                                start = 80
                                end = serviceDetail.count
                            }
                            // 设置 score 并记录 sources
                            sources = sources + item.label + ";"
                            item.score = 9999f
                            // 将服务详情转换为 ReportItem 并添加到缓存中
                            entry.items!!.add(item)
                        }
                    }
                }

                entry.count = maxExpire

                // Drops the trailing separator: labels "a" and "b" build "a;b;", stored as "a;b".
                // With no labels the source stays the empty string set earlier.
                if (sources.length > 1) {
                    entry.source = sources.substring(0, sources.length - 1)
                }
                if (entry.items != null && !entry.items!!.isEmpty()) {
                    if (DnsSdk.initialized) {

                    }
                }

                try {
                    DnsSdk.initialized
                } catch (ignored: Throwable) {
                }

                // Key order is description, title, label, the same three-string key builder that
                // findCachedAddress uses.
                val cacheKey =
                    kotlin.reflect.full.a_2.b(cip, entry.title, e1.label)
                val category = entry.category

                // A non-empty category other than "localDns" always overwrites the cached entry.
                if (!TextUtils.isEmpty(category) && !TextUtils.equals(category, "localDns")) {
                    RequestCache.put(cacheKey, entry)
                } else if (!TextUtils.isEmpty(category) && TextUtils.equals(
                        category,
                        "localDns"
                    )
                ) {
                    // A "localDns" entry is stored only when the slot is empty or already holds a
                    // "localDns" entry, so it never replaces one from another category.
                    var existing: CacheEntry? = null
                    if (cacheKey != null) {
                        val entries = RequestCache.entries
                        if (entries != null && entries.size > 0) {
                            existing = entries[cacheKey] as CacheEntry?
                        }
                    }

                    if (existing != null) {
                        val existingCategory = existing.value.category
                        if (!TextUtils.isEmpty(existingCategory) && TextUtils.equals(
                                existingCategory,
                                "localDns"
                            )
                        ) {
                            RequestCache.put(cacheKey, entry)
                        }
                    } else {
                        RequestCache.put(cacheKey, entry)
                    }
                }
                // An empty or null category is never cached, yet the built entry is still
                // returned.
                return entry
            }
        }
        return null
    }

    /**
     * Calls a(index) only when enabled is true; false changes nothing. Kind 19 supplies the e1_2
     * payload.
     */
    fun setItemEnabled(index: Int, enabled: Boolean) {
        (payload as e1_2).let { target ->
            if (enabled) {
                target.a(index)
            }
        }

    }

    /**
     * The payload maps each start to a TreeMap of ranges keyed by end; kind 10 supplies the empty
     * LinkedHashMap. An empty vararg does nothing.
     */
    fun addMigrations(vararg migrations: IndexRange) {
        for (migration in migrations) {
            val migrationsByStart = payload as LinkedHashMap<Int, TreeMap<Int, IndexRange>>
            val targetMap = migrationsByStart[migration.start]
                ?: TreeMap<Int, IndexRange>().also { treeMap ->
                    migrationsByStart[migration.start] = treeMap
                }
            // A second range with the same start and end is logged with both ranges and then
            // replaces the first.
            if (targetMap.containsKey(migration.end)) {
                Log.w("ROOM", zzc.b("") + targetMap[migration.end] + zzc.b("") + migration)
            }
            targetMap[migration.end] = migration
        }
    }

    /**
     * Adds one hit to the entry's detail and keeps the larger of the two ratings; a null entry or
     * null detail does nothing, and exceptions are swallowed.
     */
    fun recordCacheHit(entry: SessionReport?) {
        if (entry == null) return

        try {
            val detail = entry.detail
            if (detail != null) {
                detail.hitCount.incrementAndGet()
                detail.maxRating = maxOf(entry.rating, detail.maxRating)
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Runs Reed-Solomon correction in place on bytes[start, start + dataBytes + ecBytes) and
     * returns the decoder's result. Kind 14 supplies the TaskRunner.
     */
    @Throws(ChecksumException::class)
    fun correctErrors(bytes: ByteArray, start: Int, dataBytes: Int, ecBytes: Int, level: Int): Int {
        val bytesToDecode = dataBytes + ecBytes
        // level 0 uses every byte; 1 and 2 use only the even or the odd positions
        val usingAllBytes = level == 0
        // Example: dataBytes 10 and ecBytes 6 give 16 bytes; level 1 copies indices 0, 2, …, 14
        // into an 8-slot buffer and level 2 copies the odd indices.
        val shortBuffer = IntArray(if (usingAllBytes) bytesToDecode else bytesToDecode / 2)
        var i: Int
        i = 0
        while (i < bytesToDecode) {
            if (level == 0 || i % 2 == level - 1) {
                // Masking with 0xff turns signed bytes into 0..255, the range the decoder reads.
                shortBuffer[i / if (usingAllBytes) 1 else 2] =
                    bytes[start + i].toInt() and 0xff
            }
            i++
        }
        val result: Int
        try {
            // The error-correction count is halved for the interleaved levels, so ecBytes 6 passes
            // 3.
            result = (payload as TaskRunner).decode(ecBytes / if (usingAllBytes) 1 else 2, shortBuffer)
        } catch (ignored: ReedSolomonException) {
            throw ChecksumException.getChecksumInstance()
        }
        i = 0
        // Only the first dataBytes positions are written back; error-correction bytes stay as they
        // were.
        while (i < dataBytes) {
            if (level == 0 || i % 2 == level - 1) {
                bytes[start + i] = shortBuffer[i / if (usingAllBytes) 1 else 2].toByte()
            }
            i++
        }
        return result
    }

    /**
     * Kinds that wrap an Image.Plane use this and the two stride getters.
     */
    fun getPlaneBuffer(): ByteBuffer {
        return (payload as Image.Plane).buffer
    }

    /**
     * Logs the invite item's data under the event name "confirm_group_invite".
     */
    override fun onClick(view: View) {
        EventLogger.instance.logEvent((payload as GroupInviteItem).data, "confirm_group_invite")
    }

    /**
     * The payload must be a NavigationView or the cast throws; false is returned for every item.
     */
    override fun onMenuItemSelected(menu: p_2, item: MenuItem): Boolean {
        payload as NavigationView
        return false
    }

    override fun onMenuModeChange(menu: p_2) {
    }

    /**
     * Kind 4 does nothing, kind 5 runs its PendingAction, kind 16 saves the config and reports it
     * with code 200; any other kind merges the module list with stored choices.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            4 -> {
                result as Void?
                return
            }
            5 -> {
                result as Void?


                (payload as PendingAction).run()
                return
            }
            16 -> {
                result as WKAPPConfig?

                ConfigStore.saveAppConfig(result)

                (payload as ConfigCallback?)?.also { it.onResult(200, "", result) }

                return
            }
            else ->{
                result as List<AppModule>?

                val app_module: String? = PreferenceStore.getInstance().getString("app_module")
                var appModuleList0: List<AppModule>? = mutableListOf()
                if (!TextUtils.isEmpty(app_module)) {
                    appModuleList0 =
                        JSON.parseArray(app_module, AppModule::class.java)
                }
                // 合并
                val appModuleList = java.util.ArrayList<AppModule>()
                if (CommonUtils.isNotEmptyList(result)) {
                    for (i in result!!.indices) {
                        val appModule = AppModule()
                        appModule.name = result!![i].name
                        appModule.desc = result!![i].desc
                        appModule.sid = result!![i].sid
                        appModule.status = result!![i].status
                        // Status 2 forces checked true, status 0 forces false, and any other
                        // status reuses the stored choice with the same sid.
                        if (result!![i].status == 2) {
                            // 强制使用
                            appModule.checked = true
                        } else if (result!![i].status == 0) {
                            // 不使用
                            appModule.checked = false
                        } else {
                            // 判断之前存的本地缓存
                            if (CommonUtils.isNotEmptyList(appModuleList0)) {
                                // 说明之前已经存在过本地缓存
                                for (j in appModuleList0!!.indices) {
                                    // The loop does not stop at a match, so with duplicate sids
                                    // the last stored one wins. Example: stored sid "x" checked
                                    // true plus server status 1 gives checked true.
                                    if (appModuleList0[j].sid == result!![i].sid) {
                                        // 说明sid相同，修改本地的状态
                                        appModule.checked = appModuleList0[j].checked
                                    }
                                }
                            } else {
                                appModule.checked = false
                            }
                        }
                        appModuleList.add(appModule)
                    }
                }
                // The merged list replaces the stored preference; a null or empty result saves and
                // reports an empty list.
                val result = JSON.toJSONString(appModuleList)
                PreferenceStore.getInstance().putString("app_module", result)
                (payload as ResultListener).onResult(200, "", appModuleList)
            }
        }
    }

    fun getPixelStride2(): Int {
        return (payload as Image.Plane).pixelStride
    }

    fun getRowStride2(): Int {
        return (payload as Image.Plane).rowStride
    }

    override fun setExtras(extras: Bundle?) {
        w0_2.w(payload as ContentInfo.Builder, extras)
    }

    /**
     * Each call counts down r; only the call that brings it to zero builds the groups.
     */
    fun buildTrackGroups() {
        val mediaPeriod = payload as m_2
        mediaPeriod.r--
        if (mediaPeriod.r > 0) {
            // Continue only once the last pending wrapper has reported.
            return
        }

        var totalTracks: Int = 0
        for (sampleStream in mediaPeriod.t) {
            sampleStream.a()
            totalTracks += sampleStream.I.length
        }
        // Example: two streams with 2 and 3 groups give a 5-slot array, slots 0–1 from the first
        // and 2–4 from the second in iteration order.
        val trackGroups: Array<TrackGroup?> = arrayOfNulls<TrackGroup>(totalTracks)
        var trackIndex: Int = 0
        for (sampleStream in mediaPeriod.t) {
            sampleStream.a()
            val trackGroupCount: Int = sampleStream.I.length
            for (i in 0..<trackGroupCount) {
                sampleStream.a()
                trackGroups[trackIndex++] = sampleStream.I.get(i)
            }
        }
        // The group array is stored in s before q.onPrepared is called with the payload.
        mediaPeriod.s = TrackGroupArray(trackGroups)
        mediaPeriod.q.onPrepared(mediaPeriod)
    }

    fun updateKeyboardHeight(i1: Int) {

        val spValue = PreferenceStore.getInstance()
            .getInt("moments_keyboardHeight")
        val screenHeight = DisplayUtils.displayMetrics.heightPixels
        val statusBarHeight = DisplayUtils.dipToPx(48F)
        val keyboardIsVisible = i1 == 1

        val panel = payload as EmojiPanelView
        val wasVisible = panel.keyboardVisible
        // Any value other than 1 marks the keyboard hidden.
        panel.keyboardVisible = keyboardIsVisible
    }

    /**
     * Uses the mapped type for tv if the payload map has one, resolving it again with context;
     * kind 29 supplies an empty ImmutableMap.
     */
    fun resolveTypeVariable(
        tv: TypeVariable<*>,
        context: com.google.common.reflect.f_2
    ): Type {
        val key = com.google.common.reflect.g_2(tv)
        val type = (payload as ImmutableMap<*, *>)[key] as Type?
        if (type == null) {
            val bounds = tv.getBounds()
            // An unbounded variable is returned as is.
            if (bounds.isEmpty()) {
                return tv
            }
            val resolvedBounds: Array<Type> = j_2(context).c(bounds)
            // When v_2.a is set and resolving left the bounds equal, the original variable is kept
            // instead of a copy.
            if (v_2.a && Arrays.equals(bounds, resolvedBounds)) {
                return tv
            }
            return z_2.e(tv.getGenericDeclaration(), tv.getName(), resolvedBounds)
        }
        return j_2(context).b(type)
    }

    companion object {
        /**
         * Public and mutable, so code outside getInstance can replace it.
         */
        @JvmField
        var sharedInstance: WrappedTarget? = null

        /**
         * Creates a kind 0 instance on first use under the class lock; initialPayload has no case
         * for 0, so its payload is null.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): WrappedTarget {
            if (sharedInstance == null) {
                sharedInstance = WrappedTarget(0)
                Runtime.getRuntime().availableProcessors()
            }

            return sharedInstance!!
        }

        /**
         * Returns a kind 1 wrapper whose payload is the obtained CollectionInfo.
         */
        @JvmStatic
        fun obtainCollectionInfo(i: Int, j: Int, type: Int, singleChoice: Boolean): WrappedTarget {
            return WrappedTarget(
                AccessibilityNodeInfo.CollectionInfo.obtain(i, j, singleChoice, type),
                1
            )
        }

        /**
         * Kinds 10, 12, 14, 19 and 29 get the payloads that addMigrations, the cache refresher
         * role, correctErrors, setItemEnabled and resolveTypeVariable cast to; other kinds start
         * with null.
         */
        private fun initialPayload(i: Int): Any? {
            when (i) {
                10 -> return LinkedHashMap<Any?, Any?>()
                12 -> {
                    return CacheRefresher().also {
                        CopyOnWriteArrayList<DnsResolverHelper>().add(DnsResolverHelper(14))
                    }
                }
                14 -> return TaskRunner(GaloisField.DECODER_FIELD, 22)
                19 -> return e1_2(8)
                29 -> return ImmutableMap.of<Any, Any>()
                else -> return null
            }
        }
    }
}
