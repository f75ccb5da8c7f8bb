/*
 * Gives one object several unrelated roles, chosen by the integer kind set at construction and
 * carried in the two untyped slots first and second. Kind 4 keeps keyed lists in a ring of linked
 * entries plus a lookup map, used by put, getPooled, evictOldest and toString. Kind 7 holds a
 * field and a coefficient array for polynomial arithmetic. Kind 5 holds a row table read by get.
 * Kind 1 holds a camera device for createCaptureSession, and the click, result and lifecycle
 * callbacks each cast first and second to the types their own constructor stored.
 */
package app.image

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.view.Surface
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.camera.core.a1_2
import androidx.core.util.Preconditions.zzc
import androidx.recyclerview.widget.t2_2
import com.bumptech.glide.load.engine.bitmap_recycle.c_2
import com.bumptech.glide.load.engine.bitmap_recycle.h_2
import com.google.zxing.pdf417.decoder.b_2
import com.chat.base.act.WKWebViewActivity
import com.chat.base.glide.ChooseMimeType
import com.chat.uikit.chat.ChatActivity
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.chat.ui3.ChatPresenter
import app.callback2.ChatDispatcher
import app.media2.ChatCallbackHandler
import app.media2.MediaPickers
import app.chat.callback3.MultiTargetCallback
import app.futures.ErrorHandler
import app.media.ClickListener2
import swipe.ItemClickListener
import flow.FlowSubscriber
import app.flow.ChatSender
import app.flow.ChatReceiver
import app.flow.ChatPipe
import app.completion.CompletionListener
import app.call.ChatCall
import app.galois.GaloisField
import app.cache.CacheOwner
import app.session.SessionConfigItem
import app.session.SurfaceItem
import app.insets.InsetBound
import app.frame.FrameHolder
import app.locator.ServiceLocator
import java.util.Collections
import java.util.Formatter
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Every method casts first and second to the types of one kind, so calling a method on an object
 * built for a different kind fails with a ClassCastException.
 */
class MultiHolder : ItemClickListener, ErrorHandler, ClickListener2, FlowSubscriber, CompletionListener {

    // 类型标识
    @JvmField
    val kind: Int
    // 公共字段
    @JvmField
    var first: Any?
    @JvmField
    var second: Any?

    constructor(kind: Int, field1: Any?, field2: Any?) {
        this.kind = kind
        this.first = field1
        this.second = field2
    }

    /**
     * Only kinds 4, 10 and 11 get containers here; any other kind passed to this constructor
     * leaves both slots null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            // 分组链表的头节点和键映射
            4 -> {
                // The head entry acts as a sentinel for the ring: put, getPooled, evictOldest and
                // toString all treat reaching it again as the end of a walk.
                this.first = c_2(null)
                this.second = HashMap<Any?, Any?>()
            }
            10 -> {
                this.first = HashMap<Any?, Any?>()
            }
            11 -> {
                this.first = ArrayList<Any?>()
            }
        }
    }

    /**
     * Stores the two ints under kind 14, paired by index with the positions 0 and 1.
     */
    constructor(blockQuantX: Int, blockQuantY: Int) : this(14,
        intArrayOf(blockQuantX, blockQuantY),
        floatArrayOf(0f, 1f)
    )

    /**
     * Same as the two-value form, with the middle value placed at position 0.5.
     */
    constructor(blockQuantX: Int, blockQuantY: Int, blockQuantZ: Int) : this(14,
        intArrayOf(blockQuantX, blockQuantY, blockQuantZ),
        floatArrayOf(0f, 0.5f, 1f)
    )

    /**
     * first 取第三个参数, second 取第一个参数
     */
    constructor(equalityCheckerNull: Any?, MaxSize: Int, acquiredBitmds: Any?, isTrue: Boolean) :
            this(MaxSize, acquiredBitmds, equalityCheckerNull) {
    }

    /**
     * Kind 1: createCaptureSession uses the device in first and takes the handler from the field a
     * of second.
     */
    constructor(filed2: CameraDevice, filed1: androidx.camera.camera2.internal.compat.g_2?) : this(
        1,
        filed2,
        filed1
    )

