/*
 * Runs one of many small deferred jobs on a target object, with taskKind choosing the job. The
 * caller must pass a target of the type that branch expects, or the cast in run throws
 * ClassCastException. Most branches cast the target and call one method on it. A few carry more
 * logic: the countdown decrement in case 7, the popup width sizing in case 14, the emoticon and
 * crash-handler startup in case 23 and the worker hand-off in runWorkerTask. Any taskKind other
 * than 0 to 28 goes to the analytics branch.
 */
package com.lorvevan.wukongim.message.timer

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.Xml
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.g0
import androidx.core.util.Preconditions
import androidx.viewpager.widget.e
import androidx.work.impl.u_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.ListenableWorker.Result.Failure as FailureResult
import app.utils.LevelLogger as LogcatWorkLogger
import workresult.RetryResult
import app.work.Logger as WorkLogger
import com.chat.base.ui.components.AnimatedTextView
import com.chat.login.ui.InputLoginAuthVerifCodeActivity
import com.chat.login.ui.WKLoginActivity
import com.chat.login.ui.WKRegisterActivity
import com.chat.uikit.group.ChooseVideoCallMembersActivity
import com.chat.uikit.group.DeleteGroupMemberActivity
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.internal.c_2
import com.tencent.qcloud.tuikit.tuicallkit.manager.feature.CallingBellFeature
import com.tencent.qcloud.tuikit.tuicallkit.manager.observer.CallEngineObserver
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.FloatWindowView
import com.tencent.qcloud.tuikit.tuicallkit.view.component.hint.CallHintView
import app.server.DeferredTask
import handlers.Callback
import constraints.ConstraintTrackers
import io.reactivex.rxjava3.android.MainThreadDisposable
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.regex.Pattern
import app.callback2.LayoutHelper
import helpers.WorkSpecEntry
import helpers.WorkSpecStore
import popup.ActionRunner
import popup.ChatMenuPopup
import popup.ChatPresenter
import popup.PopupDialog
import popup.PresenterHolder
import org.xml.sax.SAXException
import app.callbacks.CallbackRegistry
import registryaccess.RegistryAccess
import safe.imcaqfe2.xrb64ls6pt.TSApplication
import menu.MenuClickListener
import menu.MenuEntry
import app.callback.ActionDispatcher
import app.media.AnalyticsLogger
import app.media.CommonUtils
import app.media.DisplayUtils
import app.emoticon.AssetEntry
import app.emoticon.BitmapCache
import app.emoticon.EmoticonCatalogParser
import app.emoticon.EmoticonRegistry
import app.redenvelope.RedEnvelopeClaimCallback
import appcontext.AppContextHolder
import analytics.AnalyticsEventCollector
import bundle.MultiTypeHandler
import callbacks.CallbackOwner
import chatutil.ChatUtils
import countdown.CountdownTask
import delayed.DelayedAction
import delayed.DelayedCallback
import app.net.ResultCallback
import tracking.TrackingLog

/**
 * Both fields are vals, so one instance repeats the same job with the same target every time run
 * is called.
 */
