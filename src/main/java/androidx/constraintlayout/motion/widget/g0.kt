/*
 * Keeps five untyped fields whose meaning depends on which constructor or caller filled them, so
 * each method works only when those fields hold the types it casts them to. Built from a
 * CueTimeline, it gathers sorted event times and turns the image and text regions active at a time
 * into styled Cue objects, while findIndex, getTimestampAt and size answer lookups over those
 * times. Built from an OverlayHost, it draws the host content, an optional color wash and a
 * drawable centered on a TouchState circle, and setState, setDrawable and setPaintColor invalidate
 * the view after each change. Other methods cast the same fields to asset maps, a bitmap cache, a
 * package list or l_2 and filter, order or forward through them.
 */
package androidx.constraintlayout.motion.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Pair
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.v_2
import annotations.AnnotationModel
import app.emoticon.AssetEntry
import app.emoticon.BitmapCache
import app.emoticon.NamedItem
import app.callback2.ChatDispatcher
import com.bumptech.glide.load.engine.l_2
import app.exec.ExecutorProvider
import futures.FutureUtils
import app.futures.SwitchRunnable
import geometry.GeometryUtil
import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.r
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.g_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.a_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.f_2
import outputs.ConfigKey
import pairing.ConfigRef
import app.callback.PipelineState
import processing.RequestCallbackImpl
import app.callback.StateSource
import reveal.OverlayHost
import reveal.TouchState
import text.Cue
import text.CueBuilder
import text.Subscriber
import threading.Threads
import ttml.CueSpan
import ttml.CueStyle
import ttml.CueTimeline
import util.LongArrays
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet

/**
 * The Subscriber overrides read the cue data from the fields, and the q_2 overrides l, m, n, q and
 * p use host as an l_2.
 */
class g0 : Subscriber, q_2 {

    /**
     * The CueTimeline in the cue role, the OverlayHost view group in the overlay role, and an l_2
     * for the forwarding overrides.
     */
    @JvmField
    var host: Any? = null

    /**
     * Maps image ids to Base64 text in the cue role, holds the Drawable drawn at the touch center
     * (null draws none) in the overlay role, and holds the g_2 key that k() stores under.
     */
    @JvmField
    var drawable: Any? = null

    /**
     * Holds the read-only style map for cues, the wash Paint for the overlay, the asset map for
     * loadBitmapDrawable, or the package names used by queryShareIntents.
     */
    @JvmField
    var paint: Any? = null

    /**
     * Holds the region style map for cues, the current TouchState for the overlay (null when no
     * circle is set), or the BitmapCache for loadBitmapDrawable.
     */
    @JvmField
    var state: Any? = null

    /**
     * Holds the sorted event times for cues, the overlay View, or the AssetEntry list read by
     * filterByPrefix.
     */
    @JvmField
    var target: Any? = null

    /**
     * The TreeSet drops duplicate times and sorts them ascending, so times reported as 5, 1, 5
     * become [1, 5], which the binary search in findIndex relies on.
     */
    constructor(root: CueTimeline, styles: HashMap<Any?, Any?>, regions: HashMap<Any?, Any?>, images: HashMap<Any?, Any?>) {
        this.host = root
        this.state = regions
        this.drawable = images
        // The wrapper is a read-only view, not a copy, so later changes to the caller's map still
        // show through it.
        paint = Collections.unmodifiableMap(styles)
        val eventTimes = TreeSet<Long>()
        var index = 0
        root.collectEventTimes(eventTimes, false)
        val times = LongArray(eventTimes.size)
        val iterator = eventTimes.iterator()
        while (iterator.hasNext()) {
            times[index] = iterator.next()
            index++
        }
        target = times
    }

    /**
     * The argument must be both an OverlayHost and a ViewGroup; ViewGroups skip their own drawing
     * by default, and setWillNotDraw(false) turns that off so drawOverlay output appears.
     */
    constructor(overlayHost: OverlayHost) {
        host = overlayHost as ViewGroup
        val view: View = overlayHost as View
        target = view
        view.setWillNotDraw(false)
        Path()
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint = overlayPaint
        // Color 0 has zero alpha, so drawOverlay skips the wash until setPaintColor gives it a
        // visible color.
        overlayPaint.color = 0
    }

