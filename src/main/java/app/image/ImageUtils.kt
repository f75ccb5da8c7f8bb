/*
 * Groups unrelated static helpers with a small decoding contract. The companion object provides
 * sequence concatenation, positional type-substitution building, integer division under a
 * RoundingMode, two depth-first tree walks (a search that stops at the first accepted element and
 * a visitor walk that tolerates head callbacks changing the tree), a MediaStore path query and a
 * timed future combination. Instance state is not used. decode checks the input buffer's layout
 * and then hands it to the subclass's decodeBuffer. The popup callbacks do nothing unless a
 * subclass overrides them.
 */
package app.image

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.camera.core.impl.i0_2
import androidx.concurrent.futures.k_2
import androidx.core.util.Preconditions
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner
import app.callback.ActionDispatcher
import app.callback2.Params
import app.callback2.ParamsInfo
import app.concurrent.FutureAdapter
import app.decoder.DecodeResult
import app.decoder.InputBuffer
import app.exec.ExecutorProvider
import app.futures.CombinedFuture
import app.futures.Futures
import app.futures.TimeoutFuture
import app.metadata.NameResolver
import app.popup.PopupCallback
import app.scope.DeclarationScope
import scopes.DescriptorKindFilter
import app.scope.NameFilters
import app.select.Evaluator
import app.select.NodeFilter
import app.select.NodeVisitor
import app.sequence.CompositeSequence
import app.sequence.ElementSequence
import app.util.Checks
import app.validation.Validate
import com.bumptech.glide.d_2
import com.lxj.xpopup.core.BasePopupView
import java.math.RoundingMode
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.descriptors.e
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.name.g_2
import kotlin.reflect.jvm.internal.impl.types.l0_2
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter.FilterResult
import top.zibin.luban.io.a_2

/**
 * Subclasses must implement decodeBuffer. They may override the empty popup callbacks, because
 * override members stay open by default.
 */
