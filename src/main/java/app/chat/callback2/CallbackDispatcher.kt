/*
 * Routes request results, log lines, lock calls, update dialogs and declaration rendering through
 * one object. The integer `kind` picks the behavior, and `target` holds the object that behavior
 * acts on. Most interface methods branch on `kind` with `when` and cast `target` to the type that
 * branch expects, so each instance must be built with a kind and target that agree. Request
 * callbacks mostly hand status and message on to a listener in `target`. Message sync (kind 6) and
 * banned-word refresh (kind 8) write to the local SQLite database before they trigger follow-up
 * work. Kind 18 builds objects from an `e0_2` container, while other kinds of the visit and render
 * methods append text to a StringBuilder through an `i_2` renderer in `target`.
 */
package app.chat.callback2

import account.AccountResultCallback
import account.AccountSession
import app.analytics.AnalyticsLogger
import app.chat.action.DispatchClickListener
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.util.`Preconditions$zzc`
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase
import bindings.EnvelopeRecordsBinding
import channelcalls.ChannelCallback2
import channelcalls.ChannelSettingResultListener
import choosers.ChooseListener
import click.ClickCallback
import cmds.CmdEntry
import cmds.CmdHolder
import cmdstore.CmdManager
import com.alibaba.fastjson.JSON
import com.chat.base.R
import com.chat.base.base.WKBaseModel
import com.chat.base.entity.AppVersion
import com.chat.base.net.entity.CommonResponse
import com.chat.base.views.SettingAction
import com.chat.redenvelop.fragment.EnvelopeRecordsFragment
import com.chat.redenvelop.fragment.SendEnvelopeFragment
import com.chat.velmetix.model.ClaimedResult
import com.chat.redenvelop.model.EnvelopeSentList
import com.chat.redenvelop.model.SendEnvelopeResult
import com.chat.velmetix.pop.RedEnvelopePop
import com.chat.uikit.enity.ProhibitWord
import com.chat.uikit.group.service.entity.GroupQr
import com.chat.uikit.group.service.entity.H5ConfirmUrl
import com.chat.uikit.message.SyncMsg
import com.chat.uikit.message.SyncMsgHeader
import com.chat.uikit.search.MailListActivity
import com.chat.uikit.search.SearchUserEntity
import com.chat.uikit.setting.ErrorLogsActivity
import com.chat.uikit.user.MyInfoActivity
import com.chat.uikit.user.UpdateLoginPwdActivity
import com.chat.uikit.user.UserDetailActivity
import com.google.common.reflect.x_2
import com.lxj.xpopup.impl.LoadingPopupView
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.entity.WKMsgExtra
import com.lorvevan.wukongim.entity.WKSendOptions
import com.lorvevan.wukongim.entity.WKSyncMsg
import com.lorvevan.wukongim.msgmodel.WKTextContent
import app.media.CommonUtils
import app.text.mask.OnKeyboardClickListener
import common.OptionListener
import common.ScreenInfo
import app.chat2.ChatCallConfirmHandler
import dbs.DbProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.locks.Lock
import jsons.JsonHelper
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.a1_2
import kotlin.reflect.jvm.internal.d1_2
import kotlin.reflect.jvm.internal.e0_2
import kotlin.reflect.jvm.internal.g0
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2
import kotlin.reflect.jvm.internal.impl.descriptors.s_2
import kotlin.reflect.jvm.internal.impl.descriptors.t0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.PropertyAccessorRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.i_2
import kotlin.reflect.jvm.internal.impl.renderer.m_2
import kotlin.reflect.jvm.internal.impl.types.w
import kotlin.reflect.jvm.internal.k0_2
import kotlin.reflect.jvm.internal.x0
import logs.LogListener
import maillist.ContactsObserver
import maillist.ContactsSource
import org.json.JSONException
import prohibit.ProhibitWordStore
import prompts.PromptListener
import com.chat.base.common.CommonResultListener
import app.net.RequestCallback
import responses.ResponseAdapter
import results.StatusResultHandler
import app.chat.MultiCallback
import app.channel.ChannelStateStore
import sync.ProhibitCallback
import app.server.DeferredTask
import upgrade.ForceUpdateHelper
import upgrade.NormalUpdateHelper
import userapi.UserModelHolder
import userapi.UserService
import versions.UpdateHelper
import xf.h0_2
import xf.q0_2
import xf.t_2
import xf.y

/**
 * Implements many unrelated callback and visitor interfaces so that one instance can serve
 * whichever one its kind needs. Interface members that no kind uses are left as no-ops or return
 * null.
 */
