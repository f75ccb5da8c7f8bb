/*
 * Bundles many unrelated callbacks into one class, whose `kind` picks a branch and whose `target`
 * holds the object each branch casts to. Network results reach onSuccess and onFailure and are
 * forwarded, per kind, to a listener or an activity. Member-search and member-removal events reset
 * paging or toggle selection in one of three group-member screens. Other methods act as an
 * extended floating button size strategy, a window-insets handler for a scrim layout, a typeface
 * callback, a navigation menu callback and a JSON response converter. A further group estimates QR
 * module size and finds an alignment pattern on a BitGrid held in target: sizeOfBlackWhiteBlackRun
 * feeds sizeOfBlackWhiteBlackRunBothWays, which feeds calculateModuleSize; no method checks
 * target's type, so a mismatched target makes the cast throw.
 */
package com.google.android.material.internal

import groupmember.MemberAdapter
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.util.`Preconditions$zzc`
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.s2_2
import holders.ObjectPair
import base.ResultListener
import binding.ChooseMembersBinding
import app.net.RequestCallback
import app.ui.binding.ActDeleteMemberBinding
import app.net.ResultCallback
import com.alibaba.fastjson.JSON
import com.chat.base.config.AppConfig
import com.chat.base.glide.ChooseResult
import com.chat.base.net.entity.CommonResponse
import com.chat.login.entity.ThirdAuthCode
import com.chat.login.entity.VerfiCodeResult
import com.chat.login.ui.PerfectUserInfoActivity
import com.chat.login.ui.ThirdLoginActivity
import com.chat.redenvelop.PayPwdActivity
import com.chat.velmetix.R
import com.chat.velmetix.SingleSendActivity
import com.chat.uikit.TabActivity
import com.chat.uikit.group.ChooseVideoCallMembersActivity
import com.chat.uikit.group.DeleteGroupMemberActivity
import com.chat.uikit.group.GroupMemberEntity
import com.chat.uikit.group.TransferOwnerActivity
import com.chat.uikit.group.WKAllMembersActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.navigation.NavigationBarView
import com.google.common.base.q_2
import com.google.common.cache.u_2
import com.google.zxing.NotFoundException
import com.google.zxing.qrcode.detector.AlignmentPattern
import com.google.zxing.qrcode.detector.FinderPattern
import db.Observer2
import fab.FabSize
import font.FontCallback
import grid.BitGrid
import groupapi.OperationCallback
import insets.InsetValues
import listener.ClickListener
import login.CodeResultListener
import login.LoginModels
import chat.contacts.SelectedUserListener
import net.ResponseCallback
import net.Uploader
import okhttp3.ResponseBody
import retrofit2.Converter
import tab.TabSelectedListener
import util.ListUtils
import util.Toasts
import wallet.StatusCallback
import wallet.StatusListener
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import kotlin.math.abs

