/*
 * Reacts to the layout passes of a window in one of two modes, and the public constructor used
 * fixes the mode. Both modes read the payload and state fields through casts chosen by the mode,
 * so the typed constructors are what keep those casts valid. In mode 1, slot 0 of an IntArray
 * remembers the last keyboard height, and work is done only when that height changes; the popup is
 * then told through posted runnables. In mode 0, each pass measures the screen, the content, the
 * bars and the panel offset, records them in a diagnostic logger, and derives the soft input
 * height for PanelSwitchLayout.f.
 */
package com.effective.android.panel.view

import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.util.Preconditions
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.impl.PartShadowPopupView
import device.PanelConfig
import app.net.dns.DnsResolverHelper
import display.WindowUtils
import keyboard.KeyboardState
import keyboard.KeyboardUtils
import app.chat.support.ChatHelper
import runnables.PopupRunnable

// Mode 0 logs the panel measurements of a window, mode 1 follows keyboard height changes for a popup.
class g_2 private constructor(
    val window: Window,
    val payload: Any?,
    val state: Any?,
    val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Stores the panel as payload and the config as state, the reverse of the parameter order,
     * which is what the casts in the mode 0 branch expect.
     */
    constructor(window: Window, panelConfig: PanelConfig, panel: PanelSwitchLayout) : this(window, panel, panelConfig, 0)

    /**
     * The array must be non-null with at least one slot, since slot 0 holds the last keyboard
     * height. The chat helper must be non-null and its target must be a BasePopupView, or the
     * casts in onGlobalLayout throw.
     */
    constructor(window: Window, payload: IntArray?, chat: ChatHelper?) : this(window, payload, chat, 1)

    override fun onGlobalLayout() {
        val mode = this.mode
        val info = this.payload
        val other = this.state
        val self = this.window
        // Any mode other than 0 takes the keyboard branch and returns before reaching the
        // measurement code.
        if (mode != 0) {
            val currentKeyboard = KeyboardUtils.getKeyboardHeight(self)
            val array = info as IntArray
            val lastKeyboard = array[0]
            // Equal heights mean nothing changed since the last pass, so nothing is posted even
            // though layout passes arrive often.
            if (lastKeyboard != currentKeyboard) {
                val chatHelper = other as ChatHelper
                val basePopupView = chatHelper.target as BasePopupView
                if (currentKeyboard != 0) {
                    // A PartShadowPopupView whose f equals PopupStatus.Showing is skipped here,
                    // but its height is still saved to slot 0 below, so the same height is not
                    // retried on later passes.
                    if (basePopupView !is PartShadowPopupView || basePopupView.f != PopupStatus.Showing) {
                        KeyboardState.keyboardHeight = currentKeyboard
                        basePopupView.post(PopupRunnable(basePopupView, 6))
                        basePopupView.h = true
                    }
                } else {
                    basePopupView.post(androidx.drawerlayout.widget.g_2(chatHelper, 25))
                    basePopupView.h = false
                }
                // Saving the new height makes it the baseline for the next pass; without this,
                // every later pass would post again. For example, heights 0 then 700 post once,
                // and further passes at 700 post nothing.
                array[0] = currentKeyboard
            }
            return
        }
        val _this = this.window
        val logInfo = DnsResolverHelper.createDiagnosticLogger()
        logInfo.add("", Preconditions.zzc.b(""))
        val attributes = _this.attributes
        val windowSoftInputMode = attributes.softInputMode
        logInfo.add("windowSoftInputMode", Integer.toString(windowSoftInputMode))
        val panelSwitchLayout = info as PanelSwitchLayout
        val visible = panelSwitchLayout.visibility == View.VISIBLE
        var countedNavigationBarHeight = 0
        logInfo.add("currentPanelSwitchLayoutVisible", visible.toString())
        if (panelSwitchLayout.visibility != View.VISIBLE) {
            logInfo.add("", Preconditions.zzc.b(""))
        }
        // getRealMetrics gives the full display height including the system bars, which is why the
        // status, navigation and offset heights are subtracted further down.
        val windowManager = _this.context.getSystemService("window") as WindowManager
        val metrics = DisplayMetrics()
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay.getRealMetrics(metrics)
        val screenHeight = metrics.heightPixels
        val contentHeight = WindowUtils.getContentHeight(_this)
        val config = other as PanelConfig
        val deviceInfo = config.getDeviceInfo(true)
        val navigationBarHeight = deviceInfo.navigationBarHeight
        // the navigation bar only counts toward the system height when it is shown and one of the flags is set
        if (config.navigationBarShown) {
            if (config.countNavigationBar || config.alwaysCountNavigationBar) {
                countedNavigationBarHeight = navigationBarHeight
            }
        }
        val panelOffsetHeight = PanelSwitchLayout.a(_this, config, panelSwitchLayout)
        val statusBarHeight = deviceInfo.statusBarHeight
        val systemHeight = statusBarHeight + countedNavigationBarHeight + panelOffsetHeight
        logInfo.add("screenHeight", Integer.toString(screenHeight))
        logInfo.add("contentHeight", Integer.toString(contentHeight))
        logInfo.add("isFullScreen", config.fullScreen.toString())
        logInfo.add("isNavigationBarShown", config.navigationBarShown.toString())
        logInfo.add("deviceStatusBarH", Integer.toString(statusBarHeight))
        logInfo.add("deviceNavigationBarH", Integer.toString(navigationBarHeight))
        // rootWindowInsets is available only from API 23, so older devices log no inset entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView: View = _this.decorView
            val windowInsets: WindowInsets = decorView.rootWindowInsets
            val prefix = Preconditions.zzc.b("")
            val sb = StringBuilder(prefix).append(windowInsets.getSystemWindowInsetTop())
            val separator = Preconditions.zzc.b("")
            sb.append(separator).append(windowInsets.getSystemWindowInsetLeft())
            val separator2 = Preconditions.zzc.b("")
            sb.append(separator2).append(windowInsets.getSystemWindowInsetRight())
            val separator3 = Preconditions.zzc.b("")
            sb.append(separator3).append(windowInsets.getSystemWindowInsetBottom()).append(')')
            val str = "systemInset"
            val systemInset = sb.toString()
            logInfo.add(str, systemInset)
            // Reuses the prefix and separators built for the system insets, but appends the stable
            // insets in the order left, top, right, bottom.
            val sb2 = StringBuilder(prefix).append(windowInsets.getStableInsetLeft()).append(separator).append(windowInsets.getStableInsetTop()).append(separator2).append(windowInsets.getStableInsetRight()).append(separator3).append(windowInsets.getStableInsetBottom()).append(')')
            val str2 = "inset"
            val stableInset = sb2.toString()
            logInfo.add(str2, stableInset)
        }
        val spliceCurrentSystemInfo = android.support.v4.media.session.f_2.H(statusBarHeight, Preconditions.zzc.b(""), countedNavigationBarHeight, Preconditions.zzc.b(""), Preconditions.zzc.b("")).append(panelOffsetHeight).toString()
        logInfo.add("currentSystemInfo", spliceCurrentSystemInfo)
        logInfo.add("currentSystemH", Integer.toString(systemHeight))
        panelSwitchLayout.A = config.navigationBarShown
        // Whatever the content area and the system parts leave uncovered is taken as the keyboard.
        // With screen 2400, content 1500, status 80, counted navigation 120 and offset 50, the
        // system height is 250 and softInputHeight is 650.
        val softInputHeight = screenHeight - contentHeight - systemHeight
        // Adding the offset back gives 700 in the example above, the height before the panel
        // offset is subtracted.
        val goodSoftInputHeight = softInputHeight + panelOffsetHeight
        // Logs the larger of the navigation bar height and the panel offset.
        logInfo.add("minLimitCloseKeyboardH", Integer.toString(if (navigationBarHeight > panelOffsetHeight) navigationBarHeight else panelOffsetHeight))
        logInfo.add("minLimitOpenKeyboardH", Integer.toString(PanelSwitchLayout.c(panelSwitchLayout)))
        logInfo.add("lastKeyboardH", Integer.toString(panelSwitchLayout.B))
        val msoftInputHeight = StringBuilder().append(Preconditions.zzc.b("")).append(softInputHeight).append(Preconditions.zzc.b("")).append(goodSoftInputHeight).append(Preconditions.zzc.b("")).append(panelSwitchLayout.j)
        logInfo.add("currentKeyboardInfo", msoftInputHeight.toString())
        // Runs only after every measurement has been logged, passing both keyboard heights and the
        // content height.
        PanelSwitchLayout.f(panelSwitchLayout, softInputHeight, goodSoftInputHeight, contentHeight)
        // The flush runs only after every add made in this pass.
        logInfo.flush(Preconditions.zzc.b(""))
    }
}
