/*
 * Acts as one shared callback object for several unrelated interfaces, with the integer type
 * picking which branch of apply_2 and onSuccess runs. The companion holds a lazily built singleton
 * and a DecimalFormat that only getInstance sets up, so formatNumber falls back to plain string
 * conversion until the singleton exists. The companion also creates the global find floating
 * window once and then reuses it, and builds a type 9 instance from a style resource. The instance
 * methods turn loose values into java.sql.Date, save synced robots and their menus to WKIM, and
 * split a permission list into groups. The permission path locks the screen orientation before it
 * asks for the first group.
 */
package app.chat.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.media.CamcorderProfile
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.camera.camera2.internal.CamcorderProfileHelper
import androidx.core.util.Preconditions
import androidx.core.util.e
import androidx.core.widget.NestedScrollView
import app.chat.ui3.ChatPanel
import app.chat2.TaskRunner
import app.event.EventListener
import app.vallavio.FloatWindowClickListener
import app.vallavio.FloatWindowHolder
import app.floatconfig.FloatConfig
import app.list.ListCleaner
import app.media.CommonUtils
import app.media.MediaHelper
import app.net.RequestCallback
import app.parser.state.DateLexer
import app.permission.model.PermissionItem
import app.permission.orientation.OrientationLock
import app.permission.request.PermissionRequester
import app.res.ThemeResources
import app.scroll.ScrollListener
import app.shape.ShapeModels
import app.thread.MainHandler
import app.ui.ValueConverter
import app.runner.ViewRunnable
import app.utils.StringUtils
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.util.i_2
import com.alibaba.fastjson.util.s_2
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.chat.base.R
import com.chat.base.net.entity.CommonResponse
import com.chat.uikit.robot.entity.WKSyncRobotEntity
import com.google.android.material.R.styleable
import com.google.common.base.q_2
import com.hjq.permissions.permission.PermissionType
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKRobot
import com.lorvevan.wukongim.entity.WKRobotMenu
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.sql.Time
import java.sql.Timestamp
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import report.ReportItem
import java.sql.Date as SqlDate

// The type value selects which behaviour the shared callbacks perform.
class ChatUtils(@JvmField val type: Int) : CamcorderProfileHelper, ValueConverter, i_2, Lifecycle, q_2, ListCleaner, RequestCallback, ScrollListener, EventListener {

    /**
     * Both arguments are ignored; every instance built this way has type 26.
     */
    constructor(channelID: String, layout1: LinearLayout) : this(26)

