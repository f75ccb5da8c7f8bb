/*
 * Blurs bitmaps with the RenderScript intrinsic blur script. prepare creates the RenderScript
 * context and script once, sets the radius, and builds an input allocation from the given buffer
 * plus an output allocation of the same type. blur copies a bitmap into the input, runs the script
 * into the output and copies the result back out. release destroys the allocations, script and
 * context and nulls each field. blur dereferences the allocations and script, so it needs a
 * successful prepare first. Both mode branches run the same steps, and each keeps its own cached
 * debuggable flag.
 */
package app.blur;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.BaseObj;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlur implements BlurStrategy {
    /**
     * Holds the app's debuggable flag for the mode 0 branch; it stays null until a failed prepare
     * first reads it, then is reused by every instance in the process.
     */
    public static Boolean isDebuggable;
    /**
     * Same cache as isDebuggable, used only by the non-zero mode branch.
     */
    public static Boolean isDebuggableFallback;
    /**
     * Picks the switch branch in every method; any value other than 0 takes the default branch.
     */
    public final int mode;
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;

    public RenderScriptBlur(int mode) {
        this.mode = mode;
    }

    @Override
    public final void blur(Bitmap input, Bitmap output) {
        switch (mode) {
            case 0:
                // The bitmap must have the same size and layout as the buffer given to prepare,
                // because the allocation was typed from that buffer.
                inputAllocation.copyFrom(input);
                blurScript.setInput(inputAllocation);
                // Output is a separate allocation of the same type, created in prepare, so the
                // result never overwrites the source pixels.
                blurScript.forEach(outputAllocation);
                outputAllocation.copyTo(output);
                break;
            default:
                inputAllocation.copyFrom(input);
                blurScript.setInput(inputAllocation);
                blurScript.forEach(outputAllocation);
                outputAllocation.copyTo(output);
                break;
        }
    }

    @Override
    public final boolean prepare(Context context, Bitmap buffer, float radius) {
        switch (mode) {
            case 0: {
                boolean debuggable = true;
                // The context and script are created only on the first prepare or after release;
                // later calls reuse them and rebuild only the allocations.
                if (renderScript == null) {
                    try {
                        RenderScript script = RenderScript.create(context);
                        renderScript = script;
                        // U8_4 is four 8-bit channels per pixel, so buffers are expected in a
                        // 32-bit layout such as ARGB_8888.
                        blurScript = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
                    } catch (RSRuntimeException rse) {
                        // Flag 2 is FLAG_DEBUGGABLE: only debuggable builds rethrow, others fall back
                        if (isDebuggable == null && context != null) {
                            boolean isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                            isDebuggable = isDebug;
                        }
                        // A debuggable build rethrows the failure; any other build clears partial
                        // state and returns false to the caller.
                        if (isDebuggable.equals(true)) {
                            throw rse;
                        }
                        // Destroys a context that was created before script creation threw, so the
                        // next prepare starts again from scratch.
                        release();
                        debuggable = false;
                        return debuggable;
                    }
                }
                // The radius is set on every prepare, so one context can serve different radii;
                // ScriptIntrinsicBlur accepts values above 0 up to 25.
                blurScript.setRadius(radius);
                Allocation allocation = Allocation.createFromBitmap(renderScript, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                inputAllocation = allocation;
                // Taking the input's type gives the output the buffer's dimensions and element.
                outputAllocation = Allocation.createTyped(renderScript, allocation.getType());
                // true here means the context, script and allocations are ready for blur.
                return debuggable;
            }
            default: {
                boolean debuggable = true;
                // Same steps as mode 0, except that the debuggable flag is cached in
                // isDebuggableFallback.
                if (renderScript == null) {
                    try {
                        RenderScript script = RenderScript.create(context);
                        renderScript = script;
                        blurScript = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
                    } catch (RSRuntimeException rse) {
                        if (isDebuggableFallback == null && context != null) {
                            boolean isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                            isDebuggableFallback = isDebug;
                        }
                        if (isDebuggableFallback.equals(true)) {
                            throw rse;
                        }
                        release();
                        debuggable = false;
                        return debuggable;
                    }
                }
                blurScript.setRadius(radius);
                Allocation allocation = Allocation.createFromBitmap(renderScript, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                inputAllocation = allocation;
                outputAllocation = Allocation.createTyped(renderScript, allocation.getType());
                return debuggable;
            }
        }
    }

    @Override
    public final void release() {
        switch (mode) {
            case 0: {
                // The allocations go first, then the script, then the RenderScript context they
                // were created from; nulling each field lets release run repeatedly and makes the
                // next prepare recreate everything.
                Allocation input = inputAllocation;
                if (input != null) {
                    input.destroy();
                    inputAllocation = null;
                }
                Allocation output = outputAllocation;
                if (output != null) {
                    output.destroy();
                    outputAllocation = null;
                }
                BaseObj script = blurScript;
                if (script != null) {
                    script.destroy();
                    blurScript = null;
                }
                RenderScript rs = this.renderScript;
                if (rs != null) {
                    rs.destroy();
                    this.renderScript = null;
                    break;
                }
                break;
            }
            default: {
                // Same teardown order as mode 0.
                Allocation input = inputAllocation;
                if (input != null) {
                    input.destroy();
                    inputAllocation = null;
                }
                Allocation output = outputAllocation;
                if (output != null) {
                    output.destroy();
                    outputAllocation = null;
                }
                BaseObj script = blurScript;
                if (script != null) {
                    script.destroy();
                    blurScript = null;
                }
                RenderScript rs = this.renderScript;
                if (rs != null) {
                    rs.destroy();
                    this.renderScript = null;
                    break;
                }
                break;
            }
        }
    }
}
