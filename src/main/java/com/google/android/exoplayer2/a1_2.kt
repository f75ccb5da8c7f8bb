/*
 * Gathers many small callbacks in one class, with the integer type deciding what the shared entry
 * points do. Its main entry point, c, rebuilds a media object from a Bundle: each type from 0 to 9
 * reads its own keys, fills defaults for missing ones and constructs the matching class, while any
 * other type builds a TrackOverride. The rating types share the id stored under d2_2.a: type 4
 * reads that id to pick a creator, and types 2, 5 and 6 check it. The remaining methods serve the
 * chat client: emitting all messages, clearing stored data after a confirm, toggling module
 * choices and saving the API base URL.
 */
package com.google.android.exoplayer2

import app.analytics.AnalyticsLogger
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.camera.view.PreviewView
import androidx.core.util.Preconditions
import app.net.ResultCallback
import media.Assertions
import com.chat.base.config.ConfigStore
import com.chat.base.entity.AppModule
import com.chat.base.ui.components.SwitchView
import com.google.android.material.textfield.x_2
import com.google.common.base.Function
import com.google.common.collect.TreeBasedTable
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.interfaces.IChannelInfoListener
import com.lorvevan.wukongim.message.WKConnection
import app.media.ClickListener
import dialog.ConfirmListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import listener.ItemClickListener
import period.PeriodState
import selection.TrackOverride
import tracks.TrackGroup
import widget.SwitchChangeListener

