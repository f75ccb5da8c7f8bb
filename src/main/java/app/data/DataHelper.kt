/*
 * Bundles several unrelated roles into one class. The two untyped fields, primary and secondary,
 * hold whatever the chosen constructor put there, and each method casts them to the types it
 * needs, so a method only works on an instance built by the matching constructor. The SQLite role
 * opens a named database, and the companion keeps one shared instance that getInstance reopens
 * when the name changes. The other roles hand out stable integer ids, release reference-counted
 * keyed locks, add emoji spans, wrap an action-mode callback, and offset swipe-list clicks past
 * headers. They also register method signatures, build objects through a looked-up constructor,
 * stream OkHttp downloads into a file with progress posted to the main thread, and encode bitmaps.
 */
package app.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteClosable
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.f_2
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup

import androidx.appcompat.view.menu.p_2
import androidx.core.util.`Preconditions$zzc`
import androidx.core.view.i1_2
import androidx.core.view.t1_2
import androidx.core.view.u0_2
import androidx.emoji2.text.d0_2
import androidx.emoji2.text.e0_2
import androidx.emoji2.text.i_2
import androidx.emoji2.text.q_2

import swipe.ClickedItem
import swipe.ItemClickListener

import app.util.Checks

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.bumptech.glide.load.engine.x_2
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.bumptech.glide.load.resource.bitmap.b_2
import com.bumptech.glide.load.resource.bitmap.d_2
import com.chat.base.net.ud.DownloadStatus
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import compat.ActionModeFadeListener
import compat.CompatCallback
import compat.CompatDelegate

import action.ActionModeCallback
import action.ActionModeHandle

import signatures.ChatPanel
import signatures.FunctionInfo

import decoder.HeaderSizeListener

import download.DownloadManager
import download.DownloadNotifier
import download.DownloadTask

import loader.ConstructorProvider

import component.Component

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.Pair
import kotlin.Triple
import kotlin.reflect.jvm.internal.impl.load.kotlin.u_2
import kotlin.reflect.jvm.internal.impl.types.h0_2

import encoding.FileEncoder
import encoding.SpokeFrames

import function.LoadingDialog

import memory.LockEntry
import memory.ResourcePool

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import app.chat.callback2.CallbackDispatcher

/**
 * 数据库操作助手
 *
 */
class DataHelper : q_2, ItemClickListener, FileEncoder, ActionModeCallback, Callback {

    /**
     * What these two hold depends on the constructor used.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Type 10 sets up the keyed lock table and pool that release uses. Any other value sets up the
     * id map and a counter starting at 0, which getOrAssignId uses.
     */
    constructor(type: Int) {
        when (type) {
            10 -> {
                primary = HashMap<String, LockEntry>()
                secondary = ResourcePool(0)
            }
            else -> {
                primary = ConcurrentHashMap<String, Int>()
                secondary = AtomicInteger(0)
            }
        }
    }