    /**
     * Collects image references and text builders active at timeUs under the root region, applies
     * styles to the builders, then returns image cues first and text cues after, in the key order
     * of the TreeMap.
     */
    override fun buildCues(timeUs: Long): List<Cue> {
        val cues: CueTimeline = host as CueTimeline
        val assetCues = ArrayList<Pair<String, String>>()
        cues.collectImages(timeUs, cues.regionId, assetCues)
        val cueBuilders = TreeMap<String, CueBuilder>()
        cues.collectText(timeUs, false, cues.regionId, cueBuilders)
        val stringResources: HashMap<Any?, Any?> = state as HashMap<Any?, Any?>
        cues.applyStyles(timeUs, paint as Map<*, *>, stringResources, cues.regionId, cueBuilders)
        val result = ArrayList<Cue>()
        val assetEntryCueIterator = assetCues.iterator()
        while (assetEntryCueIterator.hasNext()) {
            val assetEntryCue: Pair<String, String> = assetEntryCueIterator.next()
            // An image id with no Base64 entry is skipped instead of producing a cue.
            val data: String = (drawable as HashMap<Any?, Any?>).get(assetEntryCue.second) as String? ?: continue
            val renditionEntry: ByteArray = Base64.decode(data, Base64.DEFAULT)
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(renditionEntry, 0, renditionEntry.size)
            // The region id must have a CueStyle in the style map for this cast to succeed.
            val cueStyle: CueStyle = stringResources.get(assetEntryCue.first) as CueStyle
            // Position, anchor, size and vertical type come from the region style; the cue carries
            // the decoded bitmap instead of text.
            val imageCue = Cue(null, null, null, bitmap, cueStyle.line, 0, cueStyle.lineAnchor, cueStyle.position, 0, Int.MIN_VALUE, -3.4028235E38f, cueStyle.width, cueStyle.height, false, Color.BLACK, cueStyle.verticalType, 0.0f)
            result.add(imageCue)
        }
        val cueBuilderEntryIterator = cueBuilders.entries.iterator()
        while (cueBuilderEntryIterator.hasNext()) {
            val cueBuilderEntry = cueBuilderEntryIterator.next()
            val cueStyle2: CueStyle = stringResources.get(cueBuilderEntry.key) as CueStyle
            val cueBuilder: CueBuilder = cueBuilderEntry.value
            val text: SpannableStringBuilder = cueBuilder.text!! as SpannableStringBuilder
            // The characters covered by each CueSpan are replaced with nothing, which removes them
            // before the whitespace cleanup.
            val cueSpanArray: Array<CueSpan> = text.getSpans(0, text.length, CueSpan::class.java)
            run {
                var i: Int = 0
                val i_length: Int = cueSpanArray.size
                while (i < i_length) {
                    val cueSpan: CueSpan = cueSpanArray[i]
                    text.replace(text.getSpanStart(cueSpan), text.getSpanEnd(cueSpan), "")
                    i++
                }
            }
            // Collapse runs of spaces to a single space
            run {
                var i: Int = 0
                while (i < text.length) {
                    if (text.get(i) == ' ') {
                        val nextCharPos: Int = i + 1
                        var nextNonSpacePos: Int = nextCharPos
                        while (nextNonSpacePos < text.length && text.get(nextNonSpacePos) == ' ') nextNonSpacePos++
                        val spaceLength: Int = nextNonSpacePos - nextCharPos
                        // For "a   b", i=1 finds the next non-space at 4, spaceLength is 2, and
                        // deleting [1,3) leaves "a b".
                        if (spaceLength > 0) {
                            text.delete(i, spaceLength + i)
                        }
                    }
                    i++
                }
            }
            // Runs were already collapsed, so at most one leading space remains and one delete is
            // enough.
            if (text.length > 0 && text.get(0) == ' ') {
                text.delete(0, 1)
            }
            // Drop spaces that follow a line break
            run {
                var i: Int = 0
                while (i < text.length - 1) {
                    // After collapsing, at most one space can follow a newline, so one delete per
                    // break is enough.
                    if (text.get(i) == '\n' && text.get(i + 1) == ' ') {
                        text.delete(i + 1, i + 2)
                    }
                    i++
                }
            }
            // Only one trailing space can remain after the collapse, so a single delete is enough.
            if (text.length > 0 && text.get(text.length - 1) == ' ') {
                text.delete(text.length - 1, text.length)
            }
            // Drop spaces that precede a line break
            run {
                var i: Int = 0
                while (i < text.length - 1) {
                    if (text.get(i) == ' ' && text.get(i + 1) == '\n') {
                        text.delete(i, i + 1)
                    }
                    i++
                }
            }
            // Only one final newline is removed, because the earlier steps leave no spaces after
            // it.
            if (text.length > 0 && text.get(text.length - 1) == '\n') {
                text.delete(text.length - 1, text.length)
            }
            // The builder takes its geometry from the region style; the style's width becomes the
            // builder's size.
            cueBuilder.line = cueStyle2.line
            cueBuilder.lineType = cueStyle2.lineType
            cueBuilder.lineAnchor = cueStyle2.lineAnchor
            cueBuilder.position = cueStyle2.position
            cueBuilder.size = cueStyle2.width
            cueBuilder.textSize = cueStyle2.textSize
            cueBuilder.textSizeType = cueStyle2.textSizeType
            cueBuilder.verticalType = cueStyle2.verticalType
            result.add(cueBuilder.build())
        }
        return result
    }