    companion object {

        // Volatile so that the unlocked first check in getInstance never sees a reference to a
        // half-built instance.
        @JvmField
        @Volatile
        var sInstance: ChatUtils? = null

        @JvmStatic
        fun getInstance(): ChatUtils {
            // Double-checked locking: the unlocked check skips the monitor once the singleton
            // exists, and the second check stops two racing threads from each building one.
            if (sInstance == null) {
                synchronized(ChatUtils::class.java) {
                    if (sInstance == null) {
                        val instance = ChatUtils(0)
                        // decimalFormat is configured before sInstance is published, so any caller
                        // that has gone through getInstance sees the formatter ready. The cast
                        // throws ClassCastException if NumberFormat returns a format that is not a
                        // DecimalFormat.
                        decimalFormat = NumberFormat.getInstance(Locale("")) as DecimalFormat
                        decimalFormat!!.applyPattern(Preconditions.zzc.b(""))
                        sInstance = instance
                    }
                }
            }
            // This cannot be null here, because the locked block assigned it or an earlier call
            // already had.
            return sInstance!!
        }

        @JvmStatic
        fun showFindWindow(chatPanel: ChatPanel) {
            // The window is kept on the shared controller, so it is built only on the first call,
            // and later calls just show the existing one.
            val controller = FloatWindowHolder.controller
            val context: Application = chatPanel.host.activity.application
            if (controller.window == null) {
                val floatWindow = FloatWindowClickListener(context)
                floatWindow.setLayout(R.layout.window_global_find)
                Rect()
                floatWindow.setConfig(FloatConfig())
                // Both ratios are clamped to 0..1, which leaves the constants as they are: 0.04
                // and 0.35.
                val xRatio = minOf(maxOf(0.04F, 0.0F), 1.0F)
                val yRatio = minOf(maxOf(0.35F, 0.0F), 1.0F)
                val defaultDisplay = floatWindow.windowManager.defaultDisplay
                // With no display, the window keeps its default params and no runnable is posted,
                // but it is still wired, stored and shown.
                if (defaultDisplay != null) {
                    val displayMetrics = DisplayMetrics()
                    defaultDisplay.getMetrics(displayMetrics)
                    // On a 1080x2400 display, x = (1080 * 0.04).toInt() = 43 and y = (2400 *
                    // 0.35).toInt() = 840. With BOTTOM|END gravity these are offsets from the
                    // right and bottom edges.
                    val x = (displayMetrics.widthPixels * xRatio).toInt()
                    val y = (displayMetrics.heightPixels * yRatio).toInt()
                    val params: WindowManager.LayoutParams = floatWindow.params
                    params.gravity = Gravity.BOTTOM or Gravity.END
                    params.x = x
                    params.y = y
                    floatWindow.updateLayout()
                    val runnable = ViewRunnable(floatWindow, 22)
                    val token = floatWindow.token
                    // Posting at the current uptime runs the runnable on the next pass of the main
                    // handler's queue, and the window token lets it be removed together with other
                    // callbacks posted under that token.
                    MainHandler.handler.postAtTime(runnable, token, SystemClock.uptimeMillis())
                }
                floatWindow.findViewById(R.id.webIv).setOnClickListener(floatWindow)
                // It is stored on the controller before the container is set, and from then on
                // later calls skip this whole creation block.
                controller.window = floatWindow
                floatWindow.container = TaskRunner(context)
            }
            (controller.window as FloatWindowClickListener).show()
        }

        @JvmStatic
        fun formatNumber(d: Double): String {
            // Without a configured formatter, the Double is concatenated as is, so 1234.5 becomes
            // "1234.5".
            return if (decimalFormat != null) {
                decimalFormat!!.format(d)
            } else {
                "" + d
            }
        }

        @JvmField
        var decimalFormat: DecimalFormat? = null

        @JvmStatic
        fun extractNames(list: CopyOnWriteArrayList<*>?): Array<String>? {
            // A null or empty list gives null. A list whose entries are all null or unlabeled
            // gives an empty array instead.
            if (list != null && list.size != 0) {
                val names = CopyOnWriteArrayList<String>()
                for (i in 0 until list.size) {
                    if (list[i] != null) {
                        // Every non-null element must be a ReportItem, or this cast throws
                        // ClassCastException.
                        val label = (list[i] as ReportItem).label
                        if (!TextUtils.isEmpty(label)) {
                            // Labels that are null or empty are dropped. For example, [item "a",
                            // null, item ""] becomes ["a"].
                            names.add(label)
                        }
                    }
                }
                return names.toTypedArray()
            }
            return null
        }

        @JvmStatic
        fun fromStyle(context: Context, styleResId: Int): ChatUtils {
            // validStyle is false only when styleResId is 0.
            val validStyle = styleResId != 0
            e.a(Preconditions.zzc.b(""), validStyle)
            val array = context.obtainStyledAttributes(styleResId, styleable.MaterialCalendarItem)
            val insetLeft = array.getDimensionPixelOffset(styleable.MaterialCalendarItem_android_insetLeft, 0)
            val insetTop = array.getDimensionPixelOffset(styleable.MaterialCalendarItem_android_insetTop, 0)
            val insetRight = array.getDimensionPixelOffset(styleable.MaterialCalendarItem_android_insetRight, 0)
            val insetBottom = array.getDimensionPixelOffset(styleable.MaterialCalendarItem_android_insetBottom, 0)
            // The four inset attributes default to 0 when the style does not set them.
            val rect = Rect(insetLeft, insetTop, insetRight, insetBottom)
            ThemeResources.getColorStateList(context, array, styleable.MaterialCalendarItem_itemFillColor)
            ThemeResources.getColorStateList(context, array, styleable.MaterialCalendarItem_itemTextColor)
            ThemeResources.getColorStateList(context, array, styleable.MaterialCalendarItem_itemStrokeColor)
            array.getDimensionPixelSize(styleable.MaterialCalendarItem_itemStrokeWidth, 0)
            ShapeModels.builder(context, array.getResourceId(styleable.MaterialCalendarItem_itemShapeAppearance, 0), array.getResourceId(styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build()
            // All reads from the TypedArray happen before this call, because a recycled TypedArray
            // must not be read again.
            array.recycle()
            // The returned instance always has type 9, whatever style is read.
            val normalDate = ChatUtils(9)
            e.d(rect.left)
            e.d(rect.top)
            e.d(rect.right)
            e.d(rect.bottom)
            return normalDate
        }
    }

    /**
     * These five handlers are empty and do nothing whatever the type.
     */
    private fun onAction1(i: Int, str: String?) {}
    private fun onAction2(i: Int, str: String?) {}
    private fun onAction3(i: Int, str: String?) {}
    private fun onAction4(i: Int, str: String?) {}
    private fun onAction5(i: Int, str: String?) {}

    override fun onEvent(i: Int, str: String) {}

    /**
     * convert returns its input unchanged.
     */
    override fun convert(value: Long): Long = value

    /**
     * Only types 4, 10 and 19 transform the value; every other type returns the input unchanged.
     */
    override fun apply_2(o: Any?): Any? {
        when (type) {
            4 -> {
                // In the type 4 branch, a null input returns null. java.sql.Date is checked before
                // java.util.Date because it is a subclass, so it is returned as is rather than
                // copied.
                var normalDate: SqlDate? = null
                if (o != null) {
                    if (o is SqlDate) {
                        normalDate = o
                    } else if (o is java.util.Date) {
                        normalDate = SqlDate(o.time)
                    } else if (o is Calendar) {
                        normalDate = SqlDate(o.timeInMillis)
                    } else {
                        // A plain Number is truncated by toLong, so 1.9 becomes 1. Any other type
                        // that is not a String, such as Boolean, gets 0 here and is rejected by
                        // the check below.
                        var millis = if (o is BigDecimal) s_2.c0(o) else if (o is Number) o.toLong() else 0L
                        if (o is String) {
                            val empty = o.isEmpty()
                            // An empty string, "null" or "NULL" gives null instead of an error.
                            // Other casings such as "Null" fall through to parsing.
                            if (empty || "null" == o || "NULL" == o) {
                                return normalDate
                            }
                            // When the s_2.W check passes, the string is read as a long. Otherwise
                            // DateLexer must scan a date, or a JSONException is thrown.
                            millis = if (s_2.W(o)) {
                                o.toLong()
                            } else {
                                val instance = DateLexer(o)
                                if (!instance.scanDate(false)) {
                                    throw JSONException(Preconditions.zzc.b("").plus(o))
                                }
                                instance.calendar.time.time
                            }
                        }
                        // Zero and negative millis are rejected, so the epoch itself and any
                        // pre-1970 instant throw JSONException.
                        if (millis <= 0) {
                            throw JSONException(android.support.v4.media.session.f_2.y(o, Preconditions.zzc.b("")))
                        }
                        normalDate = SqlDate(millis)
                    }
                }
                return normalDate
            }
            10 -> {
                // In the type 10 branch, the result is true when the constructor has at least one
                // String parameter. An input that is not a Constructor throws ClassCastException.
                val parameterTypes = (o as Constructor<*>).parameterTypes
                return Arrays.asList(*parameterTypes).contains(String::class.java)
            }
            19 -> {
                // In the type 19 branch, the class must equal one of the three exactly, so
                // subclasses and null give false.
                val c: Class<*>? = o as Class<*>?
                return c == SqlDate::class.java || c == Time::class.java || c == Timestamp::class.java
            }
            else -> return o
        }
    }

    override fun onScrollChanged(view: NestedScrollView) {
    }

    override fun addListener(listener: LifecycleListener) {
        // The listener is started at once and is not stored, which is also why removeListener has
        // nothing to undo.
        listener.onStart()
    }

    override fun get(cameraId: Int, quality: Int): CamcorderProfile? {
        // This hands the call straight to the platform CamcorderProfile lookup for the given
        // camera and quality.
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun removeListener(listener: LifecycleListener) {}

    /**
     * The argument must be a MutableList, and a null argument throws at the cast.
     */
    override fun clearList(obj: Any?) {
        (obj as MutableList<*>).clear()
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    /**
     * For every type except 15, the response is only cast, so null passes but any
     * non-CommonResponse value throws ClassCastException.
     */
    override fun onSuccess(obj: Any?) {
        when (type) {
            13 -> obj as CommonResponse?
            14 -> obj as CommonResponse?
            15 -> {
                // In the type 15 branch, each sync entity becomes one WKRobot, and all of its
                // menus are flattened into one shared list for every robot.
                val list = obj as List<*>?
                val robots = ArrayList<WKRobot>()
                val robotMenus = ArrayList<WKRobotMenu>()
                // When the list check fails, both save calls below still run, with empty lists.
                if (CommonUtils.isNotEmptyList(list)) {
                    for (entity in list as List<WKSyncRobotEntity>) {
                        val wKRobot = WKRobot()
                        wKRobot.username = entity.username
                        wKRobot.placeholder = entity.placeholder
                        wKRobot.inlineOn = entity.inline_on
                        wKRobot.robotID = entity.robot_id
                        wKRobot.status = entity.status
                        wKRobot.version = entity.version
                        wKRobot.updatedAT = entity.updated_at
                        wKRobot.createdAT = entity.created_at
                        robots.add(wKRobot)
                        if (CommonUtils.isNotEmptyList(entity.menus)) {
                            for (entity2 in entity.menus) {
                                val wKRobotMenu = WKRobotMenu()
                                wKRobotMenu.cmd = entity2.cmd
                                wKRobotMenu.type = entity2.type
                                wKRobotMenu.remark = entity2.remark
                                wKRobotMenu.robotID = entity2.robot_id
                                wKRobotMenu.createdAT = entity2.created_at
                                wKRobotMenu.updatedAT = entity2.updated_at
                                robotMenus.add(wKRobotMenu)
                            }
                        }
                    }
                }
                // The menus are saved before the robots, in that fixed order.
                WKIM.getInstance().robotManager.saveOrUpdateRobotMenus(robotMenus)
                WKIM.getInstance().robotManager.saveOrUpdateRobots(robots)
            }
            18 -> obj as CommonResponse?
            else -> obj as CommonResponse?
        }
    }

    // Splits the permissions into request groups, locks the screen orientation and starts the first group.
    fun requestPermissions(activity: Activity, list: ArrayList<*>, menu: androidx.appcompat.view.menu.e, mediaHelper: MediaHelper, chatPanel: ChatPanel) {
        // These are the defaults. Each one is switched to its reverse variant only if the activity
        // is found to be reversed.
        var landscape = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        var portrait = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // An empty list returns at once without calling finish or locking the orientation.
        val requester = PermissionRequester(activity, list, menu, this, mediaHelper, chatPanel)
        if (!list.isEmpty()) {
            val groups = ArrayList<Any?>(list.size)
            val seen = ArrayList<Any?>(list.size)
            var index = 0
            while (index < list.size) {
                val permission: PermissionItem = list[index] as PermissionItem
                // seen holds every permission already handled, including ones pulled in by an
                // earlier group scan, so none is grouped twice.
                if (!StringUtils.containsPermission(seen, permission)) {
                    seen.add(permission)
                    // Permissions the activity does not support, or that are already granted, are
                    // skipped.
                    if (permission.isSupportRequestPermission(activity) && !permission.isGrantedPermission(activity)) {
                        // Each special permission is requested alone, in its own one-item group.
                        if (permission.getPermissionType() == PermissionType.SPECIAL) {
                            groups.add(StringUtils.asArrayList(arrayOf<PermissionItem>(permission)))
                        } else {
                            val permissionGroup = permission.getPermissionGroup()
                            if (TextUtils.isEmpty(permissionGroup)) {
                                groups.add(StringUtils.asArrayList(arrayOf<PermissionItem>(permission)))
                            } else {
                                var sameGroup: ArrayList<PermissionItem>? = null
                                // The scan starts at the current index, so the permission itself
                                // is included, and only later entries are gathered. For example,
                                // [CAMERA(cam), FINE(loc), COARSE(loc)] yields [[CAMERA], [FINE,
                                // COARSE]], and COARSE is later skipped as already seen.
                                var j = index
                                while (j < list.size) {
                                    val other: PermissionItem = list[j] as PermissionItem
                                    if (StringUtils.isEqual(other.getPermissionGroup(), permissionGroup)
                                        && other.isSupportRequestPermission(activity)
                                        && !other.isGrantedPermission(activity)) {
                                        if (sameGroup == null) {
                                            sameGroup = ArrayList<PermissionItem>()
                                        }
                                        sameGroup.add(other)
                                        if (!StringUtils.containsPermission(seen, other)) {
                                            seen.add(other)
                                        }
                                    }
                                    j += 1
                                }
                                // A group that StringUtils.shouldSkipGroup rejects is dropped
                                // entirely, together with any background permission in it.
                                if (sameGroup != null && !sameGroup.isEmpty() && !StringUtils.shouldSkipGroup(activity, sameGroup)) {
                                    var background: ArrayList<PermissionItem>? = null
                                    val iterator = sameGroup.iterator()
                                    while (iterator.hasNext()) {
                                        val next = iterator.next()
                                        // Only the first background permission is split out. Its
                                        // group is added after the foreground group, so it is
                                        // requested later.
                                        if (next.isBackgroundPermission(activity)) {
                                            iterator.remove()
                                            background = ArrayList<PermissionItem>()
                                            background.add(next)
                                            break
                                        }
                                    }
                                    if (!sameGroup.isEmpty()) {
                                        groups.add(sameGroup)
                                    }
                                    if (background != null && !background.isEmpty()) {
                                        groups.add(background)
                                    }
                                }
                            }
                        }
                    }
                }
                index += 1
            }
            // When nothing is left to ask for, the requester is finished at once.
            if (groups.isEmpty()) {
                requester.finish()
                return
            }
            val iterator = groups.iterator()
            var permissions: List<*>? = null
            // This takes the first non-empty group. The iterator, now past that group, is passed
            // on with the request so the remaining groups stay in order.
            while (iterator.hasNext() && (permissions == null || permissions.isEmpty())) {
                permissions = iterator.next() as List<*>
            }
            if (permissions != null && !permissions.isEmpty()) {
                val targetActivity = requester.activity as Activity
                val targetMenu = requester.menu as androidx.appcompat.view.menu.e
                val targetHelper = requester.mediaHelper as MediaHelper
                synchronized(OrientationLock::class.java) {
                    // The orientation is locked only if the activity has not set one, so an
                    // explicit orientation is never overridden. Square or undefined configurations
                    // leave it unchanged.
                    if (targetActivity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                        // Setting requestedOrientation can throw IllegalStateException. The
                        // exception is only printed, and the request still goes ahead without a
                        // lock.
                        try {
                            val orientation: Int = targetActivity.resources.configuration.orientation
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                if (OrientationLock.isActivityReverse(targetActivity)) {
                                    portrait = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                                }
                                targetActivity.requestedOrientation = portrait
                                // The locked value is recorded under the activity's hashCode in
                                // OrientationLock.lockedOrientations.
                                OrientationLock.lockedOrientations.put(targetActivity.hashCode(), portrait)
                            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                if (OrientationLock.isActivityReverse(targetActivity)) {
                                    landscape = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                                }
                                targetActivity.requestedOrientation = landscape
                                OrientationLock.lockedOrientations.put(targetActivity.hashCode(), landscape)
                            }
                        } catch (exception: IllegalStateException) {
                            exception.printStackTrace()
                        }
                    }
                }
                // Only the first group is requested here. The remaining groups are left on the
                // iterator passed along with it.
                PermissionRequester.request(targetActivity, permissions, targetMenu, targetHelper,
                    com.dianping.logan.h_2(requester, iterator, targetActivity, targetMenu, targetHelper, 1))
                return
            }
            // This runs only if no group had any permissions.
            requester.finish()
        }
    }
}