    /**
     * Records the name in the shared lastName before opening, so getInstance can later compare
     * names. Keeps a version-1 helper in primary and its writable database in secondary. Any
     * exception during opening or initialization is caught and dropped, leaving whichever fields
     * were already set.
     */
    constructor(context: Context?, name: String?) {
        lastName = name
        dbSqlName = f_2.O(name, `Preconditions$zzc`.b(""))
        try {
            val helper: SQLiteOpenHelper = DbOpenHelper(context, dbSqlName, null, 1, 0)
            primary = helper
            secondary = helper.writableDatabase
            /* 初始化数据库执行 sql */
            synchronized(this) {
                val database = secondary as SQLiteDatabase?
                if (database != null) {
                    DbInitializer.initialize(database)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * registerMethod reads the dispatcher's target map from secondary and prefixes every key with
     * the class name held in primary.
     */
    constructor(dispatcher: CallbackDispatcher, className: String) {
        secondary = dispatcher
        primary = className
    }

    constructor(primaryValue: Any?, secondaryValue: Any?) {
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * Gives the same result as the two-argument form: the Boolean is never read, and only the
     * parameter order differs.
     */
    constructor(secondaryValue: Any?, primaryValue: Any?, reversed: Boolean) {
        secondary = secondaryValue
        primary = primaryValue
    }

    /**
     * The flag starts false, meaning constructor lookup has not yet hit ClassNotFoundException;
     * createInstance sets it.
     */
    constructor(provider: ConstructorProvider) {
        primary = provider
        secondary = AtomicBoolean(false)
    }

    constructor()

    /**
     * 更新数据库
     *
     */
    fun updateRow(edit: String, cv: ContentValues?, simpleIcon: String?, strings: Array<String>?): Boolean {
        var updated = false
        try {
            // Counts as updated only when at least one row changed. A null secondary, which
            // follows closeDatabase or a failed open, throws inside the try, so the result is
            // false rather than an exception.
            if ((secondary as SQLiteDatabase).update(edit, cv, simpleIcon, strings) > 0) {
                updated = true
            }
        } catch (e: Exception) {
        }
        return updated
    }

    /**
     * Blanking lastName first makes the next getInstance reopen, even for the same name. Each
     * field is nulled after it is closed, so a second call skips both closes.
     */
    fun closeDatabase() {
        try {
            lastName = ""
            val database: SQLiteClosable? = secondary as SQLiteDatabase?
            if (database != null) {
                database.close()
                secondary = null
            }
            val helper: SQLiteOpenHelper? = primary as DbOpenHelper?
            if (helper != null) {
                helper.close()
                primary = null
            }
        } catch (ignore: Exception) {
        }
    }

    companion object {
        /**
         * Volatile so that the unlocked first check in getInstance sees a fully published
         * reference.
         */
        @Volatile
        @JvmField
        var instance: DataHelper? = null

        /* 获得数据库名字sql文件称 */
        @JvmField
        var dbSqlName: String? = null

        @JvmField
        var lastName: String? = null

        /**
         * An empty list returns the existing h0_2.c instead of a new h0_2.
         */
        @JvmStatic
        fun wrapList(list: List<*>): h0_2 {
            return if (list.isEmpty()) h0_2.c else h0_2(list)
        }

        /**
         * Throws an IOException, with the drawable's text appended to the message, when the
         * decoded result is not animated. Otherwise wraps it in b0_2 with 2 as the second
         * argument.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: SpokeFrames): b0_2 {
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderSizeListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException(StringBuilder(`Preconditions$zzc`.b("")).append(drawable).toString())
            }
            return b0_2(drawable, 2)
        }

        /**
         * 获得数据库实例
         *
         * @param context: context
         * @param name: 数据库名称
         */
        @JvmStatic
        fun getInstance(context: Context?, name: String?): DataHelper? {
            // Double-checked: the outer test skips locking on the common path, and the inner one
            // repeats it under the class lock, so racing threads create one instance. Example:
            // open "a", then ask for "b"; the names differ, so a's database is closed and b's is
            // opened. A null or empty name leads to a new instance on every call, because
            // TextUtils.isEmpty(lastName) is then true.
            if (TextUtils.isEmpty(lastName) || lastName != name || null == instance) {
                synchronized(DataHelper::class.java) {
                    if (TextUtils.isEmpty(lastName) || lastName != name || null == instance) {
                        // Closes the old database before opening the new one, so this path never
                        // leaves two connections open.
                        instance?.let {
                            it.closeDatabase()
                            instance = null
                        }
                        instance = DataHelper(context, name)
                    }
                }
            }
            return instance
        }
    }

    /**
     * Returns the spannable built by g, or null if g has not yet added a span on this instance.
     */
    override fun e(): Any? {
        return primary as androidx.emoji2.text.g0?
    }

    /**
     * Returns true in every case. A span whose c has bit 4 set is skipped: c = 5 gives 5 and 4 =
     * 4, so it is skipped, while c = 3 gives 0, so the span is added. The g0 wrapper is created at
     * the first added span, reusing text that is already Spannable and copying anything else into
     * a SpannableString.
     */
    override fun g(text: CharSequence, start: Int, end: Int, span: d0_2): Boolean {
        if ((span.c and 4) > 0) {
            return true
        }
        if ((primary as androidx.emoji2.text.g0?) == null) {
            primary = androidx.emoji2.text.g0(if (text is Spannable) text else SpannableString(text))
        }
        // A secondary that is null or not an i_2 throws here, before the span is set.
        secondary as i_2
        (primary as androidx.emoji2.text.g0).setSpan(e0_2(span), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Create, prepare and click events go to the ActionModeCallback in primary; secondary must be
     * the CompatDelegate that onDestroyActionMode tears down.
     */
    override fun onActionItemClicked(mode: ActionModeHandle?, item: MenuItem?): Boolean {
        return (primary as ActionModeCallback).onActionItemClicked(mode, item)
    }

    /**
     * Forwards to the wrapped callback first. A pending popup runnable is then removed from the
     * decor view, so it cannot run after the mode ends. When an action-mode view exists, any
     * earlier fadeAnim gets b(), and the new animator is stored with an ActionModeFadeListener
     * attached.
     */
    override fun onDestroyActionMode(mode: ActionModeHandle?) {
        (primary as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = secondary as CompatDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showPopupRunnable)
        }
        if (delegate.actionModeView != null) {
            val fadeAnim: t1_2? = delegate.fadeAnim
            fadeAnim?.b()
            val animator: t1_2 = i1_2.a(delegate.actionModeView)
            animator.a(0.0f)
            delegate.fadeAnim = animator
            animator.d(ActionModeFadeListener(this, 2))
        }
        (delegate.appCompatCallback as CompatCallback).onSupportActionModeFinished(delegate.actionMode)
        // onSupportActionModeFinished above receives the old mode, so actionMode is cleared only
        // after that call.
        delegate.actionMode = null
        val overlayParent: ViewGroup = delegate.subDecor
        i1_2.a
        u0_2.c(overlayParent)
        delegate.updateState()
    }

    override fun onCreateActionMode(mode: ActionModeHandle?, menu: p_2?): Boolean {
        return (primary as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    override fun onPrepareActionMode(mode: ActionModeHandle?, menu: p_2?): Boolean {
        val overlayParent: ViewGroup = (secondary as CompatDelegate).subDecor
        i1_2.a
        u0_2.c(overlayParent)
        return (primary as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    /**
     * Positions include header rows, so the header count of the SwipeRecyclerView in primary is
     * subtracted first. Example: with 2 headers, position 5 becomes 3, while position 1 becomes -1
     * and the click is dropped.
     */
    override fun onItemClick(view: ClickedItem?, i: Int) {
        val headerCount: Int = i - (primary as SwipeRecyclerView).getHeaderCount()
        if (headerCount >= 0) {
            (secondary as ItemClickListener).onItemClick(view, headerCount)
        }
    }

    /**
     * 获取唯一ID，尚未分配时分配下一个
     */
    fun getOrAssignId(key: String): Int {
        // Each key keeps one id, and ids are taken from the counter in order of first request: "a"
        // gets 0, "b" gets 1, and "a" again gets 0. The first read takes no lock. On a miss, the
        // key is checked again under the map's monitor, so two threads racing on a new key consume
        // one counter value, not two.
        val ids = primary as ConcurrentHashMap<String, Int>
        val id = ids.get(key)
        return id ?: synchronized(ids) {
            val existing = ids.get(key)
            existing ?: (secondary as AtomicInteger).getAndIncrement().also { ids.putIfAbsent(key, it) }
        }
    }

    /**
     * 注册方法
     */
    fun registerMethod(
        str: String,
        returnType: String,
        methodCallback: LoadingDialog
    ) {
        // The target must be a LinkedHashMap. Registering an existing key replaces its
        // FunctionInfo without moving the key's position.
        val signatures = (secondary as CallbackDispatcher).target as LinkedHashMap<String, FunctionInfo>
        val res = ChatPanel(this, str, returnType)
        methodCallback.invoke(res)
        val parameters = res.parameters
        val parameterTypes = parameters.map { it.first }
        val resultType: String = res.returnType.first
        val method: String = res.method
        val methodParams = StringBuilder().append(method).append('(')
            .append(parameterTypes.joinToString("", transform = u_2.a)).append(')')
            .append(if (resultType.length > 1) "" + resultType + "" else resultType).toString()
        // The key is the class name, then the method, then the parameter types in parentheses,
        // each mapped through u_2.a and joined with no separator, then the return type. Example:
        // class "Foo", method "bar", no parameters and return "V" give "Foobar()V".
        val methodInfo = primary as String + "" + methodParams
        val value = FunctionInfo(
            res.returnType.second,
            parameters.map { it.second },
            res.configOptions
        )
        val entry = Pair(methodInfo, value)
        signatures[entry.first] = entry.second
    }

    /**
     * 获取对象，调用构造函数
     */
    fun createInstance(vararg objects: Any?): Component? {
        // The lookup runs under the flag's monitor and is repeated on every call while the flag is
        // false. A ClassNotFoundException sets the flag, so this call and all later ones return
        // null. Any other lookup failure is rethrown wrapped in a RuntimeException.
        val constructor: Constructor<*>? = synchronized(secondary as AtomicBoolean) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as ConstructorProvider).getConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException(`Preconditions$zzc`.b(""), e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // Any construction failure, including a result that is not a Component, becomes an
            // IllegalStateException carrying the cause.
            return constructor.newInstance(*objects) as Component
        } catch (e6: Exception) {
            throw IllegalStateException(`Preconditions$zzc`.b(""), e6)
        }
    }

    /**
     * Called on network failure. Primary must hold the DownloadTask and secondary its
     * DownloadManager.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (e.message != null) {
            e.message
        }
        primary as DownloadTask
        failDownload()
    }

    /** Tells the download's listeners that it failed, and drops it from the running tasks. */
    private fun failDownload() {
        // The listener triple may be null and is passed on as is. Posting to the main looper runs
        // the listeners on the main thread. Code 2 is the failure code, next to 0 for completion
        // and 1 for progress in onResponse.
        val task = primary as DownloadTask
        val manager = secondary as DownloadManager
        val callbacks = (manager.listeners.value as ConcurrentHashMap<Any?, Any?>)[task.key] as Triple<*, *, *>?
        Handler(Looper.getMainLooper()).post(DownloadNotifier(callbacks, task, 2))
        (manager.runningTasks.value as ConcurrentHashMap<Any?, Any?>).remove(task.key)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // Only status 200 streams the body; a 206, though isSuccessful, takes the failure branch.
        if (response.isSuccessful && response.code == 200) {
            val body = response.body
            val task = primary as DownloadTask
            if (body == null) {
                response.message
                failDownload()
                return
            }
            // OkHttp reports -1 here when the length is unknown.
            task.totalBytes = body.contentLength()
            task.inputStream = body.byteStream()
            // Keeps an output stream the task already has; a new FileOutputStream writes the file
            // from empty.
            if (task.outputStream == null) {
                task.outputStream = FileOutputStream(task.file)
            }
            val buffer = ByteArray(4096)
            val manager = secondary as DownloadManager
            val callbacks = (manager.listeners.value as ConcurrentHashMap<Any?, Any?>)[task.key] as Triple<*, *, *>?
            try {
                // Status is read before every chunk, so a status change takes effect at the next
                // read. PAUSED returns with both streams open and the task still in runningTasks.
                // RESUME skips the bytes already saved once, then switches to DOWNLOADING: with
                // 8192 saved, the body's first 8192 bytes are skipped.
                while (true) {
                    val status = task.status
                    if (status == DownloadStatus.PAUSED) {
                        return
                    }
                    if (status == DownloadStatus.RESUME) {
                        task.inputStream!!.skip(task.downloadedBytes)
                        task.status = DownloadStatus.DOWNLOADING
                    }
                    // Each read returns at most 4096 bytes; -1 means the body has ended.
                    val read = task.inputStream!!.read(buffer)
                    if (read == -1) {
                        Handler(Looper.getMainLooper()).post(DownloadNotifier(callbacks, task, 0))
                        (manager.runningTasks.value as ConcurrentHashMap<Any?, Any?>).remove(task.key)
                        return
                    }
                    // Posts one progress update per chunk, so a 10000-byte body gives at least
                    // three posts.
                    task.outputStream!!.write(buffer, 0, read)
                    task.downloadedBytes += read.toLong()
                    Handler(Looper.getMainLooper()).post(DownloadNotifier(callbacks, task, 1))
                }
            } catch (e: Exception) {
                // Any error in the loop, including a failed write, is logged, closes the input
                // stream and reports the task as failed.
                val localizedMessage = e.localizedMessage
                if (localizedMessage != null) {
                    Log.e("Downloader", localizedMessage)
                }
                task.inputStream!!.close()
                failDownload()
            }
        } else {
            Log.e("Downloader", response.message)
            failDownload()
        }
    }

    /**
     * Uses the lock map and pool made by the type-10 constructor. A missing key throws at the
     * cast, and a hold count below 1 throws IllegalStateException. Example: count 2 becomes 1 and
     * the entry stays; count 1 becomes 0, so the entry is removed, checked to be the same object,
     * and handed to the pool.
     */
    fun release(key: String) {
        val mismatchMessage = `Preconditions$zzc`.b("")
        val countMessage = `Preconditions$zzc`.b("")
        val entry: LockEntry
        synchronized(this) {
            val locks = primary as HashMap<String, LockEntry>
            val locked = locks[key]
            Checks.checkNotNull(locked, `Preconditions$zzc`.b(""))
            entry = locked as LockEntry
            val count = entry.holdCount
            if (count < 1) {
                throw IllegalStateException(
                    StringBuilder(countMessage).append(key)
                        .append(`Preconditions$zzc`.b("")).append(entry.holdCount)
                        .toString()
                )
            }
            entry.holdCount = count - 1
            if (entry.holdCount == 0) {
                val removed = locks.remove(key) as LockEntry
                if (removed != entry) {
                    throw IllegalStateException(
                        StringBuilder(mismatchMessage).append(entry)
                            .append(`Preconditions$zzc`.b("")).append(removed)
                            .append(`Preconditions$zzc`.b("")).append(key).toString()
                    )
                }
                (secondary as ResourcePool).recycleInterpolator(removed)
            }
        }
        // Unlocks after leaving the synchronized block, so this instance's monitor is not held
        // while unlocking.
        entry.lock.unlock()
    }

    /**
     * The drawable must be a BitmapDrawable. Its bitmap is wrapped in d_2 with the a_2 from
     * primary, and the b_2 in secondary produces the result.
     */
    override fun encode(resource: Any, file: File, options: SpokeFrames): Boolean {
        val drawableResource = resource as x_2
        val bitmapResource = d_2(
            (drawableResource.get() as BitmapDrawable).bitmap,
            primary as a_2
        )
        val encoder = secondary as b_2
        return encoder.u(bitmapResource, file, options)
    }

    /**
     * Returns TRANSFORMED for every options value.
     */
    override fun getEncodeStrategy(options: SpokeFrames): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

}