    /**
     * Counts distinct event times, which sets the valid range for getTimestampAt.
     */
    override fun size(): Int {
        return (target as LongArray).size
    }

    /**
     * Builds two h_2 values, one for the primary ConfigKey and one for the secondary, from each
     * PipelineState's stream resolution and the key's crop rect, rotation and mirroring. Each v_2
     * argument is passed only when its state's useCamera is set, and null is passed otherwise. The
     * call must run on the main thread, and it checks used and then sets it, so each entry state
     * is handled once.
     */
    fun animateTransition(animationResult: v_2?, returnResult: v_2?, value: PipelineState, startState: PipelineState, entry: Map.Entry<*, *>) {
        val entryState: PipelineState = entry.value as PipelineState
        val toState: Size = value.streamSpec.resolution
        val loadingTitle: ConfigKey = (entry.key as ConfigRef).primary
        val moveTransition: v_2? = if (value.useCamera) animationResult else null
        val fallbackAnimationResult = androidx.camera.core.h_2(toState, loadingTitle.cropRect, moveTransition, (entry.key as ConfigRef).primary.rotationDegrees, (entry.key as ConfigRef).primary.mirroring)
        val fromState: Size = startState.streamSpec.resolution
        val moveTransition2: ConfigKey = (entry.key as ConfigRef).secondary
        val returnTransition: v_2? = if (startState.useCamera) returnResult else null
        val fallbackReturnTransition = androidx.camera.core.h_2(fromState, moveTransition2.cropRect, returnTransition, (entry.key as ConfigRef).secondary.rotationDegrees, (entry.key as ConfigRef).secondary.mirroring)
        val duration = (entry.key as ConfigRef).primary.format
        Threads.checkMainThread()
        entryState.ensureOpen()
        androidx.core.util.e.f(androidx.core.util.`Preconditions$zzc`.b(""), !entryState.used)
        entryState.used = true
        val loadState: StateSource = entryState.source
        // RequestCallbackImpl runs when the source future completes, on the main executor, and the
        // ChatDispatcher listener then runs on that same executor.
        val loadFuture = FutureUtils.transformAsync(loadState.future(), RequestCallbackImpl(entryState, loadState, duration, fallbackAnimationResult, fallbackReturnTransition), ExecutorProvider.mainExecutor())
        val successCallback = ChatDispatcher(3, this, entryState)
        val executor = ExecutorProvider.mainExecutor()
        loadFuture.addListener(SwitchRunnable(0, loadFuture, successCallback), executor)
    }

    /**
     * Draws the host content, then the wash over the whole view, then the drawable centered on the
     * touch point. A 40x20 drawable at center (100,50) is shifted by (80,40), and the shift is
     * undone so later drawing is not moved.
     */
    fun drawOverlay(canvas: Canvas) {
        val state: TouchState? = this.state as TouchState?
        val isTouch: Boolean = state == null || state.radius == Float.MAX_VALUE
        val paint: Paint = paint as Paint
        val container: ViewGroup = this.host as ViewGroup
        val overlay: View = this.target as View
        if (isTouch) {
            (container as OverlayHost).drawContent(canvas)
            // A wash with zero alpha would draw nothing, so the rectangle is skipped.
            if (Color.alpha(paint.color) != 0) {
                canvas.drawRect(0.0f, 0.0f, overlay.width.toFloat(), overlay.height.toFloat(), paint)
            }
        } else {
            (container as OverlayHost).drawContent(canvas)
            if (Color.alpha(paint.color) != 0) {
                canvas.drawRect(0.0f, 0.0f, overlay.width.toFloat(), overlay.height.toFloat(), paint)
            }
        }
        val drawable: Drawable? = drawable as Drawable?
        if (drawable != null && this.state != null) {
            val bounds: Rect = drawable.bounds
            val dx: Float = (this.state as TouchState).centerX - bounds.width().toFloat() / 2.0f
            val dy: Float = (this.state as TouchState).centerY - bounds.height().toFloat() / 2.0f
            canvas.translate(dx, dy)
            (this.drawable as Drawable).draw(canvas)
            canvas.translate(-dx, -dy)
        }
    }