// The type selects which creator or listener behaviour this instance provides.
class a1_2 : e, x_2, Function<Any?, Any?>, IChannelInfoListener, SwitchChangeListener, ConfirmListener, ClickListener,
    ObservableTransformer<Any, Any>, ObservableOnSubscribe<Any>, ItemClickListener, ResultCallback {

    /**
     * Values 0 to 9 pick a creator in c, and any other value reaches TrackOverride there. In
     * onClick, 20 and 28 do nothing, and every other value takes the clearing branch.
     */
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Sets type to 21, so c takes the TrackOverride branch and onClick the clearing branch.
     */
    constructor(view: PreviewView) {
        type = 21
    }

    /**
     * Emits one value, the whole message list from the WKIM message manager, on each subscription.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        emitter.onNext(WKIM.getInstance().msgManager.all)
    }

    override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
        // Chains the upstream through i with Schedulers.c, then through e with the Android
        // main-thread scheduler.
        return upstream.i(Schedulers.c)
            .e(AndroidSchedulers.mainThread())
    }

    /**
     * The input must be a Map, and the result is an iterator over its keys; any other input, null
     * included, fails the cast.
     */
    override fun apply(input: Any?): Any? {
        return (input as Map<*, *>).keys.iterator()
    }

    /**
     * Returns false whatever the five arguments are.
     */
    override fun isHandled(arg0: Int, arg1: Int, arg2: Int, arg3: Int, arg4: Int): Boolean {
        return false
    }

    override fun c(bundle: Bundle): f_2 {
        return when (type) {
            0 -> {
                // The Uri is required, so a Bundle without it throws at the !!. The two ints fall
                // back to 0 and the strings to null.
                val uri = bundle.getParcelable<Uri>(b1_2.h)!!
                val text1 = bundle.getString(b1_2.i)
                val text2 = bundle.getString(b1_2.j)
                val number1 = bundle.getInt(b1_2.k, 0)
                val number2 = bundle.getInt(b1_2.l, 0)
                val text3 = bundle.getString(b1_2.m)
                val text4 = bundle.getString(b1_2.n)
                val builder = androidx.constraintlayout.motion.widget.t_2()
                builder.c = uri
                builder.d = text1
                builder.e_3 = text2
                builder.a = number1
                builder.b = number2
                builder.f = text3
                builder.g = text4
                b1_2(builder)
            }
            1 -> {
                val builder = d1_2()
                builder.a = bundle.getCharSequence(e1_2.J)
                builder.b = bundle.getCharSequence(e1_2.K)
                builder.c = bundle.getCharSequence(e1_2.L)
                builder.d = bundle.getCharSequence(e1_2.M)
                builder.e = bundle.getCharSequence(e1_2.N)
                builder.f = bundle.getCharSequence(e1_2.O)
                builder.g = bundle.getCharSequence(e1_2.P)
                val byteArray = bundle.getByteArray(e1_2.S)
                // Stays null rather than 0 when the key is missing, so the builder can tell the
                // value is absent.
                val integer: Int? = if (bundle.containsKey(e1_2.e1)) bundle.getInt(e1_2.e1) else null
                // The clone keeps the builder from sharing the Bundle's byte array.
                builder.j = byteArray?.clone()
                builder.k = integer
                builder.l = bundle.getParcelable<Uri>(e1_2.T)
                builder.x = bundle.getCharSequence(e1_2.X0)
                builder.y = bundle.getCharSequence(e1_2.Y0)
                builder.z = bundle.getCharSequence(e1_2.Z0)
                builder.C = bundle.getCharSequence(e1_2.c1)
                builder.D = bundle.getCharSequence(e1_2.d1)
                builder.E = bundle.getCharSequence(e1_2.f1)
                builder.G = bundle.getBundle(e1_2.i1)
                // Each rating is decoded through d2_2.b only when its key is present and the
                // nested Bundle is non-null; otherwise h and i keep their builder values.
                if (bundle.containsKey(e1_2.Q)) {
                    val ratingBundle = bundle.getBundle(e1_2.Q)
                    if (ratingBundle != null) {
                        builder.h = d2_2.b.c(ratingBundle) as d2_2
                    }
                }
                if (bundle.containsKey(e1_2.R)) {
                    val ratingBundle = bundle.getBundle(e1_2.R)
                    if (ratingBundle != null) {
                        builder.i = d2_2.b.c(ratingBundle) as d2_2
                    }
                }
                // Each optional field is assigned only when its key exists, so a missing key
                // leaves the builder's own value instead of writing a default.
                if (bundle.containsKey(e1_2.U)) {
                    builder.m = bundle.getInt(e1_2.U)
                }
                if (bundle.containsKey(e1_2.V)) {
                    builder.n = bundle.getInt(e1_2.V)
                }
                if (bundle.containsKey(e1_2.W)) {
                    builder.o = bundle.getInt(e1_2.W)
                }
                if (bundle.containsKey(e1_2.h1)) {
                    builder.p = bundle.getBoolean(e1_2.h1)
                }
                if (bundle.containsKey(e1_2.X)) {
                    builder.q = bundle.getBoolean(e1_2.X)
                }
                if (bundle.containsKey(e1_2.Y)) {
                    builder.r = bundle.getInt(e1_2.Y)
                }
                if (bundle.containsKey(e1_2.Z)) {
                    builder.s = bundle.getInt(e1_2.Z)
                }
                if (bundle.containsKey(e1_2.k0)) {
                    builder.t = bundle.getInt(e1_2.k0)
                }
                if (bundle.containsKey(e1_2.U0)) {
                    builder.u = bundle.getInt(e1_2.U0)
                }
                if (bundle.containsKey(e1_2.V0)) {
                    builder.v = bundle.getInt(e1_2.V0)
                }
                if (bundle.containsKey(e1_2.W0)) {
                    builder.w = bundle.getInt(e1_2.W0)
                }
                if (bundle.containsKey(e1_2.a1)) {
                    builder.A = bundle.getInt(e1_2.a1)
                }
                if (bundle.containsKey(e1_2.b1)) {
                    builder.B = bundle.getInt(e1_2.b1)
                }
                if (bundle.containsKey(e1_2.g1)) {
                    builder.F = bundle.getInt(e1_2.g1)
                }
                e1_2(builder)
            }
            2 -> {
                // The stored rating id must be 1, the same id that type 4 sends to r1. The value
                // -1.0f marks it as unset, so a Bundle without r1.d yields r1() rather than
                // r1(-1.0f).
                Assertions.checkArgument(bundle.getInt(d2_2.a, -1) == 1)
                val value = bundle.getFloat(r1.d, -1.0f)
                if (value == -1.0f) r1() else r1(value)
            }
            3 -> PlaybackException(bundle)
            4 -> {
                // A missing id reads as -1 and, like any id outside 0 to 3, ends in an
                // IllegalArgumentException.
                val ratingType = bundle.getInt(d2_2.a, -1)
                when (ratingType) {
                    0 -> o0_2.g.c(bundle) as d2_2
                    1 -> r1.e.c(bundle) as d2_2
                    2 -> g2_2.g.c(bundle) as d2_2
                    3 -> h2_2.g.c(bundle) as d2_2
                    else -> throw IllegalArgumentException(android.support.v4.media.session.f_2.t(ratingType, Preconditions.zzc.b("")))
                }
            }
            5 -> {
                Assertions.checkArgument(bundle.getInt(d2_2.a, -1) == 2)
                // The maximum defaults to 5. A Bundle holding only id 2 and the value 3.5 gives
                // g2_2(5, 3.5), and one without the value gives g2_2(5).
                val maxValue = bundle.getInt(g2_2.e, 5)
                val value = bundle.getFloat(g2_2.f, -1.0f)
                if (value == -1.0f) g2_2(maxValue) else g2_2(maxValue, value)
            }
            6 -> {
                Assertions.checkArgument(bundle.getInt(d2_2.a, -1) == 3)
                // The h2_2.e flag decides whether h2_2.f is read at all; when it is false, the
                // no-argument constructor is used whatever h2_2.f holds.
                if (bundle.getBoolean(h2_2.e, false)) h2_2(bundle.getBoolean(h2_2.f, false)) else h2_2()
            }
            7 -> {
                val intValue = bundle.getInt(j2_2.h, 0)
                val timeValue = bundle.getLong(j2_2.i, -9223372036854775807L)
                val offsetValue = bundle.getLong(j2_2.j, 0L)
                val flagValue = bundle.getBoolean(j2_2.k, false)
                val stateBundle = bundle.getBundle(j2_2.l)
                // A missing period-state sub-bundle falls back to PeriodState.DEFAULT instead of
                // failing.
                val periodState = if (stateBundle != null) PeriodState.CREATOR.c(stateBundle) as PeriodState else PeriodState.DEFAULT
                val period = j2_2()
                period.i(null, null, intValue, timeValue, offsetValue, periodState, flagValue)
                period
            }
            8 -> {
                val itemBundle = bundle.getBundle(k2_2.u)
                // A missing item sub-bundle uses c1_2.g, and a missing config sub-bundle leaves
                // config null further down.
                val item = if (itemBundle != null) c1_2.n.c(itemBundle) as c1_2 else c1_2.g
                val time1 = bundle.getLong(k2_2.v, -9223372036854775807L)
                val time2 = bundle.getLong(k2_2.w, -9223372036854775807L)
                val time3 = bundle.getLong(k2_2.x, -9223372036854775807L)
                val flag1 = bundle.getBoolean(k2_2.y, false)
                val flag2 = bundle.getBoolean(k2_2.z, false)
                val configBundle = bundle.getBundle(k2_2.A)
                val config = if (configBundle != null) w0_2.l.c(configBundle) as w0_2 else null
                val flag3 = bundle.getBoolean(k2_2.B, false)
                val time4 = bundle.getLong(k2_2.C, 0L)
                val time5 = bundle.getLong(k2_2.D, -9223372036854775807L)
                val index1 = bundle.getInt(k2_2.E, 0)
                val index2 = bundle.getInt(k2_2.F, 0)
                val time6 = bundle.getLong(k2_2.G, 0L)
                val window = k2_2()
                window.b(k2_2.s, item, null, time1, time2, time3, flag1, flag2, config, time4, time5, index1, index2, time6)
                // flag3 is not among the arguments of b, so it is assigned to l after b returns.
                window.l = flag3
                window
            }
            9 -> {
                // The group sub-bundle is required, and the !! throws when it is missing.
                val groupBundle = bundle.getBundle(m2_2.f)!!
                val group = TrackGroup.CREATOR.fromBundle(groupBundle) as TrackGroup
                val intArray = bundle.getIntArray(m2_2.g)
                val length = group.length
                // Each array from the Bundle goes to z_2.z together with a zero-filled array sized
                // to the group's length.
                val support = com.google.common.base.z_2.z(intArray, IntArray(length)) as IntArray
                val selected = com.google.common.base.z_2.z(bundle.getBooleanArray(m2_2.h), BooleanArray(length)) as BooleanArray
                val adaptive = bundle.getBoolean(m2_2.i, false)
                m2_2(group, adaptive, support, selected)
            }
            else -> {
                // Every type outside 0 to 9 lands here, and both the group sub-bundle and the
                // track array are required.
                val groupBundle = bundle.getBundle(TrackOverride.KEY_GROUP)!!
                val group = TrackGroup.CREATOR.fromBundle(groupBundle) as TrackGroup
                val intArray = bundle.getIntArray(TrackOverride.KEY_TRACKS)!!
                TrackOverride(group, com.google.common.primitives.h_2.a(intArray))
            }
        }
    }

    override fun onCheckedChanged(view: SwitchView, checked: Boolean) {
    }

    override fun onItemChildClick(adapter: com.chad.library.adapter.base.e<*, *>, view: View, position: Int) {
        // Only a module with status 1 toggles, and any other status ignores the click. The module
        // goes along as the change payload for that one position.
        val appModule = adapter.b[position] as AppModule
        if (appModule.status == 1) {
            appModule.checked = !appModule.checked
            adapter.notifyItemChanged(position, appModule)
        }
    }

    override fun onClick(confirm: Int) {
        when (type) {
            20 -> {
            }
            28 -> {
            }
            else -> {
                // Clears data only for confirm value 1, conversations first and then messages; any
                // other value leaves stored data alone.
                if (confirm == 1) {
                    WKIM.getInstance().conversationManager.clearAll()
                    WKIM.getInstance().msgManager.clearAll()
                }
            }
        }
    }

    override fun onResult(wkChannel: WKChannel) {
        // Passes each channel result straight to WKConnection.j.
        WKConnection.j(wkChannel)
    }

    override fun onResult(url: String?) {
        // A null or empty URL returns before anything is stored or logged.
        if (TextUtils.isEmpty(url)) {
            return
        }
        var baseUrl = url!!
        val locale = Locale.getDefault()
        val lowerUrl = baseUrl.lowercase(locale)
        // The lowercase copy is used only for this test, so the stored value keeps its casing. A
        // value starting with HTTPS passes unchanged, and one not starting with http in any casing
        // gets the prefix prepended.
        if (!lowerUrl.startsWith("http", false)) {
            baseUrl = Preconditions.zzc.b("") + baseUrl
        }
        // The final value is saved under api_base_url and then reported under the event name
        // update_base_url.
        ConfigStore.getInstance().putString("api_base_url", baseUrl)
        AnalyticsLogger.instance.invokeFirst(baseUrl, "update_base_url")
    }
}