    /**
     * Kind 2: both bounds are converted once here, and toString prints the lower bound before the
     * upper.
     */
    constructor(filed1: WindowInsetsAnimation.Bounds) : this(2,
        InsetBound.from(filed1.getLowerBound()), InsetBound.from(
            filed1.getUpperBound()
        )
    )

    constructor(source: com.alibaba.fastjson.util.h_2) : this(0, source, source.s)

    /**
     * The table gets one slot per row from h to i inclusive; for example, h = 3 and i = 7 give 5
     * slots, and indexOf(3) maps to slot 0.
     */
    constructor(boundingBox: b_2) : this(5,
        b_2(boundingBox),
        arrayOfNulls<t2_2>(boundingBox.i - boundingBox.h + 1)
    )

    ////////////////////// 自定义类型  7
    constructor(coefficient: GaloisField?, coefficient1: IntArray) : this(7, coefficient, null) {
        // An empty array has no degree, so it is rejected before any trimming.
        if (coefficient1.isEmpty()) {
            throw IllegalArgumentException()
        }
        val coeffientsLength: Int = coefficient1.size
        // Coefficients run from the highest degree down, so leading zeros are stripped: [0, 0, 3,
        // 5] becomes [3, 5], which is 3x + 5.
        if (coeffientsLength > 1 && coefficient1[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            var firstNonZero: Int = 1
            while (firstNonZero < coeffientsLength && coefficient1[firstNonZero] == 0) {
                firstNonZero += 1
            }
            // If every entry is zero, for example [0, 0, 0], the polynomial collapses to the
            // single coefficient [0], which isZero checks for.
            if (firstNonZero == coeffientsLength) {
                this.second = intArrayOf(0)
            } else {
                val trimmed = IntArray(coeffientsLength - firstNonZero)
                System.arraycopy(
                    coefficient1, firstNonZero,
                    trimmed, 0,
                    trimmed.size
                )
                this.second = trimmed
            }
        } else {
            // A single coefficient or a non-zero leading term keeps the caller's array itself, so
            // later changes to that array change this polynomial.
            this.second = coefficient1
        }
    }

    ////////////////////// 自定义类型  9
    constructor(filed1: Any?) : this(9, filed1, Thread.currentThread())

    ////////////////////// 自定义类型  12
    constructor(format: String?) : this(
        12,
        ServiceLocator.instance
            .get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?,
        androidx.emoji2.text.r(format, 4)
    )

    ////////////////////// 自定义类型  14
    constructor(
        field1: ArrayList<Int>?,
        field2: ArrayList<Float>?
    ) : this(14, IntArray(field1!!.size), FloatArray(field1!!.size)) {
        // field1 must be non-null, and field2 must have at least as many elements, or the index
        // into field2 fails.
        val size = field1!!.size
        for (i in 0..<size) {
            (this.first as IntArray)[i] = field1[i]
            (this.second as FloatArray)[i] = field2!![i]
        }
    }

    /**
     * Kind 8 starts with an empty ConcurrentHashMap in second.
     */
    constructor(owner: CacheOwner?) : this(8, owner, ConcurrentHashMap<Any, Any>())

    override fun subscribe(filed1: ChatSender?, filed2: ChatReceiver?): ChatCall? {
        first as ChatCallbackHandler
        val pipe = ChatPipe(filed1, filed2)
        // The dispatcher gets the list held in second; observe builds the same dispatcher from a
        // call created by first instead of a new pipe.
        return ChatDispatcher(pipe, 12, second as List<*>?, false)
    }

    override fun onError(e: Throwable) {
        // Any reported error is rethrown unchecked, with the original kept as the cause.
        throw IllegalStateException(zzc.b(""), e)
    }

    override fun onComplete() {
        // 无需处理
    }

    override fun onResult(type: Boolean) {
        val img = ChooseMimeType.img
        // A false result does nothing; only true opens the picker on the ChatActivity held in
        // first.
        if (type) {
            val picker = MediaPickers.picker
            val activity = first as ChatActivity
            picker.d(activity, 1, true, img, false, 0L, MultiTargetCallback(this, 2))
        }
    }

    override fun observe(): ChatCall? {
        return ChatDispatcher((first as ChatCallbackHandler).create(), 12, second as List<*>?, false)
    }

    // 退出 全部 Acivity
    fun finishAll() {
        // Kind 11: first is the list the single-int constructor created.
        val myListActivity = first as ArrayList<Activity?>
        val size = myListActivity.size
        for (i in 0..<size) {
            // Null slots are skipped, so the list may hold cleared entries.
            if (myListActivity[i] != null) {
                myListActivity[i]!!.finish()
            }
        }
        // Clearing drops every reference after finishing, so a second call finds an empty list and
        // does nothing.
        myListActivity.clear()
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun createCaptureSession(config: SessionConfigItem) {
        val device = first as CameraDevice
        // Validation runs first, so a missing executor, output list or state callback fails before
        // the input and session-type checks.
        validateSessionConfig(device, config)
        val impl = config.impl
        if (impl.getInputConfiguration() != null) {
            throw IllegalArgumentException(zzc.b(""))
        }
        if (impl.getSessionType() == 1) {
            throw IllegalArgumentException(zzc.b(""))
        }
        // Wraps the state callback so it runs on the configuration's executor.
        val callback = androidx.camera.camera2.internal.compat.e(impl.getStateCallback(), impl.getExecutor())
        val surfaces = unpackSurfaces(impl.getOutputConfigurations())
        val handler = (second as androidx.camera.camera2.internal.compat.g_2).a
        try {
            device.createCaptureSession(surfaces, callback, handler)
        } catch (e: CameraAccessException) {
            // Only CameraAccessException is converted to the compat type; other runtime exceptions
            // from the device pass through unchanged.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e)
        }
    }

    fun put(key: h_2?, value: Any?) {
        val table = second as HashMap<h_2?, c_2>
        // Kind 4: second maps each key to its entry in the ring headed by first.
        var entry = table[key]
        if (entry == null) {
            // A new entry is linked in just before the head on the d side, so it becomes the
            // head's d neighbour and is the first entry evictOldest visits.
            entry = c_2(key)
            entry.d = entry
            entry.d = (first as c_2).d
            entry.c = (first as c_2)
            (first as c_2).d = entry
            entry.d!!.c = entry
            table[key] = entry
        } else {
            // When the key already has an entry, the existing entry is reused and the passed key
            // is handed to its a() method.
            key!!.a()
        }
        // Each entry's value list is created on its first put, so one key can hold several values.
        if (entry!!.b == null) {
            entry.b = ArrayList<Any?>()
        }
        entry.b.add(value)
    }

    /**
     * Walks from the head along d links and returns the last value of the first entry that still
     * has one, or null once the walk returns to the head.
     */
    fun evictOldest(): Any? {
        val head = first as c_2
        var current: c_2 = head.d
        while (!current.equals(head)) {
            var value: Any? = null
            val size = if (current.b != null) current.b.size else 0
            if (size > 0) {
                value = current.b.removeAt(size - 1)
            }
            // An entry with no values left is unlinked from both neighbours, removed from the map
            // and its key passed to a(), so empty groups do not linger.
            if (value != null) {
                return value
            }
            current.d!!.c = current.c
            current.c!!.d = current.d
            (second as HashMap<h_2?, c_2>).remove(current.a)
            current.a!!.a()
            // The walk continues from the removed entry's d neighbour, whose link was kept, so
            // removal does not break the iteration.
            current = current.d!!
        }
        return null
    }

    /**
     * Looks up or creates the key's entry, moves it next to the head on the c side, then pops its
     * newest value; null means the key had none.
     */
    fun getPooled(key: h_2?): Any? {
        val table: HashMap<h_2?, c_2> = second as HashMap<h_2?, c_2>
        var entry = table[key]
        if (entry == null) {
            entry = c_2(key)
            table[key] = entry
        } else {
            key!!.a()
        }
        // 先从原位置摘下, 再插到头节点之后
        val previous = entry.d
        // Unlinks the entry from its current neighbours before reinserting it, so it appears only
        // once in the ring.
        previous!!.c = entry.c
        entry.c!!.d = previous
        entry.d = (first as c_2)
        // Reinserts between the head and the head's former c neighbour; entries touched here drift
        // away from the d side that evictOldest starts from.
        entry.c = entry.d!!.c
        entry.c!!.d = entry
        entry.d!!.c = entry
        var value: Any? = null
        val size = if (entry.b != null) entry.b.size else 0
        // Values come off the end of the list, so the most recently put value for a key is
        // returned first.
        if (size > 0) {
            value = entry.b.removeAt(size - 1)
        }
        return value
    }

    /**
     * Releases the SurfaceTexture held in first once the result arrives.
     */
    override fun onSuccess(result: Any?) {
        val z = (result as androidx.camera.core.j_2).a != 3
        androidx.core.util.e.f(zzc.b(""), z)
        a1_2.a("", zzc.b(""))
        (first as SurfaceTexture).release()

        // Clears any pending value in the FrameHolder state held in second.
        val consumer = (second as FrameHolder).state
        if (consumer.pending != null) {
            consumer.pending = null
        }
    }

    fun getText(): String? {
        return second as String?
    }

    @Synchronized
    fun asMap(): Map<*, *>? {
        // The first call copies the map in first and caches an unmodifiable view in second; later
        // calls return that snapshot, so changes to first afterwards are not seen.
        if (second as Map<*, *>? == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
        }
        return second as Map<*, *>?
    }

    /**
     * Hides the soft keyboard before opening the web page, using the focused view's window token.
     */
    override fun onClick(v: View) {
        val act = (first as ChatPresenter).c() as Activity?
        var view = act!!.currentFocus
        // With nothing focused, a fresh View stands in so a token can still be passed.
        if (view == null) {
            view = View(act)
        }

        val inputMgr = act.getSystemService("") as InputMethodManager?
        if (inputMgr != null) {
            inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }

        // Opens WKWebViewActivity with the string held in second as the url extra.
        var intent = Intent((first as ChatPresenter).c(), WKWebViewActivity::class.java)
        intent.putExtra("url", second as String?)
        (first as ChatPresenter).c().startActivity(intent)
    }

    override fun onItemClick(view: View?, position: Int) {
        // Positions inside the header rows are dropped; with headerCount 2, position 1 is ignored
        // and position 3 reaches the inner listener as 1.
        if ((position - (first as SwipeRecyclerView).headerCount) >= 0) {
            (second as MultiHolder).onItemClick(view, position - (first as SwipeRecyclerView).headerCount)
        }
    }

    override fun toString(): String {
        // Only kinds 2, 4, 7 and 5 have a custom form; every other kind falls back to the default
        // Object text.
        when (kind) {
            2 -> return StringBuilder(zzc.b("")).append(first as InsetBound?)
                .append(zzc.b("")).append(this.second as InsetBound?).append("").toString()
            4 -> {
                val result = StringBuilder(zzc.b(""))
                // Walks the ring along c links from the head, printing each key with the size of
                // its value list.
                var next: c_2? = (first as c_2).c
                var first: Boolean = true
                while (!next!!.equals((this.first as c_2?))) {
                    if (first) {
                        first = false
                    }
                    result.append('{')
                    result.append(next.a)
                    result.append(':')
                    result.append(if (next.b == null) 0 else next.b.size)
                    result.append("")

                    next = next.c
                }
                if (!first) {
                    result.delete(result.length - 2, result.length)
                }
                result.append("")
                return result.toString()
            }

            7 -> {
                // Terms are written from the highest degree down and zero coefficients are
                // skipped.
                val result = StringBuilder(8 * this.degree())
                var degree = this.degree()
                while (degree >= 0) {
                    val coefficient = this.coefficient(degree)
                    if (coefficient != 0) {
                        var alphaPower = coefficient
                        if (alphaPower < 0) {
                            result.append("")
                            alphaPower = -alphaPower
                        } else {
                            if (result.length > 0) {
                                result.append("")
                            }
                        }
                        // A coefficient of 1 is left out except on the constant term; for [1, 0,
                        // 4] the output holds x with degree 2 and the 4, with no term for degree
                        // 1.
                        if (degree == 0 || alphaPower != 1) {
                            result.append(alphaPower)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x')
                            } else {
                                result.append("")
                                result.append(degree)
                            }
                        }
                    }
                    degree--
                }
                return result.toString()
            }

            // Writes one formatted line per table slot, counting slots from 0 whether or not the
            // slot is filled.
            5 -> return Formatter().use { formatter ->
                val theValues: Array<t2_2?> = this.second as Array<t2_2?>
                var i = 0
                for (k in 0..<theValues.size) {
                    val codeword = theValues[k]
                    if (codeword == null) {
                        formatter.format(zzc.b(""), i++)
                    } else {
                        formatter.format(zzc.b(""), i++, codeword.f, codeword.e)
                    }
                }
                formatter.toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Adding in the field pairs terms by degree; both polynomials must share the same field.
     */
    fun add(other: MultiHolder): MultiHolder {
        require((this.first as GaloisField).equals(other.first as GaloisField?)) {
            zzc.b("")
        }

        // A zero operand returns the other polynomial object itself rather than a copy.
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }

        var smallerCoefficients: IntArray = this.second as IntArray
        var largerCoefficients: IntArray = other.second as IntArray
        // Swaps so the longer array sets the result length.
        if (smallerCoefficients.size > largerCoefficients.size) {
            val temp: IntArray = smallerCoefficients
            smallerCoefficients = largerCoefficients
            largerCoefficients = temp
        }
        val sumDiff: IntArray = IntArray(largerCoefficients.size)
        val lengthDiff: Int = largerCoefficients.size - smallerCoefficients.size
        // The highest-degree terms exist only in the longer polynomial and are copied unchanged;
        // for [1, 2, 3] plus [4, 5], slot 0 stays 1.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff)

        // The remaining slots add aligned terms: 2 with 4 and 3 with 5 in the example above.
        for (i in lengthDiff..<largerCoefficients.size) {
            sumDiff[i] = (this.first as GaloisField).add(
                smallerCoefficients[i - lengthDiff],
                largerCoefficients[i]
            )
        }

        return MultiHolder((this.first as GaloisField), sumDiff)
    }

    fun multiply(scalar: Int): MultiHolder {
        // Scalar 0 returns the field's shared zero polynomial, and scalar 1 returns this object
        // unchanged.
        if (scalar == 0) {
            return (this.first as GaloisField?)!!.zero
        }
        if (scalar == 1) {
            return this
        }
        val size: Int = (this.second as IntArray).size
        val product: IntArray = IntArray(size)

        for (i in 0..<size) {
            product[i] = (this.first as GaloisField?)!!.multiply((this.second as IntArray?)!![i], scalar)
        }

        return MultiHolder((this.first as GaloisField?), product)
    }

    /**
     * @return true iff this polynomial is the monomial "0"
     */
    fun isZero(): Boolean {
        // Correct only because the constructor trims leading zeros, leaving [0] as the sole form
        // of zero.
        return (this.second as IntArray?)!![0] == 0
    }

    fun multiply(other: MultiHolder): MultiHolder {
        require((this.first as GaloisField?)!!.equals(other.first as GaloisField?)) {
            zzc.b("")
        }
        if (isZero() || other.isZero()) {
            return ((this.first as GaloisField?)!!.zero)!!
        }

        val aCoefficients: IntArray = this.second as IntArray
        val aLength: Int = aCoefficients.size
        val bCoefficients: IntArray = other.second as IntArray
        val bLength: Int = bCoefficients.size
        // A product of lengths a and b has a + b - 1 coefficients; [1, 2] times [3, 4] gives 3.
        val product: IntArray = IntArray(aLength + bLength - 1)

        for (i in 0..<aLength) {
            val aCoeff: Int = aCoefficients[i]
            for (j in 0..<bLength) {
                // Each pair of terms adds into slot i + j, so terms of equal total degree
                // accumulate in the field.
                product[i + j] = (this.first as GaloisField?)!!.add(
                    product[i + j],
                    (this.first as GaloisField?)!!.multiply(aCoeff, bCoefficients[j])
                )
            }
        }

        return MultiHolder((this.first as GaloisField?), product)
    }

    fun subtract(other: MultiHolder): MultiHolder {
        require((this.first as GaloisField).equals(other.first as GaloisField?)) {
            zzc.b("")
        }
        // Subtracting zero returns this object unchanged.
        if (other.isZero()) {
            return this
        }
        val otherCoefficients: IntArray = other.second as IntArray
        val negativeCoefficients: IntArray = IntArray(otherCoefficients.size)
        // Each coefficient is negated modulo 929 before adding: 5 becomes 924, and 0 becomes 929 %
        // 929 = 0 so zeros stay zero.
        for (i in 0..<negativeCoefficients.size) {
            val field = other.first as GaloisField
            // 模 929 取负
            negativeCoefficients[i] = (929 - otherCoefficients[i]) % 929
        }
        return this.add(MultiHolder((other.first as GaloisField), negativeCoefficients))
    }

    /**
     * @return degree of this polynomial
     */
    fun degree(): Int {
        // Relies on the trimmed array, so the length minus one is the exponent of the leading
        // term.
        return (this.second as IntArray?)!!.size - 1
    }

    /**
     * @return coefficient of x^degree term in this polynomial
     */
    fun coefficient(degree: Int): Int {
        // Counts from the end of the array; for [3, 5], coefficient(0) is 5 and coefficient(1) is
        // 3.
        return (this.second as IntArray?)!![this.degree() - degree]
    }

    /**
     * @return evaluation of this polynomial at a given point
     */
    fun evaluate(at: Int): Int {
        // At 0 every non-constant term vanishes, so only the constant is returned.
        if (at == 0) {
            return coefficient(0)
        }
        var size: Int = (this.second as IntArray?)!!.size
        // At 1 every power is 1, so the result is the field sum of all coefficients.
        if (at == 1) {
            var result: Int = 0
            for (k in 0..<size) {
                result = (this.first as GaloisField?)!!.add(result, (this.second as IntArray?)!![k])
            }
            return result
        }
        // Horner's rule: starting from the leading coefficient, multiply by at and add the next;
        // for [2, 3] at 4 this is 2·4 + 3 in the field.
        var result: Int = (this.second as IntArray?)!![0]
        for (i in 1..<size) {
            result = (this.first as GaloisField?)!!.add((this.first as GaloisField?)!!.multiply(at, result), (this.second as IntArray?)!![i])
        }
        return result
    }

    /**
     * @return index of the given row in the codeword table
     */
    fun indexOf(i: Int) : Int {
        // Converts a row number to a table slot by subtracting the first row h stored in first.
        return i - (first as b_2).h
    }

    operator fun get(i: Int): t2_2? {
        val table: Array<t2_2?> = this.second as Array<t2_2?>
        var result: t2_2? = table[indexOf(i)]
        if (result != null) {
            return result
        }
        // An empty slot falls back to the nearest filled neighbour up to 4 slots away, trying
        // below before above at each distance: from slot 10 it tries 9, 11, 8, 12 and on to 6 and
        // 14.
        for (j in 1..<5) {
            var lower: Int = indexOf(i) - j
            if (lower >= 0 && (table[lower] != null)) {
                return table[lower]
            }
            var upper: Int = indexOf(i) + j
            if (upper < table.size && (table[upper] != null)) {
                return table[upper]
            }
        }

        return null
    }

    companion object {

        /**
         * Rejects a configuration that lacks an executor, output configurations or a state
         * callback before any session is created.
         */
        @JvmStatic
        fun validateSessionConfig(device: CameraDevice, config: SessionConfigItem) {
            val impl = config.impl
            Objects.requireNonNull(impl.getExecutor())
            val list = impl.getOutputConfigurations()
            if (list == null) {
                throw IllegalArgumentException(zzc.b(""))
            }
            if (impl.getStateCallback() == null) {
                throw IllegalArgumentException(zzc.b(""))
            }
            val id = device.id
            // Outputs naming a non-empty physical camera id only produce a log entry with the
            // device id; they are not rejected.
            for (item in list) {
                val s = (item as SurfaceItem).impl.getPhysicalCameraId()
                if (s != null && !s.isEmpty()) {
                    a1_2.g("",
                        StringBuilder(zzc.b("")).append(id)
                            .append(zzc.b(""))
                            .append(s).append(zzc.b("")).toString())
                }
            }
        }

        /**
         * Keeps the order of the output configurations, one surface per item.
         */
        @JvmStatic
        fun unpackSurfaces(list: List<*>): ArrayList<Surface> {
            val surfaces = ArrayList<Surface>(list.size)
            for (item in list) {
                surfaces.add((item as SurfaceItem).impl.getSurface())
            }
            return surfaces
        }
    }

}