    /**
     * Returns null when the name is not in the asset map and reuses a cached bitmap when there is
     * one. On a cache miss it decodes the asset as 240 dpi and scales it to the screen density, so
     * on a 480 dpi screen the bitmap doubles in size. Failed or null decodes are not cached, so
     * the next call tries again. On failure a BitmapDrawable with no bitmap is returned.
     */
    fun loadBitmapDrawable(context: Context, s: String): BitmapDrawable? {
        val entry: AssetEntry = (this.paint as HashMap<Any?, Any?>).get(s) as AssetEntry? ?: return null
        var `is`: InputStream? = null
        var bitmap: Bitmap? = null
        val rawPath: String = entry.path
        var o: Bitmap? = (state as BitmapCache).get(rawPath)
        if (o == null) {
            try {
                val resources: Resources = context.getResources()
                val options: BitmapFactory.Options = BitmapFactory.Options()
                options.inDensity = 240
                options.inScreenDensity = resources.displayMetrics.densityDpi
                options.inTargetDensity = resources.displayMetrics.densityDpi
                `is` = context.getAssets().open(rawPath)
                val rect: Rect = Rect()
                val decoded: Bitmap? = BitmapFactory.decodeStream(`is`, rect, options)
                if (decoded != null) {
                    (state as BitmapCache).put(rawPath, decoded)
                }
                bitmap = decoded
            } catch (e: Exception) {
                // Loading failed; the drawable is created without a bitmap
            } finally {
                // The stream is closed whether or not decoding succeeded.
                if (`is` != null) {
                    try {
                        `is`.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            o = bitmap
        }
        return BitmapDrawable(context.resources, o)
    }

    /**
     * A search result past the end of the array gives -1, meaning no event time fits.
     */
    override fun findIndex(timestamp: Long): Int {
        val timestamps: LongArray = target as LongArray
        val idx: Int = LongArrays.binarySearchCeil(timestamps, timestamp, false)
        if (idx >= timestamps.size) {
            return -1
        }
        return idx
    }

    /**
     * Keeps entries whose name starts with s, in list order. It skips names containing "color" and
     * any id already added, so only the first match for each id stays. An empty s matches every
     * remaining name.
     */
    fun filterByPrefix(s: String): ArrayList<NamedItem> {
        val filteredValues: ArrayList<NamedItem> = ArrayList()
        val lookupList: ArrayList<AssetEntry> = target as ArrayList<AssetEntry>
        val listSize: Int = lookupList.size
        for (i in 0 until listSize) {
            if (lookupList.get(i).name.contains("color")) {
                continue
            }
            var alreadyAdded = false
            for (filteredValue in filteredValues) {
                if (filteredValue.id == lookupList.get(i).id) {
                    alreadyAdded = true
                    break
                }
            }
            if (alreadyAdded) {
                continue
            }
            if (lookupList.get(i).name.startsWith(s)) {
                filteredValues.add(NamedItem(lookupList.get(i).name, lookupList.get(i).id, lookupList.get(i).path))
            }
        }
        return filteredValues
    }

    fun queryShareIntents(packageManager: PackageManager, s: String): ArrayList<Intent> {
        val intentList: ArrayList<Intent> = ArrayList()
        var filter: Intent
        // ACTION_GET_CONTENT is built without a data URI, and every other action targets external
        // images.
        if (s == Intent.ACTION_GET_CONTENT) {
            filter = Intent(s)
        } else {
            filter = Intent(s, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        filter.setType(androidx.core.util.`Preconditions$zzc`.b(""))
        var queryResult: MutableList<ResolveInfo>
        // From API 33 the flags are passed through the ResolveInfoFlags overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            queryResult = packageManager.queryIntentActivities(filter, PackageManager.ResolveInfoFlags.of(0))
        } else {
            queryResult = packageManager.queryIntentActivities(filter, 0)
        }
        var resolveInfo: ResolveInfo
        val queryResultIterator = queryResult.iterator()
        while (queryResultIterator.hasNext()) {
            resolveInfo = queryResultIterator.next()
            // Each copy of the filter is made explicit for one resolved activity and its package.
            val intent: Intent = Intent(filter)
            intent.setComponent(ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name))
            intent.setPackage(resolveInfo.activityInfo.packageName)
            intentList.add(intent)
        }
        val orderedIntentList: ArrayList<Intent> = ArrayList<Intent>()
        // For each package in list order, the first intent from that package moves to the front.
        // With resolved [A1, B, A2] and the list [B, A], the result is [B, A1, A2].
        val orderedByDescendingPriority: List<String> = paint as List<String>
        val orderedByDescendingPriorityIterator = orderedByDescendingPriority.iterator()
        while (orderedByDescendingPriorityIterator.hasNext()) {
            val packageName: String = orderedByDescendingPriorityIterator.next()
            var packageIntent: Intent? = null
            val intentsIterator = intentList.iterator()
            while (intentsIterator.hasNext()) {
                val candidate: Intent = intentsIterator.next()
                if (candidate.getPackage() == packageName) {
                    packageIntent = candidate
                    break
                }
            }
            if (packageIntent != null) {
                intentList.remove(packageIntent)
                orderedIntentList.add(packageIntent)
            }
        }
        intentList.addAll(0, orderedIntentList)
        return intentList
    }

    /**
     * Returns a copy, so callers cannot change the stored state. The Float.MAX_VALUE sentinel is
     * replaced in the copy by the distance to the furthest corner, which gives callers a finite
     * radius.
     */
    fun getState(): TouchState? {
        if (this.state == null) {
            return null
        }
        val state: TouchState = TouchState(this.state as TouchState)
        if (state.radius == Float.MAX_VALUE) {
            state.radius = GeometryUtil.distanceToFurthestCorner(state.centerX, state.centerY, (target as View).width.toFloat(), (target as View).height.toFloat())
        }
        return state
    }

    /**
     * True only when the host content is opaque and no finite circle is set.
     */
    fun needsRedraw(): Boolean {
        return (this.host as OverlayHost).isContentOpaque() && (this.state as TouchState?).let { it == null || it.radius == Float.MAX_VALUE }
    }

    /**
     * The view is invalidated so the new drawable shows on the next draw.
     */
    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
        (target as View).invalidate()
    }

    /**
     * The view is invalidated so the new wash color shows on the next draw.
     */
    fun setPaintColor(color: Int) {
        (paint as Paint).color = color
        (target as View).invalidate()
    }

    /**
     * Calls k on paint as an l_2 and builds an a_2 from the AnnotationModel that p_2.b0 returns
     * for the target list. It stores that a_2 under the g_2 held in drawable, in the map held by
     * the b field of state as an l_2.
     */
    override fun k() {
        (paint as l_2).k()
        val value = a_2(kotlin.collections.p_2.b0(target as ArrayList<*>) as AnnotationModel)
        val name: g_2? = drawable as g_2?
        ((state as l_2).b as HashMap<Any?, Any?>).put(name, value)
    }

    /**
     * This override and the next ones pass their arguments unchanged to host as an l_2 and return
     * its result.
     */
    override fun l(name: g_2?, value: f_2<*>?) {
        (host as l_2).l(name, value)
    }

    override fun m(name: g_2?, obj: Any?) {
        (host as l_2).m(name, obj)
    }

    override fun n(classId: b_2?, name: g_2?): q_2? {
        return (host as l_2).n(classId, name)
    }

    override fun q(name: g_2?): r? {
        return (host as l_2).q(name)
    }

    override fun p(name: g_2?, enumClassId: b_2?, entryName: g_2?) {
        (host as l_2).p(name, enumClassId, entryName)
    }

    /**
     * A null state clears the circle. The first non-null state is copied so the caller's object is
     * not shared, and later states copy their values into the stored one. If
     * distanceToFurthestCorner returns 500, a radius of 500 or more (allowing 1e-4) is stored as
     * Float.MAX_VALUE, the sentinel that getState, drawOverlay and needsRedraw check.
     */
    fun setState(state: TouchState?) {
        val overlay: View = target as View
        if (state == null) {
            this.state = null
        } else {
            if (this.state == null) {
                this.state = TouchState(state)
            } else {
                (this.state as TouchState).centerX = state.centerX
                (this.state as TouchState).centerY = state.centerY
                (this.state as TouchState).radius = state.radius
            }
            val distFromPivot: Float = state.radius + 1.0E-4f
            if (distFromPivot >= GeometryUtil.distanceToFurthestCorner(state.centerX, state.centerY, overlay.width.toFloat(), overlay.height.toFloat())) {
                (this.state as TouchState).radius = Float.MAX_VALUE
            }
        }
        overlay.invalidate()
    }

    /**
     * i must lie in [0, size()).
     */
    override fun getTimestampAt(i: Int): Long {
        return (target as LongArray).get(i)
    }

    /**
     * All fields stay null, so they must be assigned before any method casts them.
     */
    constructor()
}