// Shared callback object: `kind` selects which behaviour runs and what `target` holds.
class c_2 : ClickListener,
    OnApplyWindowInsetsListener,
    MenuBuilder.Callback,
    q_2,
    Converter<ResponseBody, Any>,
    ResultCallback,
    SelectedUserListener,
    FontCallback,
    Observer2,
    FabSize,
    RequestCallback {

    /**
     * Branch selector read by onFailure, onSuccess, onUserSelected and onUserRemoved; they name
     * kinds 7–12, 24–28, 13 and 14, and send any other value to their default branch, which
     * onUserRemoved treats as doing nothing.
     */
    @JvmField
    val kind: Int

    /**
     * Object every method casts before use; its required type depends on the method and, in the
     * dispatching methods, on kind.
     */
    @JvmField
    var target: Any? = null

    /** The button, as the extended-button size strategies read it. */
    @JvmField
    var b: Any? = null

    /**
     * Leaves target null, so such an instance can only use methods that never cast target, such as
     * createLayoutParams.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the same object in target and b, so size-strategy code reading b sees the button that
     * getAvailableWidth and the padding getters cast from target.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.b = target
    }

    /** The available width of the wrapped size strategy. */
    fun b(): Int = getAvailableWidth()

    /**
     * Fixes kind to 6 and stores the Type that convert hands to fastjson, so the converter yields
     * objects of that type.
     */
    constructor(type: Type) {
        this.kind = 6
        this.target = type
    }

    private fun logUnused(method: String) {
    }

    /**
     * Forwards a failed request per kind, mostly passing code and message straight to the listener
     * in target; kinds 7 and 9, and kinds 25 and 26, have identical branches, and any kind without
     * its own branch treats target as a ResponseCallback.
     */
    override fun onFailure(code: Int, msg: String?) {
        when (kind) {
            7 -> (target as ResultListener).onResult(code, msg)
            8 -> {
                val holder = target as ObjectPair
                val extra = holder.second as String
                // Uses the same entry point as onSuccess kind 8, which passes 200 and the auth
                // code; here it passes the server code, the message and an empty auth code, and
                // target must be an ObjectPair holding the activity first and a String second.
                ThirdLoginActivity.tes(holder.first as ThirdLoginActivity, extra, code, msg, "")
            }
            9 -> (target as ResultListener).onResult(code, msg)
            // A failure reports 0 in the slot where onSuccess passes the exist flag.
            10 -> (target as CodeResultListener).onCodeResult(code, 0, msg)
            11 -> (target as CodeResultListener).onResult(code, msg)
            // target must be an a_2 whose b field is a b_2; the result goes to that b_2, not to
            // target itself.
            12 -> ((target as top.zibin.luban.io.a_2).b as com.lxj.easyadapter.b_2).onResult(code, msg)
            24 -> {
                // Shows the message as a toast, then calls d() on the error popup; unlike the
                // success branch, the activity stays open.
                Toasts.instance.showToast(msg)
                SingleSendActivity.getErrorPopup(target as SingleSendActivity).d()
            }
            25 -> (target as StatusCallback).onResult(code, msg)
            26 -> (target as StatusCallback).onResult(code, msg)
            27 -> (target as StatusListener).onResult(code, msg)
            28 -> (target as OperationCallback).onResult(code, msg)
            else -> (target as ResponseCallback).onResult(code, msg)
        }
    }

    /**
     * Moves WKAllMembersActivity to the next page before reloading, whereas onRetry resets it to
     * page 1.
     */
    override fun incrementPage() {
        val activity = target as WKAllMembersActivity
        activity.page++
        activity.loadMembers()
    }

    /**
     * Passes input to m on the b of the u_2 in target and returns input unchanged, so callers see
     * an identity function with that side effect.
     */
    override fun apply_2(input: Any?): Any? {
        (target as u_2).b.m(input)
        return input
    }

    override fun getAvailableWidth(): Int {
        val fab = target as ExtendedFloatingActionButton
        // Trace: measuredWidth 200, collapsed padding 16, x 10 and y 10 give 200 − 32 + 10 + 10 =
        // 188.
        return fab.measuredWidth - fab.getCollapsedPadding() * 2 + fab.x + fab.y
    }

    /**
     * Restarts a keyword search: kind 13 uses ChooseVideoCallMembersActivity, 14 uses
     * DeleteGroupMemberActivity, and any other kind uses TransferOwnerActivity; each branch resets
     * page to 1 and stores the keyword before calling loadMembers.
     */
    override fun onUserSelected(keyword: String?) {
        when (kind) {
            13 -> {
                val activity = target as ChooseVideoCallMembersActivity
                activity.page = 1
                activity.searchKey = keyword
                (ChooseVideoCallMembersActivity.getBinding(activity) as ChooseMembersBinding).refreshLayout.r(true)
                activity.loadMembers()
            }
            14 -> {
                val activity = target as DeleteGroupMemberActivity
                activity.page = 1
                activity.searchKey = keyword
                val adapter = activity.adapter
                // The adapter gets the keyword and all current rows are rebound, so rows already
                // shown are redrawn with it before the reload; an empty list gives a zero-length
                // range.
                adapter.searchKey = keyword
                adapter.notifyItemRangeChanged(0, adapter.data.size)
                (DeleteGroupMemberActivity.getBinding(activity) as ActDeleteMemberBinding).refreshLayout.r(true)
                activity.loadMembers()
            }
            else -> {
                val activity = target as TransferOwnerActivity
                activity.page = 1
                activity.searchKey = keyword
                val adapter = activity.adapter
                adapter.searchKey = keyword
                adapter.notifyItemRangeChanged(0, adapter.data.size)
                (TransferOwnerActivity.getBinding(activity) as ActDeleteMemberBinding).refreshLayout.r(true)
                activity.loadMembers()
            }
        }
    }

    /**
     * Uses only the first chosen image; when ListUtils.isNotEmpty rejects the list nothing happens
     * and avatarPath keeps its value.
     */
    override fun onImagesChosen(images: ArrayList<*>?) {
        if (ListUtils.isNotEmpty(images)) {
            // Elements must be ChooseResult instances.
            val imgPath = (images!![0] as ChooseResult).path
            val activity = target as PerfectUserInfoActivity
            // The path is stored on the activity first, and the upload reads it back from
            // activity.avatarPath.
            activity.avatarPath = imgPath
            val userInfo = AppConfig.getUserInfo()
            val loginModel = LoginModels.instance
            val avatarPath = activity.avatarPath
            val uid = userInfo.uid
            val callback = com.lxj.easyadapter.b_2(this, 19)
            // Joins AppConfig.basePath, the user key and the current time in milliseconds, with
            // the values `Preconditions$zzc`.b returns between them, so the same user's uploads at
            // different milliseconds get different keys.
            val uploadKey = AppConfig.basePath + `Preconditions$zzc`.b("") + AppConfig.getUserKey() +
                    `Preconditions$zzc`.b("") + System.currentTimeMillis()
            // The path is passed twice with -1 between, and the last argument bundles LoginModels,
            // the uid and a b_2 built from this and 19.
            Uploader.instance.upload(
                uploadKey, avatarPath, "avatar", -1, avatarPath,
                top.zibin.luban.io.a_2(loginModel, uid, callback)
            )
        }
    }

    override fun getExtendedPaddingBottom(): Int {
        return (target as ExtendedFloatingActionButton).y
    }

    /**
     * Copies four inset values into the layout's rect field b, created on first use, in Rect.set's
     * left, top, right, bottom order, then passes the insets to e.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: s2_2): s2_2 {
        val sv = target as ScrimInsetsFrameLayout
        if (sv.b == null) {
            sv.b = Rect()
        }
        sv.b.set(
            windowInsets.b(),
            windowInsets.d(),
            windowInsets.c(),
            windowInsets.a()
        )
        sv.e(windowInsets)
        val impl = windowInsets.a
        // The layout skips drawing when j() equals InsetValues.EMPTY or its a field is null;
        // postInvalidateOnAnimation then asks for a redraw on the next animation frame.
        sv.setWillNotDraw(impl.j() == InsetValues.EMPTY || sv.a == null)
        sv.postInvalidateOnAnimation()
        // Returns c() of the insets' a, not windowInsets itself.
        return impl.c()
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any? {
        // use closes the body even when parsing throws; the whole body is read as one string and
        // parsed with the Type from target, so only the Type constructor yields a usable
        // converter.
        return value.use { JSON.parseObject<Any>(it.string(), target as Type) }
    }

    /**
     * Each both-ways run is divided by 7, and a NaN estimate is dropped: 70 and NaN give 10, while
     * 70 and 84 give 154 / 14 = 11; if both are NaN the result is NaN.
     */
    fun calculateModuleSize(
        pattern: FinderPattern,
        otherPattern: FinderPattern
    ): Float {
        val fromX = pattern.x.toInt()
        val fromY = pattern.y.toInt()
        val toX = otherPattern.x.toInt()
        val toY = otherPattern.y.toInt()
        val moduleSizeEst1 = sizeOfBlackWhiteBlackRunBothWays(fromX, fromY, toX, toY)
        // Measures again from otherPattern's centre toward pattern's, so the two estimates start
        // from opposite ends.
        val moduleSizeEst2 = sizeOfBlackWhiteBlackRunBothWays(otherPattern.x.toInt(), toY, pattern.x.toInt(), fromY)
        if (moduleSizeEst1.isNaN()) {
            return moduleSizeEst2 / 7.0f
        }
        if (moduleSizeEst2.isNaN()) {
            return moduleSizeEst1 / 7.0f
        }
        // Take the average
        return (moduleSizeEst1 + moduleSizeEst2) / 14.0f
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    /**
     * Calls i(false) on the d_2 in target only when m(typeface) returns true.
     */
    override fun applyTypeface(typeface: Typeface?) {
        val textDrawable = target as d_2
        if (textDrawable.m(typeface)) {
            textDrawable.i(false)
        }
    }

    /**
     * Starts over from page 1 and reloads.
     */
    override fun onRetry() {
        val activity = target as WKAllMembersActivity
        activity.page = 1
        activity.loadMembers()
    }

    /**
     * Searches a window around the estimated centre, clipped to the BitGrid, and returns the first
     * candidate b confirms, else the first entry of b's list, else throws; factor 4 and module 2.5
     * give allowance 10, and with estAlignmentX 5 and width 100, leftX is 0 and searchWidth is
     * min(99, 15) − 0 = 15, above the minimum 7.5.
     */
    @Throws(NotFoundException::class)
    fun findAlignmentInRegion(
        overallEstModuleSize: Float,
        allowanceFactor: Float,
        estAlignmentX: Int,
        estAlignmentY: Int
    ): AlignmentPattern {
        // Look for an alignment pattern (3 modules in size) around where it
        // should be
        val allowance = (allowanceFactor * overallEstModuleSize).toInt()
        val leftX = Math.max(0, estAlignmentX - allowance)
        val bits = target as BitGrid
        val searchWidth = Math.min(bits.width - 1, estAlignmentX + allowance) - leftX
        val minSize = 3.0f * overallEstModuleSize
        // A window narrower than three module sizes cannot hold the pattern, so the search fails
        // before scanning.
        if (searchWidth < minSize) {
            throw NotFoundException.getNotFoundInstance()
        }

        val topY = Math.max(0, estAlignmentY - allowance)
        val searchHeight = Math.min(bits.height - 1, estAlignmentY + allowance) - topY
        if (searchHeight < minSize) {
            throw NotFoundException.getNotFoundInstance()
        }

        // The scan bounds come from this b_2: columns from c up to c + e, and f rows around d +
        // f/2.
        val alignmentFinder = com.google.zxing.qrcode.detector.b_2(
            target as BitGrid, leftX, topY, searchWidth, searchHeight, overallEstModuleSize
        )

        val startX = alignmentFinder.c
        val maxJ = alignmentFinder.e + startX
        val height = alignmentFinder.f
        val middleI = height / 2 + alignmentFinder.d
        val stateCount = IntArray(3)

        for (iGen in 0 until height) {
            // Search from the middle outwards, alternating above and below
            val i = (if (iGen and 0x01 == 0) (iGen + 1) / 2 else -((iGen + 1) / 2)) + middleI
            // Counts restart on each row; slots 0, 1 and 2 hold the white, black and white run
            // lengths, and slot 0 stays 0 until the first shift.
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            var j = startX
            // Burn off leading white pixels before anything else; if we start in the middle of
            // a white run, it doesn't make sense to count its length, since we don't know if the
            // white run continued to the left of the start point
            while (j < maxJ && !alignmentFinder.a.get(j, i)) {
                j++
            }
            var currentState = 0
            while (j < maxJ) {
                if (alignmentFinder.a.get(j, i)) {
                    // Black pixel
                    if (currentState == 1) {
                        // Counting black pixels
                        stateCount[1]++
                    } else {
                        // Counting white pixels
                        if (currentState == 2) {
                            // A winner?
                            if (alignmentFinder.a(stateCount)) {
                                // Yes
                                val confirmed = alignmentFinder.b(i, j, stateCount)
                                if (confirmed != null) {
                                    return confirmed
                                }
                            }
                            // The trailing white run becomes the leading one and this black pixel
                            // starts a new black run: B B W B gives [0, 2, 1] at the fourth pixel
                            // and, if rejected, [1, 1, 0] in state 1.
                            stateCount[0] = stateCount[2]
                            stateCount[1] = 1
                            stateCount[2] = 0
                            currentState = 1
                        } else {
                            // From state 0, a black pixel moves to state 1 and is counted there.
                            stateCount[++currentState]++
                        }
                    }
                } else {
                    // White pixel
                    if (currentState == 1) {
                        // Counting black pixels
                        currentState++
                    }
                    // White is counted in state 0 or 2; a white pixel that ends a black run moves
                    // the state to 2 first.
                    stateCount[currentState]++
                }
                j++
            }
            // Checks again with maxJ as the end column, so a final white run that touches the
            // window's right edge still counts.
            if (alignmentFinder.a(stateCount)) {
                val confirmed = alignmentFinder.b(i, maxJ, stateCount)
                if (confirmed != null) {
                    return confirmed
                }
            }
        }

        // Nothing confirmed; fall back to the first possible center found, if any
        val possibleCenters = alignmentFinder.b
        if (possibleCenters.isEmpty()) {
            throw NotFoundException.getNotFoundInstance()
        }
        return possibleCenters.get(0) as AlignmentPattern
    }

    /**
     * Walks a line over target's BitGrid and returns k of the point of the third colour change and
     * the start point, or NaN if the line ends before state 2.
     */
    fun sizeOfBlackWhiteBlackRun(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        // Mild variant of Bresenham's algorithm
        val steep = abs(toY - fromY) > abs(toX - fromX)
        val x1 = if (steep) fromY else fromX
        val y1 = if (steep) fromX else fromY
        val x2 = if (steep) toY else toX
        val y2 = if (steep) toX else toY

        val dx = abs(x2 - x1)
        val dy = abs(y2 - y1)
        // For that example dx is 10 and dy is 2; error starts at −5 and climbs to −3, −1 and 1, so
        // y steps once on the third move and error drops to −9.
        var error = -dx / 2
        val xstep = if (x1 < x2) 1 else -1
        val ystep = if (y1 < y2) 1 else -1

        // In black pixels, looking for white, first or second time.
        var state = 0
        // Loop up until x == x2, but not beyond
        val xLimit = x2 + xstep
        var x = x1
        var y = y1

        while (x != xLimit) {
            val real_x = if (steep) y else x
            val real_y = if (steep) x else y

            // Does current pixel mean we have moved white to black or vice versa?
            // Scanning black in state 0,2 and white in state 1, so if we find the wrong
            // color, advance to next state or end if we are in state 2 already
            val isWhitePixel = (state == 1)
            val pixelIsWhite = (target as BitGrid).get(real_x, real_y)
            // The state advances when get() equals (state == 1): in states 0 and 2 on a pixel
            // where get is false, in state 1 on one where it is true.
            if (isWhitePixel == pixelIsWhite) {
                if (state == 2) {
                    // When steep, x, y, x1 and y1 are in transposed coordinates here.
                    return com.bumptech.glide.c_2.k(x, y, x1, y1)
                }
                state++
            }

            error += dy
            if (error > 0) {
                // Once y has reached y2, the walk stops instead of stepping past the end on the
                // minor axis.
                if (y == y2) {
                    break
                }
                y += ystep
                error -= dx
            }
            x += xstep
        }

        // Found black-white-black; give the benefit of the doubt that the next pixel outside the image
        // is "white" so this last point at (toX+xStep,toY) is the right ending.
        if (state == 2) {
            // Uses xLimit and y2 as the end point, also transposed when steep.
            return com.bumptech.glide.c_2.k(xLimit, y2, x1, y1)
        }
        // else we didn't find even black-white-black; no estimate is really possible
        return Float.NaN
    }

    /**
     * Kind 13 flips checked on the first row whose memberUID matches uid ignoring case, and only
     * if isCanCheck is 1; kind 14 removes uid from selectedUids and clears checked on the first
     * exact match; other kinds do nothing.
     */
    override fun onUserRemoved(uid: String?) {
        when (kind) {
            13 -> {
                val activity = target as ChooseVideoCallMembersActivity
                val size = activity.adapter.data.size
                for (i in 0 until size) {
                    val item = activity.adapter.data[i] as GroupMemberEntity
                    if (item.member.memberUID.equals(uid, ignoreCase = true) && item.isCanCheck == 1) {
                        // Flips rather than clears: 1 becomes 0, and any other value becomes 1.
                        item.checked = if (item.checked != 1) 1 else 0
                        val adapter = activity.adapter
                        adapter.notifyItemChanged(i, adapter.data[i])
                        break
                    }
                }
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one; rows change at once and the a_2 built with this and 2 runs 300 ms
                // later.
                Handler().postDelayed(com.lorvevan.wukongim.message.timer.a_2(this, 2), 300L)
            }
            14 -> {
                val activity = target as DeleteGroupMemberActivity
                activity.selectedUids.remove(uid)
                val size = activity.adapter.data.size
                for (i in 0 until size) {
                    val item = activity.adapter.data[i] as GroupMemberEntity
                    // Exact, case-sensitive match, unlike kind 13.
                    if (item.member.memberUID == uid) {
                        item.checked = 0
                        val adapter: MemberAdapter = activity.adapter
                        adapter.notifyItemChanged(i, adapter.data[i])
                        break
                    }
                }
                Handler().postDelayed(com.lorvevan.wukongim.message.timer.a_2(this, 3), 300L)
            }
            else -> return
        }
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Adds the run toward (toX, toY) to a run toward the mirror point clipped to the grid; NaN
     * from either walk makes the sum NaN, which calculateModuleSize handles.
     */
    fun sizeOfBlackWhiteBlackRunBothWays(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        var result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY)

        // Now count other way -- don't run off image though of course
        var scale = 1.0f
        // Mirror of toX through fromX: fromX 10 and toX 30 give −10.
        var otherToX = fromX - (toX - fromX)
        val bits = target as BitGrid

        if (otherToX < 0) {
            // Clipping at column 0 scales the y offset by the fraction kept: 10 / 20 = 0.5, so
            // fromY 50 and toY 70 give otherToY 50 − 20 × 0.5 = 40.
            scale = fromX.toFloat() / (fromX - otherToX)
            otherToX = 0
        } else if (otherToX >= bits.width) {
            scale = (bits.width - 1 - fromX).toFloat() / (otherToX - fromX)
            otherToX = bits.width - 1
        }

        var otherToY = (fromY - (toY - fromY) * scale).toInt()

        // A y clip then shrinks the x offset by its own fraction; in the example, 40 lies inside
        // the grid, so scale stays 1 and otherToX stays 0.
        scale = 1.0f
        if (otherToY < 0) {
            scale = fromY.toFloat() / (fromY - otherToY)
            otherToY = 0
        } else if (otherToY >= bits.height) {
            scale = (bits.height - 1 - fromY).toFloat() / (otherToY - fromY)
            otherToY = bits.height - 1
        }

        otherToX = (fromX + (otherToX - fromX) * scale).toInt()

        result += sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY)

        // Middle pixel is double-counted this way; subtract 1
        return result - 1.0f
    }

    /**
     * Returns false when e_3 is null, and otherwise the opposite of TabActivity.onTabItemSelected
     * for the listener's activity.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val listener = (target as NavigationBarView).e_3
        return listener != null && !TabActivity.onTabItemSelected((listener as TabSelectedListener).activity, item)
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    /**
     * Only code 200 counts as success for the PayPwdActivity in target: it marks password_new_set,
     * saves the user info, shows tip type 1 with the success text and finishes; any other code
     * shows tip type 2 with msg and keeps the screen open.
     */
    override fun onResult(code: Int, msg: String?) {
        if (code == 200) {
            val userInfo = AppConfig.getUserInfo()
            userInfo.password_new_set = true
            AppConfig.saveUserInfo(userInfo)
            val toasts = Toasts.instance
            val successText = R.string.common_oper_success
            val activity = target as PayPwdActivity
            toasts.showTip(1, activity.getString(successText))
            activity.finish()
        } else {
            Toasts.instance.showTip(2, msg)
        }
    }

    /**
     * For most kinds, response must be a CommonResponse whose status and msg go to the same
     * listener as onFailure's branch; kinds 8 and 10 expect ThirdAuthCode and VerfiCodeResult, and
     * kind 24 ignores response.
     */
    override fun onSuccess(response: Any?) {
        when (kind) {
            7 -> {
                val item = response as CommonResponse
                (target as ResultListener).onResult(item.status, item.msg)
            }
            8 -> {
                val authcode = (response as ThirdAuthCode).authcode
                val holder = target as ObjectPair
                val extra = holder.second as String
                ThirdLoginActivity.tes(holder.first as ThirdLoginActivity, extra, 200, "", authcode)
            }
            9 -> {
                val item = response as CommonResponse
                (target as ResultListener).onResult(item.status, item.msg)
            }
            10 -> {
                val exist = (response as VerfiCodeResult).exist
                (target as CodeResultListener).onCodeResult(200, exist, "")
            }
            11 -> {
                val item = response as CommonResponse
                (target as CodeResultListener).onResult(item.status, item.msg)
            }
            12 -> {
                val item = response as CommonResponse
                ((target as top.zibin.luban.io.a_2).b as com.lxj.easyadapter.b_2).onResult(item.status, item.msg)
            }
            24 -> {
                val activity = target as SingleSendActivity
                // Calls d() on the send popup, then closes the activity.
                SingleSendActivity.getSendPopup(activity).d()
                activity.finish()
            }
            25 -> {
                val item = response as CommonResponse
                (target as StatusCallback).onResult(item.status, item.msg)
            }
            26 -> {
                val item = response as CommonResponse
                (target as StatusCallback).onResult(item.status, item.msg)
            }
            27 -> {
                val item = response as CommonResponse
                (target as StatusListener).onResult(item.status, item.msg)
            }
            28 -> {
                val item = response as CommonResponse
                (target as OperationCallback).onResult(item.status, item.msg)
            }
            else -> {
                val item = response as CommonResponse
                (target as ResponseCallback).onResult(item.status, item.msg)
            }
        }
    }

    override fun getExtendedPaddingTop(): Int {
        return (target as ExtendedFloatingActionButton).x
    }
}