abstract class ImageUtils : PopupCallback {
    companion object {
        /**
         * Returns an input unchanged when the other is empty, so no composite is built for a
         * single sequence. When both inputs are empty, the second one is returned.
         */
        @JvmStatic
        fun concat(first: ElementSequence, second: ElementSequence): ElementSequence = when {
            first.isEmpty() -> second
            second.isEmpty() -> first
            else -> CompositeSequence(arrayOf<ElementSequence>(first, second))
        }

        /**
         * Pairs the n() entries of both arguments by position and builds a map from each p() of
         * the first to d_2.f(m()) of the second.
         */
        @JvmStatic
        fun createTypeSubstitution(
                from: e,
                to: e
        ): l0_2 {
            // This check runs only when JVM assertions are enabled. Without them, zip silently
            // truncates to the shorter list.
            assert(from.n().size == to.n().size)
            // If two keys are equal, toMap keeps the last pair.
            return l0_2(from.n()
                    .map { it.p() }
                    .zip(to.n().map { d_2.f(it.m()) })
                    .toMap(), false)
        }

        /**
         * A q of zero fails at p / q with the JVM's ArithmeticException. Example: p=-7, q=2, FLOOR
         * gives div=-3, rem=-1 and signum=-1, so the result is incremented to -4.
         */
        @JvmStatic
        fun divideRounded(p: Long, q: Long, mode: RoundingMode): Long {
            var div = p / q
            val rem = p - q * div // equal to p % q

            // Exact quotients need no rounding under any mode, including UNNECESSARY.
            if (rem == 0L) {
                return div
            }

            /*
             * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
             * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
             * p / q.
             *
             * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
             */
            val signum: Int = 1 or ((p xor q) shr (Long.SIZE_BITS - 1)).toInt()
            // Decides whether to move one step away from zero in the quotient's direction, because
            // the truncated div already equals the DOWN result.
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if(rem == 0L) {
                        return div
                    } else {
                        // The ArithmeticException for inexact division under UNNECESSARY is
                        // reachable only here, since rem is nonzero at this point.
                        throw ArithmeticException(Preconditions.zzc.b(""))
                    }
                }
                RoundingMode.DOWN -> {
                    false
                }
                RoundingMode.UP -> {
                    true
                }
                RoundingMode.CEILING -> {
                    signum > 0
                }
                RoundingMode.FLOOR -> {
                    signum < 0
                }
                // Example: 7/2 under HALF_EVEN gives div=3 and rem=1. That is exactly half, and
                // div is odd, so the result rounds to 4.
                RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                    val absRem = abs(rem)
                    // Compares |rem| with |q|-|rem|, which has the sign of 2|rem|-|q| without
                    // doubling rem. For 8/3: rem=2, and 2-1=1>0, so every HALF mode rounds to 3.
                    val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
                    if (cmpRemToHalfDivisor == 0L) { // exactly on the half mark
                        (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L))
                    } else {
                        cmpRemToHalfDivisor > 0 // closer to the higher value
                    }
                }
                else -> throw AssertionError()
            }
            // Adding signum moves the quotient away from zero. For a negative quotient it moves
            // downward.
            if (increment) {
                div += signum
            }

            return div
        }

        /**
         * Walks depth-first from root without recursion, tracking depth so that it never climbs
         * above root. It returns STOP on the first match and otherwise CONTINUE once root's tail
         * step is reached.
         */
        @JvmStatic
        fun filterNodes(filter: NodeFilter, root: Element): FilterResult {
            var node: Node? = root
            var depth = 0
            while (node != null) {
                // Head callback: stop at the first element the finder's evaluator accepts
                val finder = filter as a_2
                var res: FilterResult
                if (node is Element) {
                    // Only Element nodes are tested. On a match, the node is written to finder.b
                    // before stopping.
                    if ((finder.c as Evaluator).matches(finder.a as Element, node)) {
                        finder.b = node
                        res = FilterResult.STOP
                    } else {
                        res = FilterResult.CONTINUE
                    }
                } else {
                    res = FilterResult.CONTINUE
                }
                if (res == FilterResult.STOP) {
                    return res
                }

                // Descend into child nodes:
                if (res == FilterResult.CONTINUE && node.j() > 0) {
                    // Descends into the first entry of o() when j() is positive, and raises depth
                    // so that the back-up loop knows how far it may climb.
                    node = node.o()[0]
                    ++depth
                    continue
                }

                // No more children or STOP or SKIP_CHILDREN returned, so time to back up and
                // grab the next sibling (or the closest uncle or great-great uncle...)
                while (node!!.u() == null && depth > 0) {
                    // Tail callback always continues
                    val tailRes = FilterResult.CONTINUE
                    // The tail step can only yield CONTINUE here, so the STOP and REMOVE branches
                    // in these loops are not taken.
                    if (res == FilterResult.CONTINUE || res == FilterResult.SKIP_CHILDREN) {
                        if (tailRes == FilterResult.STOP) {
                            return tailRes
                        }
                        res = tailRes
                    }
                    val parent = node.a
                    --depth
                    if (res == FilterResult.REMOVE) {
                        node.D()
                    }
                    res = FilterResult.CONTINUE
                    node = parent
                }
                val tailRes = FilterResult.CONTINUE
                if (res == FilterResult.CONTINUE || res == FilterResult.SKIP_CHILDREN) {
                    if (tailRes == FilterResult.STOP) {
                        return tailRes
                    }
                    res = tailRes
                }
                // Stopping at root keeps the walk from moving on to root's siblings.
                if (node === root) {
                    return res
                }
                val next = node!!.u()
                if (res == FilterResult.REMOVE) {
                    node.D() // Remove AFTER finding sibling so next node is correct.
                }
                node = next
            }
            return FilterResult.CONTINUE
        }

        /**
         * Copies only url and userInfo from params.
         */
        @JvmStatic
        fun convertParams( params: Params): ParamsInfo {
            return ParamsInfo(params.url, params.userInfo)
        }

        /**
         * Passes the resolver's class name and local-class flag for the same index to f_2.g.
         */
        @JvmStatic
        fun classIdAt(nameResolver: NameResolver, index: Int): b_2 =
                f_2.g(nameResolver.getClassName(index), nameResolver.isLocalClass(index))


        /**
         * The extension defaults to every descriptor kind and always uses the accept-all name
         * filter.
         */
        @JvmStatic
        fun DeclarationScope.getContributedDescriptors(
            kindFiler: DescriptorKindFilter = DescriptorKindFilter.ALL
        ): Collection<*> = getContributedDeclarations2(kindFiler, NameFilters.ACCEPT_ALL)

        /**
         * A null contentUri throws NullPointerException at the query, which is not caught. Only
         * IllegalArgumentException is logged and swallowed.
         */
        @JvmStatic
        fun getRealPathFromUri(context: Context, contentUri: Uri?, selection: String?, selectionArgs: Array<String?>?): String? {
            val plus = Preconditions.zzc.b("")
            // When the query returns null or no rows, this initial value is returned instead of
            // null.
            var result: String? = ""
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver
                    .query(contentUri!!, proj, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    // Only the first row is read.
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    result = cursor.getString(columnIndex)
                }
            } catch (e: IllegalArgumentException) {
                Log.i("Luban", plus + e.message + "")
            } finally {
                // The cursor is closed on success and on the caught failure.
                cursor?.close()
            }
            return result
        }

        /**
         * Wraps the resolver's string at index through g_2.d.
         */
        @JvmStatic
        fun getNameAt(nameResolver: NameResolver, index: Int): g_2 = g_2.d(nameResolver.getString(index))

        /**
         * Stores the owner under the saved-state tag id. Passing null replaces any earlier owner
         * with null.
         */
        @JvmStatic
        fun View.setSavedStateOwner(value: SavedStateRegistryOwner?) {
            setTag(R.id.view_tree_saved_state_registry_owner, value)
        }

        /**
         * Combines the c() futures of all images, bounds the combination with TimeoutFuture, and
         * finishes through ActionDispatcher, which also receives the original image list.
         */
        @JvmStatic
        fun combineImageFutures(
            imageFutures: List<i0_2>,
            newDynamicRange: androidx.camera.core.impl.utils.executor.l_2,
            handler: androidx.camera.core.impl.utils.executor.e
        ): k_2<*> {
            val futures = imageFutures.map { Futures.wrapFuture(it.c()) }

            // The list is copied into a fresh ArrayList before being handed to CombinedFuture.
            val combineImagesFuture = CombinedFuture(ArrayList(futures), false, ExecutorProvider.defaultExecutor())
            // The timeout is scheduled through the supplied handler, with the value 5000L.
            val timeoutFuture = TimeoutFuture(combineImagesFuture, handler, 5000L)
            val futureChain = FutureAdapter.createFutureChain(timeoutFuture)
            return FutureAdapter.createFutureChain(ActionDispatcher(futureChain, 1, newDynamicRange, imageFutures))
        }

        /**
         * Calls head on entering each node and tail on leaving it, with root at depth 0. The walk
         * ends after root's tail.
         */
        @JvmStatic
        fun traverseNodes(
            visitor: NodeVisitor,
            root: Node
        ) {
            Validate.notNull(visitor)
            Validate.notNull(root)

            var node: Node? = root
            var depth = 0
            while (node != null) {
                // The parent and its j() are captured before head, because head may detach or
                // replace node.
                val parent = node.a // remember parent to find nodes that get replaced in .head
                val size = parent?.j() ?: 0 // remember size of parent to know if there was a replacement in .head

                // Run depth callbacks before traversing into children
                val nextSib = node.u()
                visitor.head(node, depth)
                // After head, a null parent link means the node left the tree. A changed j() on
                // the parent means it was removed, and an unchanged j() means it was replaced in
                // place.
                if (parent != null && node.a == null) {
                    if (size != parent.j()) {
                        // removed by .head, so go on with the next sibling or back up to the parent
                        if (nextSib == null) {
                            --depth
                            node = parent
                            continue
                        }
                        node = nextSib
                        continue
                    }
                    // self replaced by .head, so we let the new guy be processed
                    val ix = node.b
                    // The replacement is fetched at the old node's index b, so the new node's
                    // children are walked.
                    node = parent.o()[ix]
                }

                // Descend into child nodes:
                if (node!!.j() > 0) {
                    node = node.o()[0]
                    ++depth
                    continue
                }

                // No more children, time to back up and grab the next sibling (or the closest uncle or great-great uncle...)
                while (node!!.u() == null && depth > 0) {
                    // Run depth callbacks before traversing to sibling
                    visitor.tail(node, depth)
                    // Climbs one level per missing sibling, calling tail on each node being left,
                    // but never climbs above depth 0.
                    node = node.a
                    --depth
                }
                visitor.tail(node!!, depth)
                // Breaking at root keeps root's siblings out of the walk.
                if (node === root) {
                    break
                }
                node = node.u()
            }
        }
    }

    /**
     * Throws if input.data is null.
     */
    open fun decode(input: InputBuffer): DecodeResult? {
        val data = input.data!!
        // The buffer must sit at position 0 and be backed by an array with offset 0, so that
        // decodeBuffer can index the array directly.
        Checks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        // Buffers carrying the Int.MIN_VALUE flag yield no result
        return if (input.hasFlag(Int.MIN_VALUE)) null else decodeBuffer(input, data)
    }

    /**
     * Receives the same input together with its already validated buffer.
     */
    abstract fun decodeBuffer(input: InputBuffer, buffer: ByteBuffer): DecodeResult?

    override fun onShow(popupView: BasePopupView) {}

    /**
     * The popup callbacks do nothing by default.
     */
    override fun onDismiss() {}

    override fun beforeShow() {}
}