class CallbackDispatcher : RequestCallback, LogListener, q_2, OptionListener,
    kotlin.reflect.jvm.internal.impl.descriptors.m0_2, kotlin.reflect.jvm.internal.impl.storage.m_2,
    ChooseListener, PromptListener, CommonResultListener {

    /**
     * Selects the branch taken by onFailure, onSuccess, onSwitchChanged, onCancel,
     * onResult(Boolean), the visit methods and toString. In onFailure, onSuccess and
     * onSwitchChanged, any value not listed falls to the `else` branch, which casts `target` to
     * RedEnvelopePop or UserDetailActivity.
     */
    @JvmField
    val kind: Int

    // Object the callback works on; its type depends on kind.
    @JvmField
    var target: Any? = null

    /**
     * Gives every kind except 26 a fresh empty LinkedHashMap as target. Kind 26 keeps target null,
     * and that null is what lets showUpdateDialog create its update helper on first use.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 26) {
            target = LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Ties a WorkDatabase target to kind 22.
     */
    constructor(workDatabase: WorkDatabase) {
        kind = 22
        target = workDatabase
    }

    /**
     * General form used by callers that supply their own target. The caller must pass the type the
     * kind's branches cast to, for example a ChannelStateStore for kind 6 or an
     * EnvelopeRecordsFragment for kind 14.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 21 with a Lock target. lock() and unlock() cast target to Lock whatever the kind is, so
     * only instances holding a Lock may call them.
     */
    constructor(lock: Lock) {
        kind = 21
        target = lock
    }

    /**
     * Kind 18 makes visitClass return null and makes visitFunction, visitConstructor and
     * visitProperty build objects from this container instead of rendering text.
     */
    constructor(container: e0_2) {
        kind = 18
        target = container
    }

    /**
     * Kind 19 only changes toString, which then lists the fragment's map keys.
     */
    constructor(packageFragment: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r) {
        kind = 19
        target = packageFragment
    }

    /**
     * Accepts a failure code and message and does nothing with them.
     */
    private fun ignoreFailure(code: Int, msg: String?) {}

    /**
     * Accepts a permission-style flag and does nothing with it.
     */
    private fun ignoreResult(granted: Boolean) {}

    /**
     * Reports a failed request to the listener held in target, passing the code and message
     * through unchanged for most kinds. Kind 1 has no GroupQr to report, so it sends day 0 and
     * empty strings in the item update.
     */
    override fun onFailure(code: Int, msg: String?) {
        when (kind) {
            0 -> ((target as x_2).b as ChannelSettingResultListener).onResult(code, msg)
            1 -> (target as ChannelInfoCallback).onItemUpdate(code, msg, 0, "", "")
            2 -> (target as ChannelCallback2).onResult(code, msg)
            3 -> (target as ClickCallback).onResult(code, msg)
            4 -> (target as ChatCallConfirmHandler).onResult(code, msg)
            5 -> (target as StatusResultHandler).onResult(code, msg)
            // A failed sync page still stores the highest sequence seen so far, but only when it
            // is non-zero, and then runs the commands already queued. This mirrors the empty-page
            // path in onSuccess.
            6 -> {
                val store = target as ChannelStateStore
                if (store.maxSeq != 0) {
                    ChannelStateStore.saveMaxSeq(store)
                    CmdHolder.manager.handleCmds()
                }
            }
            7 -> (target as AccountResultCallback).onResult(code, msg)
            8 -> {
            }
            // Shows the error message with mode 2 and then calls the fragment adapter's `p().f()`.
            14 -> {
                Log.d("EnvelopeRecordsFragment", `Preconditions$zzc`.b(""))
                OnKeyboardClickListener.instance.show(2, msg)
                (target as EnvelopeRecordsFragment).adapter.p().f()
            }
            // Shows the message and then calls `d()` on the fragment's loading popup.
            15 -> {
                OnKeyboardClickListener.instance.showMessage(msg)
                (target as SendEnvelopeFragment).loadingPopup.d()
            }
            17 -> (target as MultiCallback).onSearchUserResult(code, msg, null)
            else -> {
                // Red-envelope claim failure: stops the opening animation and re-enables the open
                // control so the user can tap again, then shows the message.
                val request = target as RedEnvelopePop
                request.animator?.cancel()
                request.openView.isEnabled = true
                OnKeyboardClickListener.instance.show(2, msg)
            }
        }
    }

    /**
     * Shows the new-version dialog. The first call creates the helper, choosing ForceUpdateHelper
     * when is_force is 1 and NormalUpdateHelper otherwise. Later calls reuse that helper even if
     * the new version has a different is_force value. Nothing is shown once the activity is
     * finishing or destroyed.
     */
    fun showUpdateDialog(activity: FragmentActivity, version: AppVersion) {
        val isForce = version.is_force == 1
        // Needs target to be null or an UpdateHelper. A kind built with the default LinkedHashMap
        // target would fail this cast.
        var helper = target as UpdateHelper?
        if (helper == null) {
            target = if (isForce) ForceUpdateHelper() else NormalUpdateHelper()
            helper = target as UpdateHelper
        }
        if (activity is Activity && !activity.isFinishing && !activity.isDestroyed) {
            val view = LayoutInflater.from(activity).inflate(R.layout.act_new_version_layout, null)
            val contentTv = view.findViewById<TextView>(R.id.contentTv)!!
            val versionTv = view.findViewById<TextView>(R.id.versionTv)!!
            versionTv.visibility = View.GONE
            val cancelTv: View = view.findViewById<TextView>(R.id.cancelTv)!!
            val sureBtn: View = view.findViewById<Button>(R.id.sureBtn)!!
            // The helper gets the dialog's progress bar, so download progress can be drawn into
            // this dialog.
            helper.progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            val builder = AlertDialog.Builder(activity, R.style.AlertDialog)
            view.setBackgroundColor(androidx.camera.core.impl.utils.executor.j_2.g(activity, R.color.transparent))
            val dialog: Dialog = builder.create()
            // The dialog is shown before the custom view is installed and the window width is
            // changed, so both act on the dialog's created window.
            dialog.show()
            dialog.setContentView(view)
            val window = dialog.window!!
            val attributes = window.attributes
            // Takes four fifths of the screen width, dividing first. For 1082 px: 1082 / 5 = 216,
            // times 4 gives 864 px.
            attributes.width = ScreenInfo.metrics.widthPixels / 5 * 4
            window.attributes = attributes
            contentTv.text = version.update_desc.replace(Regex(""), " \n ").replace(Regex(" "), "")
            versionTv.text = activity.getString(R.string.new_version) + "" + version.app_version
            dialog.setCancelable(version.is_force != 1)
            dialog.setCanceledOnTouchOutside(version.is_force != 1)
            cancelTv.visibility = if (version.is_force == 1) View.GONE else View.VISIBLE
            cancelTv.setOnClickListener(DispatchClickListener(7, version, dialog))
            // The confirm button gets the helper, the version, the dialog and the activity, so the
            // click handler can start the update and close the dialog.
            sureBtn.setOnClickListener(
                com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall.JoinInGroupCallClickListener(
                    2, helper, version, dialog, activity
                )
            )
        }
    }

    /**
     * Kind 18 returns null. Every other kind appends a class header to the StringBuilder passed as
     * `data`, using the `i_2` renderer in target, and returns Unit. When renderer.p() is true, the
     * whole modifier and keyword prefix is skipped and output starts at the name.
     */
    fun visitClass(klass: y, data: Any?): Any? {
        when (kind) {
            18 -> return null
            else -> {
                val builder = data as StringBuilder
                val renderer = target as i_2
                val isEnumEntry = klass.l() == ClassKind.ENUM_ENTRY
                val startFromName = renderer.p()
                val markerText = `Preconditions$zzc`.b("")
                if (!startFromName) {
                    renderer.z(klass.K0(), builder)
                    renderer.w(builder, klass, null)
                    if (!isEnumEntry) {
                        renderer.d0(klass.visibility, builder)
                    }
                    // Modality is passed to the renderer except in two cases: an ABSTRACT
                    // interface, and a FINAL class whose kind is a singleton. Example: an
                    // interface that is ABSTRACT gets no modality written, while an OPEN class
                    // does.
                    if ((klass.l() != ClassKind.INTERFACE || klass.d() != Modality.ABSTRACT)
                        && (!klass.l().isSingleton || klass.d() != Modality.FINAL)
                    ) {
                        val modality = klass.d()
                        renderer.I(modality, builder, i_2.t(klass))
                    }
                    renderer.H(klass, builder)
                    // Each of these keywords is written only when the renderer's modifier set
                    // contains the matching DescriptorRendererModifier and the class has the
                    // matching flag. A class flagged `data` is therefore still rendered without
                    // the keyword if DATA is left out of the options.
                    renderer.K("inner", builder, renderer.o().contains(DescriptorRendererModifier.INNER) && klass.E())
                    renderer.K("data", builder, renderer.o().contains(DescriptorRendererModifier.DATA) && klass.M0())
                    renderer.K("inline", builder, renderer.o().contains(DescriptorRendererModifier.INLINE) && klass.isInline)
                    renderer.K("value", builder, renderer.o().contains(DescriptorRendererModifier.VALUE) && klass.e())
                    renderer.K("", builder, renderer.o().contains(DescriptorRendererModifier.FUN) && klass.v())
                    // Picks the declaration keyword. A `p0_2` gives "typealias", a class for which
                    // q() holds gets the marker text, and otherwise the ClassKind decides.
                    val keyword = if (klass is p0_2) {
                        "typealias"
                    } else if (klass.q()) {
                        markerText
                    } else {
                        when (klass.l()) {
                            ClassKind.CLASS -> "class"
                            ClassKind.INTERFACE -> "interface"
                            ClassKind.ENUM_CLASS -> `Preconditions$zzc`.b("")
                            ClassKind.OBJECT -> "object"
                            ClassKind.ANNOTATION_CLASS -> `Preconditions$zzc`.b("")
                            ClassKind.ENUM_ENTRY -> `Preconditions$zzc`.b("")
                        }
                    }
                    builder.append(renderer.F(keyword))
                }
                val isCompanion = ng.e.l(klass)
                val options = renderer.a
                // In the first branch, the name is rendered after a separator, which is added only
                // when the prefix was rendered. In the second branch, option 31 decides whether a
                // separator and the containing declaration's name come first. The class's own name
                // then follows only if renderer.s() holds or the name differs from `i_2.b`.
                if (!isCompanion) {
                    if (!renderer.p()) {
                        i_2.T(builder)
                    }
                    renderer.M(klass, builder, true)
                } else {
                    val property = m_2.Y[31]
                    val renderCompanionName = options.G.a(options, property) as Boolean
                    if (renderCompanionName) {
                        if (renderer.p()) {
                            builder.append(markerText)
                        }
                        i_2.T(builder)
                        val container = klass.h_3()
                        if (container != null) {
                            builder.append(`Preconditions$zzc`.b(""))
                            builder.append(renderer.L(container.name, false))
                        }
                    }
                    if (renderer.s() || klass.name != kotlin.reflect.jvm.internal.impl.name.i_2.b) {
                        if (!renderer.p()) {
                            i_2.T(builder)
                        }
                        builder.append(renderer.L(klass.name, true))
                    }
                }
                if (!isEnumEntry) {
                    val typeParameters = klass.n()
                    renderer.Z(builder, typeParameters, false)
                    renderer.x(klass, builder)
                    // The primary constructor goes into the header only for non-singleton kinds,
                    // only when option 7 is set, and only if one exists. It is written as
                    // annotations, visibility, the constructor keyword and the parameter list.
                    if (!klass.l().isSingleton) {
                        val property = m_2.Y[7]
                        if (options.i.a(options, property) as Boolean) {
                            val primaryConstructor = klass.M()
                            if (primaryConstructor != null) {
                                builder.append(" ")
                                renderer.w(builder, primaryConstructor, null)
                                val constructorImpl = primaryConstructor as t_2
                                renderer.d0(constructorImpl.visibility, builder)
                                builder.append(renderer.F("constructor"))
                                renderer.c0(builder, constructorImpl.V(), primaryConstructor.y())
                            }
                        }
                    }
                    val property = m_2.Y[22]
                    // Supertypes are skipped when option 22 is set or when `tf.i_2.F` holds for
                    // `klass.m()`. A list holding a single supertype for which `tf.i_2.y` holds is
                    // also skipped. Example: no supertypes writes nothing, one such type writes
                    // nothing, and two types write ": A, B".
                    if (!(options.x.a(options, property) as Boolean) && !tf.i_2.F(klass.m())) {
                        val supertypes = klass.p().g()
                        if (!supertypes.isEmpty()
                            && (supertypes.size != 1 || !tf.i_2.y(supertypes.iterator().next() as w))
                        ) {
                            i_2.T(builder)
                            builder.append(": ")
                            supertypes.joinTo(
                                builder, ", ",
                                transform = kotlin.reflect.jvm.internal.impl.renderer.f_2(renderer, 1)
                            )
                        }
                    }
                    renderer.e0(typeParameters, builder)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 27: switch index 0 sends the setting value "1", and any other index sends "0". In both
     * cases a SettingAction built with the same value receives the response through
     * ResponseAdapter mode 1. Other kinds submit the detail activity's uid and groupId with two
     * zero flags and wrap this dispatcher in ChannelCallback mode 21.
     */
    override fun onSwitchChanged(index: Int) {
        when (kind) {
            27 -> {
                val activity = target as MyInfoActivity
                if (index == 0) {
                    val model = UserModelHolder.model
                    val value = 1.toString()
                    val action = SettingAction(1, 5, activity)
                    val json = JsonHelper.single("", value)
                    model.request(
                        WKBaseModel.createService(UserService::class.java).updateSetting(json),
                        ResponseAdapter(action, 1)
                    )
                } else {
                    val model = UserModelHolder.model
                    val value = 0.toString()
                    val action = SettingAction(0, 5, activity)
                    val json = JsonHelper.single("", value)
                    model.request(
                        WKBaseModel.createService(UserService::class.java).updateSetting(json),
                        ResponseAdapter(action, 1)
                    )
                }
            }
            else -> {
                val api = ApiHolder.api
                val activity = target as UserDetailActivity
                api.submit(activity.uid, activity.groupId, 0, 0, ChannelCallback(this, 21))
            }
        }
    }

    /**
     * Writes to logcat under tag "Logan", then forwards the raw message to target when target is a
     * LogListener. A null target only logs, and any other non-null target fails the cast.
     */
    override fun logInfo(message: String?) {
        Log.i("Logan", StringBuilder(`Preconditions$zzc`.b("")).append(message).toString())
        val listener = target as LogListener?
        listener?.logInfo(message)
    }

    /**
     * Kind 18 treats a constructor like any function. Other kinds render it as text and return
     * Unit.
     */
    fun visitConstructor(constructor: xf.i_2, data: Any?): Any? {
        when (kind) {
            18 -> return visitFunction(constructor, data)
            else -> {
                val builder = data as StringBuilder
                val renderer = target as i_2
                renderer.w(builder, constructor, null)
                val options = renderer.a
                val properties = m_2.Y
                // Visibility is rendered when option 13 is set or when the constructor's owner is
                // not SEALED. `visibilityRendered` keeps the renderer's report of whether anything
                // was actually written.
                val visibilityRendered =
                    if (options.o.a(options, properties[13]) as Boolean || constructor.u().d() != Modality.SEALED) {
                        renderer.d0(constructor.visibility, builder)
                    } else {
                        false
                    }
                renderer.G(builder, constructor)
                val renderKeyword = options.P.a(options, properties[40]) as Boolean
                val isPrimary = constructor.D
                // The constructor keyword is required when option 40 forces it, when the
                // constructor is secondary, or when a visibility word was written. Example: a
                // primary constructor with no visible modifier and option 40 off is written as
                // just its parameter list.
                val keywordNeeded = renderKeyword || !isPrimary || visibilityRendered
                if (keywordNeeded) {
                    builder.append(renderer.F("constructor"))
                }
                val classDescriptor = constructor.h()
                // With option 25 set, the class name and the constructor's type parameters follow
                // the keyword. A space is inserted only if the keyword came before them.
                if (options.A.a(options, properties[25]) as Boolean) {
                    if (keywordNeeded) {
                        builder.append(" ")
                    }
                    renderer.M(classDescriptor, builder, true)
                    renderer.Z(builder, constructor.typeParameters, false)
                }
                renderer.c0(builder, constructor.V(), constructor.y())
                // For a secondary constructor with option 15 set, appends a " : this(...)"
                // delegation naming each primary-constructor parameter for which neither o1() nor
                // j is set. If no parameter qualifies, nothing is appended.
                if (options.q.a(options, properties[15]) as Boolean && !isPrimary) {
                    val primaryConstructor = classDescriptor.M()
                    if (primaryConstructor != null) {
                        val parameters = (primaryConstructor as t_2).V()
                        val requiredParameters = ArrayList<t0_2>()
                        for (parameter in parameters) {
                            val valueParameter = parameter as q0_2
                            if (!valueParameter.o1() && valueParameter.j == null) {
                                requiredParameters.add(parameter)
                            }
                        }
                        if (!requiredParameters.isEmpty()) {
                            builder.append(" : ")
                            builder.append(renderer.F("this"))
                            builder.append(
                                requiredParameters.joinToString(
                                    ", ", "(", ")",
                                    transform = kotlin.reflect.jvm.internal.impl.renderer.c_2.n
                                )
                            )
                        }
                    }
                }
                if (options.A.a(options, m_2.Y[25]) as Boolean) {
                    renderer.e0(constructor.typeParameters, builder)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 18 returns `g0` built from the target container and the function. Other kinds render
     * text and return Unit.
     */
    fun visitFunction(function: s_2, data: Any?): Any? {
        when (kind) {
            18 -> return g0(target as e0_2, function)
            else -> {
                renderFunction(function, data as StringBuilder)
                return Unit
            }
        }
    }

    /**
     * Appends one function declaration. When renderer.p() is true, the prefix is skipped.
     * Otherwise option 5 controls the modifier block, while the keyword, type parameters and R
     * output are always written. Name, value parameters, S output and the return type follow in
     * that order, and the type-parameter output from e0 comes last.
     */
    fun renderFunction(function: s_2, builder: StringBuilder) {
        val renderer = target as i_2
        val startFromName = renderer.p()
        val options = renderer.a
        if (!startFromName) {
            val properties = m_2.Y
            if (!(options.g.a(options, properties[5]) as Boolean)) {
                renderer.z(function.s0(), builder)
                renderer.w(builder, function, null)
                renderer.d0(function.visibility, builder)
                renderer.J(builder, function)
                if (options.T.a(options, properties[44]) as Boolean) {
                    renderer.H(function, builder)
                }
                renderer.P(builder, function)
                if (options.T.a(options, properties[44]) as Boolean) {
                    // the modifier is shown only when no overridden function has it, unless forced by the options
                    val isOperator = function.isOperator && (function.j().none { it.isOperator }
                            || options.O.a(options, m_2.Y[39]) as Boolean)
                    val isInfix = function.isInfix && (function.j().none { it.isInfix }
                            || options.O.a(options, m_2.Y[39]) as Boolean)
                    renderer.K("tailrec", builder, function.L())
                    renderer.K("suspend", builder, function.isSuspend)
                    renderer.K("inline", builder, function.isInline)
                    renderer.K("infix", builder, isInfix)
                    renderer.K("operator", builder, isOperator)
                } else {
                    // With option 44 off, suspend is the only flag modifier written.
                    renderer.K("suspend", builder, function.isSuspend)
                }
                renderer.G(builder, function)
                // These two extra markers are written only when renderer.s() is true.
                if (renderer.s()) {
                    if (function.z0()) {
                        builder.append(`Preconditions$zzc`.b(""))
                    }
                    if (function.F0()) {
                        builder.append(`Preconditions$zzc`.b(""))
                    }
                }
            }
            builder.append(renderer.F(""))
            builder.append(" ")
            renderer.Z(builder, function.typeParameters, true)
            renderer.R(builder, function)
        }
        renderer.M(function, builder, true)
        renderer.c0(builder, function.V(), function.y())
        renderer.S(builder, function)
        val returnType = function.returnType
        val delegatedProperties = m_2.Y
        // Option 10 suppresses the return type completely. With option 9 off, a non-null return
        // type is written only if it fails the `tf.i_2.E(returnType, tf.n_2.d)` test, so a type
        // that passes it is left out. With option 9 on, ": " is always written, and a placeholder
        // is used if the type is null.
        if (!(options.l.a(options, delegatedProperties[10]) as Boolean)) {
            if (!(options.k.a(options, delegatedProperties[9]) as Boolean) && returnType != null) {
                if (!tf.i_2.E(returnType, tf.n_2.d)) {
                    builder.append(": ")
                    builder.append(if (returnType == null) `Preconditions$zzc`.b("") else renderer.U(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) `Preconditions$zzc`.b("") else renderer.U(returnType))
            }
        }
        renderer.e0(function.typeParameters, builder)
    }

    /**
     * Renders a property accessor according to the policy in option 32. PRETTY writes the accessor
     * name with a suffix followed by its property. DEBUG renders the accessor as a full function.
     * NONE appends nothing.
     */
    fun renderAccessor(
        accessor: kotlin.reflect.jvm.internal.impl.descriptors.i0_2,
        builder: StringBuilder,
        accessorName: String
    ) {
        val renderer = target as i_2
        val options = renderer.a
        val property = m_2.Y[32]
        val policy = options.H.a(options, property) as PropertyAccessorRenderingPolicy
        when (policy) {
            PropertyAccessorRenderingPolicy.PRETTY -> {
                renderer.H(accessor, builder)
                builder.append(accessorName + `Preconditions$zzc`.b(""))
                val correspondingProperty = (accessor as xf.f0_2).o1()
                i_2.l(renderer, correspondingProperty, builder)
            }
            PropertyAccessorRenderingPolicy.DEBUG -> renderFunction(accessor, builder)
            PropertyAccessorRenderingPolicy.NONE -> {
            }
        }
    }

    /**
     * Kind 16 closes the mail-list screen, and every other kind closes the error-log screen.
     */
    override fun onCancel() {
        when (kind) {
            16 -> (target as MailListActivity).finish()
            else -> (target as ErrorLogsActivity).finish()
        }
    }

    /**
     * Interface member with no effect for any kind.
     */
    override fun k() {}

    /**
     * Receives a named constant value and discards it.
     */
    override fun l(
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
        value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2<*>?
    ) {}

    /**
     * Delegates to the Lock given to the kind-21 constructor.
     */
    override fun lock() {
        (target as Lock).lock()
    }

    /**
     * Receives a named value and discards it.
     */
    override fun m(name: kotlin.reflect.jvm.internal.impl.name.g_2?, value: Any?) {}

    /**
     * Returning null means no nested visitor is supplied for an annotation argument.
     */
    override fun n(
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
        classId: kotlin.reflect.jvm.internal.impl.name.b_2?
    ): q_2? {
        return null
    }

    /**
     * Same as logInfo but at error level, forwarding to the target LogListener's logError.
     */
    override fun logError(message: String?) {
        Log.e("Logan", StringBuilder(`Preconditions$zzc`.b("")).append(message).toString())
        val listener = target as LogListener?
        listener?.logError(message)
    }

    /**
     * Code 200 logs the account out with AccountSession.quit(0), whatever the kind. Any other code
     * needs target to be UpdateLoginPwdActivity and shows msg as a toast.
     */
    override fun onResult(code: Int, msg: String?) {
        if (code == 200) {
            AccountSession.quit(0)
        } else {
            (target as UpdateLoginPwdActivity).showToast(msg)
        }
    }

    /**
     * Sends the WKTextContent held in target to each channel in the list. Each send gets its own
     * WKSendOptions, so one channel's receipt flag never carries over to the next.
     */
    override fun onResult(value: ArrayList<*>?) {
        for (channel in value as ArrayList<WKChannel>) {
            val options = WKSendOptions()
            options.setting.receipt = channel.receipt
            WKIM.getInstance().msgManager.sendWithOptions(target as WKTextContent, channel, options)
        }
    }

    /**
     * Only kind 16 with true starts work. It configures and shows a spinner LoadingPopupView with
     * the loading text, then runs ContactsSource through an observable. ContactsObserver gets the
     * activity and popup to act on the result. False, or any other kind, does nothing.
     */
    override fun onResult(value: Boolean) {
        when (kind) {
            16 -> {
                if (value) {
                    val activity = target as MailListActivity
                    val info = od.o_2()
                    info.a = true
                    info.b = true
                    info.c = true
                    info.d = false
                    info.e = null
                    info.f = null
                    info.h = 15.0f
                    info.i = false
                    info.k = true
                    info.l = false
                    info.m = true
                    info.n = 0
                    info.p = false
                    info.q = false
                    info.r = false
                    val loadingText = activity.getString(com.chat.uikit.R.string.loading)
                    val style = LoadingPopupView.Style.Spinner
                    val popup = LoadingPopupView(activity)
                    popup.u = style
                    popup.y = true
                    popup.s = 0
                    popup.s()
                    popup.z = loadingText
                    popup.w()
                    popup.u = style
                    popup.w()
                    popup.a = info
                    popup.q()
                    val source = ContactsSource(activity)
                    ObservableCreate(source).e(AndroidSchedulers.a()).i(Schedulers.c)
                        .subscribe(ContactsObserver(activity, popup))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Turns a successful response into the target listener's callback, or into database work for
     * kinds 6 and 8. The status passed on is the response's own for kinds 0, 3, 5 and 7, while
     * kinds 1, 2 and 17 always report 200.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as CommonResponse
                ((target as x_2).b as ChannelSettingResultListener).onResult(data.status, data.msg)
            }
            1 -> {
                val data = value as GroupQr
                val day = data.day
                val qrcode = data.qrcode
                val expire = data.expire
                (target as ChannelInfoCallback).onItemUpdate(200, "", day, qrcode, expire)
            }
            2 -> {
                val msg = (value as CommonResponse).msg
                (target as ChannelCallback2).onResult(200, msg)
            }
            3 -> {
                val data = value as CommonResponse
                val status = data.status
                val msg = data.msg
                (target as ClickCallback).onResult(status, msg)
            }
            4 -> {
                val data = value as H5ConfirmUrl
                (target as ChatCallConfirmHandler).onResult(data.url)
            }
            5 -> {
                val data = value as CommonResponse
                val status = data.status
                val msg = data.msg
                (target as StatusResultHandler).onResult(status, msg)
            }
            // Processes one page of synced command messages. Each SyncMsg becomes a WKMsg with
            // status 1 and the same ids, sequence, timestamps and read counts. Only messages of
            // type 99 become CmdEntry rows, but every message raises the stored maxSeq. A
            // non-empty page ends by requesting the next page from maxSeq, and an empty page ends
            // by running the queued commands.
            6 -> {
                val data = value as List<*>
                val hasMessages = CommonUtils.isNotEmptyList(data)
                val manager = CmdHolder.manager
                val store = target as ChannelStateStore
                if (hasMessages) {
                    val cmds = ArrayList<CmdEntry>()
                    val size = data.size
                    for (index in 0 until size) {
                        val item = data[index] as SyncMsg
                        val message = WKMsg()
                        val syncMessage = WKSyncMsg()
                        message.status = 1
                        message.messageID = item.message_id
                        message.messageSeq = item.message_seq
                        message.clientMsgNO = item.client_msg_no
                        message.fromUID = item.from_uid
                        message.channelID = item.channel_id
                        message.channelType = item.channel_type
                        message.voiceStatus = item.voice_status
                        message.timestamp = item.timestamp
                        message.isDeleted = item.is_delete
                        val remoteExtra: WKMsgExtra = message.remoteExtra
                        remoteExtra.unreadCount = item.unread_count
                        remoteExtra.readedCount = item.readed_count
                        remoteExtra.extraVersion = item.extra_version
                        val payload = item.payload
                        // Content is the payload re-serialized as a JSON string. It is later
                        // parsed again to pull out the cmd, sign and param fields.
                        if (payload != null) {
                            message.content = JSON.toJSONString(payload)
                        }
                        val payloadMap = item.payload
                        if (payloadMap != null && payloadMap.containsKey("type")) {
                            val type = payloadMap["type"]
                            if (type != null) {
                                // Type is taken from the payload's "type" key only when that key
                                // is present and non-null. It must already be an Int, or the cast
                                // fails.
                                message.type = type as Int
                            }
                        }
                        syncMessage.wkMsg = message
                        val header: SyncMsgHeader = item.header
                        syncMessage.red_dot = header.red_dot
                        syncMessage.sync_once = header.sync_once
                        syncMessage.no_persist = header.no_persist
                        val entry = CmdEntry()
                        if (message.type == 99) {
                            entry.clientMsgNo = message.clientMsgNO
                            entry.createdAt = message.createdAt
                            entry.messageId = message.messageID
                            entry.messageSeq = message.messageSeq
                            entry.timestamp = message.timestamp
                            try {
                                val json = org.json.JSONObject(syncMessage.wkMsg.content)
                                if (json.has("cmd")) {
                                    entry.cmd = json.optString("cmd")
                                }
                                if (json.has("sign")) {
                                    entry.sign = json.optString("sign")
                                }
                                if (json.has("param")) {
                                    val param = json.optJSONObject("param")
                                    if (param != null) {
                                        // Fills in channel_id, but only if param lacks it and the
                                        // message has a non-empty channel id, and channel_type if
                                        // param lacks it. Values already present in param are
                                        // kept.
                                        if (!param.has("channel_id")
                                            && !TextUtils.isEmpty(syncMessage.wkMsg.channelID)
                                        ) {
                                            param.put("channel_id", syncMessage.wkMsg.channelID)
                                        }
                                        if (!param.has("channel_type")) {
                                            param.put("channel_type", syncMessage.wkMsg.channelType.toInt())
                                        }
                                        entry.param = param.toString()
                                    }
                                }
                            } catch (e: JSONException) {
                                // a malformed payload leaves the command fields unset
                            }
                            // The entry is queued even when JSON parsing failed. In that case its
                            // cmd, sign and param stay unset, while its ids and timestamps are
                            // already copied.
                            cmds.add(entry)
                        }
                        val messageSeq = syncMessage.wkMsg.messageSeq
                        // Keeps the highest sequence seen. Example: maxSeq 3 and a page with
                        // sequences 5, 9 and 7 leaves 9.
                        if (messageSeq > store.maxSeq) {
                            store.maxSeq = messageSeq
                        }
                    }
                    if (!CommonUtils.isEmptyList(cmds)) {
                        try {
                            val savedCmds = ArrayList<CmdEntry>()
                            val newValues = ArrayList<ContentValues>()
                            val clientMsgNos = ArrayList<String>()
                            val messageIds = ArrayList<String>()
                            for (index in 0 until cmds.size) {
                                clientMsgNos.add(cmds[index].clientMsgNo)
                                messageIds.add(cmds[index].messageId)
                            }
                            // Loads stored commands matching any clientMsgNo or any messageId in
                            // the page, so a command delivered again is not inserted twice.
                            savedCmds.addAll(CmdManager.queryByClientMsgNos(clientMsgNos))
                            savedCmds.addAll(CmdManager.queryByMessageIds(messageIds))
                            val hasSaved = CommonUtils.isNotEmptyList(savedCmds)
                            // A page command is skipped if a stored command has the same
                            // clientMsgNo or the same messageId. Only the rest are converted for
                            // insertion.
                            cmdLoop@ for (index in 0 until cmds.size) {
                                if (hasSaved) {
                                    for (saved in savedCmds) {
                                        if (saved.clientMsgNo.equals(cmds[index].clientMsgNo)
                                            || saved.messageId.equals(cmds[index].messageId)
                                        ) {
                                            continue@cmdLoop
                                        }
                                    }
                                }
                                newValues.add(CmdManager.toContentValues(cmds[index]))
                            }
                            (DbProvider.manager.current().db as SQLiteDatabase).beginTransaction()
                            for (values in newValues) {
                                (DbProvider.manager.current().db as SQLiteDatabase).insert("cmd", null, values)
                            }
                            (DbProvider.manager.current().db as SQLiteDatabase).setTransactionSuccessful()
                        } catch (e: Exception) {
                            // commands that fail to save are dropped
                        } finally {
                            // endTransaction runs only while a transaction is open. If
                            // setTransactionSuccessful was not reached, SQLite rolls back the
                            // inserts done so far, so a failure stores none of this page's
                            // commands.
                            if (DbProvider.manager.current().db != null
                                && (DbProvider.manager.current().db as SQLiteDatabase).inTransaction()
                            ) {
                                (DbProvider.manager.current().db as SQLiteDatabase).endTransaction()
                            }
                        }
                    }
                    if (store.maxSeq != 0) {
                        ChannelStateStore.saveMaxSeq(store)
                    }
                    // Asks for the next page starting after maxSeq. The loop ends when a page
                    // comes back empty and the else branch runs the commands.
                    ChannelStateStore.syncNext(store, store.maxSeq)
                } else {
                    if (store.maxSeq != 0) {
                        ChannelStateStore.saveMaxSeq(store)
                    }
                    manager.handleCmds()
                }
            }
            7 -> {
                val data = value as CommonResponse
                val status = data.status
                val msg = data.msg
                (target as AccountResultCallback).onResult(status, msg)
            }
            // Stores a downloaded list of banned words and then reloads them. An empty or null
            // list does nothing, including no refresh.
            8 -> {
                val data = value as List<*>
                if (CommonUtils.isNotEmptyList(data)) {
                    if (!data.isEmpty()) {
                        val words = data as List<ProhibitWord>
                        val ids = ArrayList<Int>()
                        for (word in words) {
                            ids.add(word.id)
                        }
                        val sb = StringBuilder()
                        // Joins the ids with commas and then closes them with ")". Example: ids 3
                        // and 7 become "3,7)", which is inserted into the query format.
                        for (number in ids) {
                            val id = number.toInt()
                            if (!TextUtils.isEmpty(sb)) {
                                sb.append(",")
                            }
                            sb.append(id)
                        }
                        val idList = sb.append(")")
                        val sql = String.format(`Preconditions$zzc`.b(""), `Preconditions$zzc`.b(""), idList)
                        val savedWords = ArrayList<ProhibitWord>()
                        val dbManager = DbProvider.manager
                        if (dbManager.current() != null) {
                            val cursor: Cursor? = (dbManager.current().db as SQLiteDatabase).rawQuery(sql, null)
                            if (cursor != null) {
                                cursor.moveToFirst()
                                while (!cursor.isAfterLast) {
                                    savedWords.add(ProhibitWordStore.fromCursor(cursor))
                                    cursor.moveToNext()
                                }
                                cursor.close()
                            }
                        }
                        val insertList = ArrayList<ContentValues>()
                        val updateList = ArrayList<ContentValues>()
                        // A word whose id matches a stored row goes into the update list, and any
                        // other word goes into the insert list. This lets a refresh add new words
                        // and update existing ones in a single transaction.
                        wordLoop@ for (word in words) {
                            if (!savedWords.isEmpty()) {
                                for (saved in savedWords) {
                                    if (saved.id == word.id) {
                                        updateList.add(ProhibitWordStore.toContentValues(word))
                                        continue@wordLoop
                                    }
                                }
                            }
                            insertList.add(ProhibitWordStore.toContentValues(word))
                        }
                        try {
                            (DbProvider.manager.current().db as SQLiteDatabase).beginTransaction()
                            if (insertList.size > 0) {
                                for (values in insertList) {
                                    (DbProvider.manager.current().db as SQLiteDatabase)
                                        .insert("prohibit_words", null, values)
                                }
                            }
                            if (updateList.size > 0) {
                                for (values in updateList) {
                                    val id = (values.get("") as Int).toString()
                                    DbProvider.manager.current()
                                        .update("prohibit_words", values, `Preconditions$zzc`.b(""), arrayOf(id))
                                }
                            }
                            (DbProvider.manager.current().db as SQLiteDatabase).setTransactionSuccessful()
                        } catch (e: Exception) {
                            // words that fail to save are dropped
                        } finally {
                            // Ends the transaction only while one is open. A failure before
                            // setTransactionSuccessful rolls back every insert and update from
                            // this batch.
                            if ((DbProvider.manager.current().db as SQLiteDatabase).inTransaction()) {
                                (DbProvider.manager.current().db as SQLiteDatabase).endTransaction()
                            }
                        }
                    }
                    // After saving, the caller's in-memory word list is emptied and refreshed, and
                    // the "refresh_prohibit_word" event is logged.
                    val request = target as ProhibitCallback
                    request.words.clear()
                    request.refresh()
                    AnalyticsLogger.instance.invokeFirst(1, "refresh_prohibit_word")
                }
            }
            // Fills the red-envelope send records screen. A null response only calls `p().e()` on
            // the adapter and leaves the totals unchanged.
            14 -> {
                val data = value as EnvelopeSentList?
                val request = target as EnvelopeRecordsFragment
                if (data != null) {
                    request.totalCount = data.totalCount
                    (EnvelopeRecordsFragment.bindingForCount(request) as EnvelopeRecordsBinding).sendNumTv.text =
                        request.getString(com.chat.redenvelop.R.string.red_envelop_send_num, data.totalCount)
                    // The amount arrives in hundredths and is divided by 100 before formatting.
                    // Example: 12345 becomes 123.45 before the format is applied.
                    val totalAmount = String.format(`Preconditions$zzc`.b(""), data.totalAmount.toDouble() / 100.0)
                    (EnvelopeRecordsFragment.bindingForAmount(request) as EnvelopeRecordsBinding).amountTv.text =
                        totalAmount
                    if (data.list != null) {
                        // Page 1 clears the adapter's items first so that a reload replaces the
                        // list. Later pages append to it.
                        if (request.page == 1) {
                            request.adapter.b.clear()
                        }
                        request.adapter.e(data.list)
                        // A non-empty page of at least PAGE_SIZE items calls `p().e()`. A shorter
                        // page or a missing list calls `p().g(false)`.
                        if (!data.list.isEmpty() && data.list.size >= EnvelopeRecordsFragment.PAGE_SIZE) {
                            Log.d("EnvelopeRecordsFragment", `Preconditions$zzc`.b(""))
                            request.adapter.p().e()
                        } else {
                            Log.d("EnvelopeRecordsFragment", `Preconditions$zzc`.b(""))
                            request.adapter.p().g(false)
                        }
                    } else {
                        Log.d("EnvelopeRecordsFragment", `Preconditions$zzc`.b(""))
                        request.adapter.p().g(false)
                    }
                } else {
                    Log.d("EnvelopeRecordsFragment", `Preconditions$zzc`.b(""))
                    request.adapter.p().e()
                }
            }
            15 -> {
                val result = value as SendEnvelopeResult
                val request = target as SendEnvelopeFragment
                // Calls `d()` on the loading popup and then finishes the host activity. The
                // SendEnvelopeResult itself is not read.
                request.loadingPopup.d()
                request.requireActivity().finish()
            }
            17 -> {
                val result = value as SearchUserEntity
                (target as MultiCallback).onSearchUserResult(200, "", result)
            }
            else -> {
                // Keeps the envelope-opening animation running for at least 600 ms from startTime.
                // Example: a reply after 250 ms is applied through a DeferredTask posted 350 ms
                // later. A reply at 600 ms or later is applied at once, but only when an animator
                // exists and is not running.
                val envelope = value as ClaimedResult
                val now = System.currentTimeMillis()
                val request = target as RedEnvelopePop
                val time = now - request.startTime
                // The packet detail is stored before either path, so the deferred task finds it
                // already set.
                request.detail = envelope.packet
                if (time < 600L) {
                    request.openView.postDelayed(DeferredTask(7, this, envelope), 600L - time)
                } else {
                    val animator = request.animator
                    if (animator != null && !animator.isRunning) {
                        RedEnvelopePop.applyClaimResult(request, envelope)
                    }
                }
            }
        }
    }

    /**
     * Receives an enum-valued argument and discards it.
     */
    override fun p(
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
        enumClassId: kotlin.reflect.jvm.internal.impl.name.b_2?,
        enumEntryName: kotlin.reflect.jvm.internal.impl.name.g_2?
    ) {}

    /**
     * Supplies an array visitor from `hg.b_2(this, 2)` for one specific argument name only, and
     * returns null for every other name. Passing a null name fails the `!!` check.
     */
    override fun q(name: kotlin.reflect.jvm.internal.impl.name.g_2?): kotlin.reflect.jvm.internal.impl.load.kotlin.r? {
        if ("" == name!!.b()) {
            return hg.b_2(this, 2)
        }
        return null
    }

    /**
     * Kind 18 chooses one of six classes from whether property.f is set and from how many of t and
     * u are non-null, a count of 0, 1 or 2. Example: f set with both t and u present picks `m0_2`.
     * Other kinds render the property through the `i_2` target and return Unit.
     */
    fun visitProperty(property: h0_2, data: Any?): Any? {
        when (kind) {
            18 -> {
                val accessorCount = (if (property.t != null) 1 else 0) + (if (property.u != null) 1 else 0)
                val isVar = property.f
                val container = target as e0_2
                if (isVar) {
                    if (accessorCount == 0) {
                        return kotlin.reflect.jvm.internal.i0_2(container, property)
                    }
                    if (accessorCount == 1) {
                        return k0_2(container, property)
                    }
                    if (accessorCount == 2) {
                        return kotlin.reflect.jvm.internal.m0_2(container, property)
                    }
                } else {
                    if (accessorCount == 0) {
                        return x0(container, property)
                    }
                    if (accessorCount == 1) {
                        return a1_2(container, property)
                    }
                    if (accessorCount == 2) {
                        return d1_2(container, property)
                    }
                }
                throw KotlinReflectionInternalError(
                    StringBuilder(`Preconditions$zzc`.b("")).append(property).toString()
                )
            }
            else -> {
                val builder = data as StringBuilder
                i_2.l(target as i_2, property, builder)
                return Unit
            }
        }
    }

    /**
     * Kind 19 prints the fragment followed by the key set of the map read through `qf.e.k`. Every
     * other kind uses Object's default text.
     */
    override fun toString(): String {
        when (kind) {
            19 -> {
                val fragment = target as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r
                return fragment.toString() + ": " +
                    (qf.e.k(fragment.j, kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r.n[0]) as Map<*, *>).keys
            }
            else -> return super.toString()
        }
    }

    /**
     * Releases the Lock given to the kind-21 constructor, so it must pair with an earlier lock()
     * on the same instance.
     */
    override fun unlock() {
        (target as Lock).unlock()
    }
}