class DeferredActionRunner(val target: Any?, val taskKind: Int) :
    Runnable {
    override fun run() {
        // Dispatches only on taskKind and never checks the target first, so a mismatched pair
        // fails at the cast instead of being skipped.
        when (this.taskKind) {
            0 -> {
                NetworkChecker.a(this.target as NetworkChecker)
            }

            1 -> {
                (this.target as ChooseVideoCallMembersActivity).finish()
            }

            2 -> {
                // Here the target is a c_2 whose own target field must be a
                // ChooseVideoCallMembersActivity; case 3 uses the same shape for
                // DeleteGroupMemberActivity.
                val holder: c_2 = this.target as c_2
                (holder.target as ChooseVideoCallMembersActivity).refreshList()
            }

            3 -> {
                val holder: c_2 = this.target as c_2
                (holder.target as DeleteGroupMemberActivity).refreshList()
            }

            // setResult must come before finish for RESULT_OK to reach the activity that started
            // this screen.
            4 -> {
                (this.target as InputLoginAuthVerifCodeActivity).setResult(Activity.RESULT_OK)
                (this.target as InputLoginAuthVerifCodeActivity).finish()
            }

            5 -> {
                val callbackList: ArrayList<MenuEntry<*>>?
                val registry: CallbackRegistry =
                    RegistryAccess.registry
                // Fetches the entries registered under login_menus for the activity's application;
                // a null or empty list skips the loop, and the activity still finishes.
                callbackList = registry.getList(
                    (this.target as WKLoginActivity).application,
                    "login_menus"
                )
                if (CommonUtils.isNotEmptyList(callbackList)) {
                    // Entries whose clickListener is null are skipped, and the others run in list
                    // order before finish.
                    for (k in callbackList!!) {
                        val method: MenuClickListener? =
                            k.clickListener as MenuClickListener?
                        if (method != null) {
                            method.onClick()
                        }
                    }
                }
                (this.target as WKLoginActivity).finish()
            }

            // Same steps as case 5, but the login_menus listeners run before WKRegisterActivity
            // finishes.
            6 -> {
                val callbackList: ArrayList<MenuEntry<*>>?
                val registry: CallbackRegistry =
                    RegistryAccess.registry
                callbackList = registry.getList(
                    (this.target as WKRegisterActivity).application,
                    "login_menus"
                )
                if (CommonUtils.isNotEmptyList(callbackList)) {
                    for (k in callbackList!!) {
                        val method: MenuClickListener? =
                            k.clickListener as MenuClickListener?
                        if (method != null) {
                            method.onClick()
                        }
                    }
                }
                (this.target as WKRegisterActivity).finish()
            }

            7 -> {
                val latchHelper: CountdownTask = this.target as CountdownTask
                // Holding lock makes the finished check and the decrement one step, so two
                // concurrent runs cannot read the same remaining value.
                synchronized(latchHelper.lock) {
                    if (!latchHelper.finished) {
                        // Each run subtracts one. With remaining 2, the first run leaves 1 and
                        // does nothing, and the second reaches 0 and calls complete. A run that
                        // finds 0 while finished is still false reaches -1 and calls fail with
                        // IllegalStateException.
                        val j: Long = latchHelper.remaining - 1
                        latchHelper.remaining = j
                        if (j <= 0) {
                            if (j < 0) {
                                latchHelper.fail(IllegalStateException())
                            } else {
                                latchHelper.complete()
                            }
                        }
                    }
                }
            }

            8 -> {
                val mainDispose: MainThreadDisposable = this.target as MainThreadDisposable
                mainDispose.a()
            }

            9 -> {
                val fmSignInCallback: ActionDispatcher =
                    this.target as ActionDispatcher
                fmSignInCallback.dispatch()
            }

            10 -> {
                CallingBellFeature.b(this.target as CallingBellFeature)
            }

            11 -> {
                CallEngineObserver.a(this.target as CallEngineObserver)
            }

            12 -> {
                val callbackOwner: CallbackOwner =
                    this.target as CallbackOwner
                // The callback is read when the task runs, not when it is built, so a callback
                // cleared on the owner before then is simply not called.
                val difficultyHandler: Callback? = callbackOwner.callback
                if (difficultyHandler != null) {
                    difficultyHandler.onCallback()
                }
            }

            13 -> {
                val dialog: Dialog = this.target as PopupDialog
                // Shows the dialog only when it is not already visible; any exception from show is
                // caught and dropped.
                if (!dialog.isShowing()) {
                    try {
                        dialog.show()
                    } catch (e2: Exception) {
                    }
                }
            }

            14 -> {
                val autoChatMenuPopupWindow: ChatMenuPopup =
                    this.target as ChatMenuPopup
                // The width is the smaller of 356dp and the screen width less 56dp, plus the
                // dialog's left and right padding. For a 1080px screen where dipToPx gives 168 and
                // 1068, the content width is min(1068, 912) = 912 before padding.
                val widthPixels: Int = DisplayUtils.displayMetrics.widthPixels
                val popupDialog: PopupDialog = autoChatMenuPopupWindow.dialog
                // The screen width is stored on the dialog before its window is resized.
                popupDialog.screenWidth = widthPixels
                val x: Int = widthPixels - DisplayUtils.dipToPx(56.0f)
                val dimension = DisplayUtils.dipToPx(356.0f)
                // The non-null assertion means the dialog must already have a window when this
                // runs.
                val window: Window = popupDialog.getWindow()!!
                val lp = WindowManager.LayoutParams()
                // Starting from a copy of the current attributes changes only the width and keeps
                // every other field of the window.
                lp.copyFrom(window.getAttributes())
                lp.width =
                    Math.min(dimension, x) + popupDialog.padding.left + popupDialog.padding.right
                // A failure while applying the attributes is ignored, and the window keeps its
                // previous size.
                try {
                    window.setAttributes(lp)
                } catch (e2: Throwable) {
                }
            }

            15 -> {
                val customAnimatedTextView: AnimatedTextView =
                    this.target as AnimatedTextView
                // Applies text queued on the view and then clears the queue, so a run with nothing
                // pending does nothing.
                val pendingText: CharSequence? = customAnimatedTextView.pendingText
                if (pendingText != null) {
                    customAnimatedTextView.applyText(
                        pendingText,
                        customAnimatedTextView.pendingAnimated
                    )
                    // Resetting both fields stops a later run from replaying the same text or
                    // reusing the old animated flag.
                    customAnimatedTextView.pendingText = null
                    customAnimatedTextView.pendingAnimated = false
                }
            }

            16 -> {
                val payPop: ChatPresenter =
                    this.target as ChatPresenter
                payPop.dismiss()
            }

            17 -> {
                val holder: PresenterHolder =
                    this.target as PresenterHolder
                // The holder's presenter must be a ChatPresenter; any exception from update is
                // caught and ignored.
                val presenter: ChatPresenter = holder.presenter as ChatPresenter
                try {
                    presenter.update()
                } catch (e2: Exception) {
                }
            }

            18 -> {
                val callback: ActionRunner =
                    this.target as ActionRunner
                // An exception from perform is swallowed, so it never leaves run.
                try {
                    callback.action.perform()
                } catch (e2: Exception) {
                }
            }

            19 -> {
                val delayedAction: DelayedAction =
                    this.target as DelayedAction
                delayedAction.execute()
            }

            20 -> {
                val delayedCallback: DelayedCallback =
                    this.target as DelayedCallback
                delayedCallback.execute()
            }

            21 -> {
                val resultCallback: ResultCallback =
                    this.target as ResultCallback
                resultCallback.deliver()
            }

            22 -> {
                FloatWindowView.c(this.target as FloatWindowView)
            }

            23 -> {
                val context: TSApplication =
                    this.target as TSApplication
                // The parser below fills this shared catalog in place, and the steps after it add
                // the compiled pattern and the bitmap cache.
                val ResponseCallback: g0 =
                    EmoticonRegistry.catalog
                val d: AppContextHolder = AppContextHolder.instance
                val g: String = Preconditions.zzc.b("")
                val contentCallback: EmoticonCatalogParser =
                    EmoticonCatalogParser(ResponseCallback)
                var `in`: InputStream? = null
                try {
                    // Opens the asset named by Preconditions.zzc.b and SAX-parses it as UTF-8 into
                    // the catalog. An IO or parse error is printed, and startup continues with
                    // whatever the parser had already collected.
                    `in` = d.getContext().getAssets().open(g)
                    Xml.parse(`in`, Xml.Encoding.UTF_8, contentCallback)
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: SAXException) {
                    e.printStackTrace()
                } finally {
                    // The stream is closed in finally whether or not parsing worked; if open
                    // failed, it is still null and the safe call skips it.
                    try {
                        `in`?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // If the parse left drawable empty, a pattern source is built from the key of
                // every AssetEntry in the catalog's target list, in list order.
                if (TextUtils.isEmpty(ResponseCallback.drawable as String?)) {
                    val mEmoticonUrl: StringBuilder = StringBuilder("")
                    for (index in 0 until (ResponseCallback.target as ArrayList<*>).size) {
                        if (!mEmoticonUrl.toString().endsWith("")) mEmoticonUrl.append("")
                        mEmoticonUrl.append(
                            ((ResponseCallback.target as ArrayList<*>)[index] as AssetEntry).key
                        )
                    }
                    mEmoticonUrl.append("")
                    ResponseCallback.drawable = mEmoticonUrl.toString()
                }
                // Runs after the fallback above, so drawable holds either the parsed source or the
                // one built from the keys when it is compiled into host.
                ResponseCallback.host =
                    Pattern.compile(ResponseCallback.drawable as String?)
                ResponseCallback.state = BitmapCache(1024)
                try {
                    // If the rlottie native library fails to load, the error is printed and
                    // startup carries on without it.
                    System.loadLibrary("rlottie")
                } catch (e3: Throwable) {
                    e3.printStackTrace()
                }
                context.applicationContext
                val density: Float =
                    context.applicationContext.resources.displayMetrics.density
                // LayoutHelper gets a shared Handler bound to the application's main looper.
                LayoutHelper.mainHandler =
                    Handler(context.applicationContext.mainLooper)
                val utilsLogger: AnalyticsLogger = AnalyticsLogger.instance
                // Saves a weak reference to the application and the previous default handler, then
                // installs AnalyticsLogger as the process-wide uncaught exception handler. The
                // weak reference means the logger does not keep the application alive.
                utilsLogger.contextRef = WeakReference(context)
                utilsLogger.defaultHandler =
                    Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(utilsLogger)
            }

            24 -> {
                val defaultTimeBar: DefaultTimeBar =
                    this.target as DefaultTimeBar
                defaultTimeBar.d(false)
            }

            25 -> {
                val styledPlayerControlView: StyledPlayerControlView =
                    this.target as StyledPlayerControlView
                styledPlayerControlView.o()
            }

            26 -> {
                val envelopeProvider: RedEnvelopeClaimCallback =
                    this.target as RedEnvelopeClaimCallback
                // Resets claiming to false on the provider held by the callback.
                envelopeProvider.provider.claiming = false
            }

            27 -> {
                CallHintView.c(this.target as CallHintView)
            }

            28 -> {
                runWorkerTask()
            }

            else -> {
                // Fallback for every other taskKind: sends event 1028 with MultiTypeHandler(14) at
                // the collector's current event time, then releases its listeners.
                val collector: AnalyticsEventCollector = this.target as AnalyticsEventCollector
                collector.sendEvent(collector.currentEventTime(), 1028, MultiTypeHandler(14))
                collector.listeners.release()
            }
        }
    }

    /**
     * Starts the worker whose class name is stored in the ConstraintTrackingWorker's input, once
     * this work's tracked constraints allow it. Each early exit hands exactly one result to
     * worker.h.j. FailureResult is used for a missing name, a null worker.i or a missing spec, and
     * RetryResult when trackers.i reports false.
     */
    private fun runWorkerTask() {
        val worker = this.target as ConstraintTrackingWorker
        if (worker.h.a is androidx.work.impl.utils.futures.a_2) {
            return
        }
        // The class name is read by key from worker.b.b.a; a value that is not a String is treated
        // as missing.
        val value: Any? =
            worker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
        val className: String? = if (value is String) value else null
        val log: WorkLogger = WorkLogger.get()
        // A null or empty name logs an error and ends the work with FailureResult.
        if (className == null || className.length == 0) {
            log.error(
                TrackingLog.tag,
                Preconditions.zzc.b("")
            )
            worker.h.j(FailureResult())
            return
        }
        worker.i = worker.b.d.a(
            worker.a,
            className,
            worker.e
        )
        // If worker.b.d.a returned nothing for this class name, the work fails the same way.
        if (worker.i == null) {
            log.debug(TrackingLog.tag, Preconditions.zzc.b(""))
            worker.h.j(FailureResult())
            return
        }
        val workManagerImpl: u_2 = u_2.b(worker.a)
        val specStore: WorkSpecStore = workManagerImpl.c.t()
        // The spec is looked up by the string form of worker.b.a. If none is found, FailureResult
        // is handed over and the return inside run leaves runWorkerTask.
        val workSpec: WorkSpecEntry =
            specStore.getSpec(worker.b.a.toString()) ?: run {
                worker.h.j(FailureResult())
                return
            }

        val constraintTrackers: ConstraintTrackers = workManagerImpl.j_3
        val trackers = top.zibin.luban.io.a_2(
            constraintTrackers,
            worker
        )
        // A one-element list holding this spec is passed to trackers.A before trackers.i is asked
        // about the same id string.
        trackers.A(ChatUtils.singletonListOf(workSpec))
        // When the check is false, the work ends with RetryResult rather than FailureResult, and
        // the debug message includes the class name.
        if (!trackers.i(worker.b.a.toString())) {
            log.debug(
                TrackingLog.tag,
                StringBuilder(Preconditions.zzc.b("")).append(className)
                    .append(Preconditions.zzc.b("")).toString()
            )
            worker.h.j(RetryResult())
            return
        }
        log.debug(
            TrackingLog.tag,
            Preconditions.zzc.b("") + className
        )

        try {
            // On success, a DeferredTask with code 10 is attached to the future returned by
            // startWork and run on worker.b.c; nothing is handed to worker.h.j on this path.
            val innerFuture = worker.i!!.startWork()
            innerFuture.b(
                DeferredTask(
                    10,
                    worker,
                    innerFuture
                ),
                worker.b.c
            )
        } catch (error: Throwable) {
            val a2: String = TrackingLog.tag
            val message: String = e.m(Preconditions.zzc.b(""), className, Preconditions.zzc.b(""))
            // The stack trace is logged only when minLevel is 3 or lower, which is the value of
            // Log.DEBUG.
            if ((log as LogcatWorkLogger).minLevel <= 3) {
                Log.d(a2, message, error)
            }
            // Under the lock worker.f, worker.g decides the outcome of a throw from startWork:
            // true gives RetryResult and false gives FailureResult.
            synchronized(worker.f) {
                if (worker.g) {
                    log.debug(
                        a2,
                        Preconditions.zzc.b("")
                    )
                    worker.h.j(RetryResult())
                } else {
                    worker.h.j(FailureResult())
                }
            }
        }
    }
}
