/*
 * Adapts a single object to many framework interfaces, each method casting the delegate field to
 * the type its role needs and acting on it. The constructor chosen, or the kind passed in, fixes
 * both kind and delegate, and methods that serve several roles switch on kind to pick a branch. A
 * method whose cast does not match the stored delegate fails with ClassCastException, so an
 * instance must only be used through the interfaces of its own kind. A shared kind-0 instance is
 * created lazily through getInstance.
 */
package app.compat3;

import android.animation.Animator;
import android.content.ClipData;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.j_2;
import androidx.appcompat.view.menu.p_2;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.camera.core.a1_2;
import androidx.camera.core.g_2;
import androidx.camera.core.impl.Config$OptionPriority;
import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.d1_2;
import androidx.camera.core.impl.g0;
import androidx.camera.core.impl.q_2;
import androidx.camera.core.v0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Preconditions$zzc;
import androidx.core.view.b0_2;
import androidx.core.view.h_2;
import androidx.core.view.i1_2;
import androidx.core.view.o2_2;
import androidx.core.view.s2_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import app.accessibility.Collector;
import app.accessibility.NodeInfo;
import app.accessibility.NodeProviderApi26;
import app.accessibility.NodeProviderBase;
import app.callback2.TypedHolder2;
import app.callback2.ViewPagerHolder;
import app.chat.callback.ChatFragmentListener;
import app.executor.TrackedExecutorService;
import app.futures.ErrorHandler;
import app.pool.ObjectFactory;
import app.net.RequestCallback;

import bundle.ContactsRefreshTask;

import com.bumptech.glide.load.engine.m_2;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.bumptech.glide.load.resource.bitmap.l_2;
import com.chat.base.common.ChannelStateCallback;
import com.chat.base.entity.RTCModule;
import com.lorvevan.wukongim.entity.WKChannelState;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.k0_2;
import com.google.android.material.internal.l0_2;
import com.google.common.reflect.x_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

// One class serving many callback roles; kind selects the role and the type of delegate.
public class WrappedDelegate implements MenuItemHoverListener, ErrorHandler, q_2, b1_2, b0_2, h_2, Collector, androidx.profileinstaller.c_2, ObjectFactory, l_2, RequestCallback, k0_2, com.google.android.material.button.a_2 {

    /**
     * Set only by getInstance; holds the shared kind-0 object once it has been created.
     */
    public static WrappedDelegate cachedInstance;
    /**
     * Fixed at construction; selects the branch taken in onResult, onSuccess, onNavigate, e0,
     * equals, hashCode and toString.
     */
    public final int kind;
    /**
     * Role object whose type depends on kind; the int constructor leaves it null for kinds 14 and
     * 25.
     */
    public Object delegate;

    public WrappedDelegate(int kind) {
        this.kind = kind;
        // Any kind without its own case, including 0, gets a DefaultDelegate; kind 1 picks the
        // node provider for API 26 and above, or the base one on older releases.
        switch (kind) {
            case 1:
                this.delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NodeProviderApi26(this) : new NodeProviderBase(this);
                break;
            case 8:
                this.delegate = new androidx.camera.core.impl.d_2(new Object());
                break;
            case 14:
                this.delegate = null;
                break;
            case 17:
                this.delegate = new HashSet();
                break;
            case 25:
                break;
            case 26:
                this.delegate = new SparseArray();
                break;
            default:
                this.delegate = new DefaultDelegate();
                break;
        }
    }

    /**
     * Kind 7 wraps a g_2 built from these values, and equals, hashCode and toString forward to it,
     * so two such objects compare as their delegates do.
     */
    public WrappedDelegate(int i, Rect rect, Size size) {
        this.kind = 7;
        this.delegate = new g_2(i, rect, size);
    }

    public WrappedDelegate(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 3;
        // From API 28 the session is wrapped without a handler; older releases pair the session
        // with a g_2 built on the given handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.delegate = new androidx.camera.camera2.internal.compat.f_2(cameraCaptureSession, null);
        } else {
            this.delegate = new TypedHolder2(cameraCaptureSession, new androidx.camera.camera2.internal.compat.g_2(handler));
        }
    }

    public WrappedDelegate(ContentInfo contentInfo) {
        this.kind = 11;
        // Fails with NullPointerException on a null ContentInfo before anything is stored; P, Q, c
        // and d later read from this delegate.
        contentInfo.getClass();
        this.delegate = contentInfo;
    }

    public WrappedDelegate(com.bumptech.glide.f_2 source) {
        this.kind = 18;
        // The map is copied before wrapping, so later changes to source.a do not show through the
        // unmodifiable view.
        HashMap hashMap = new HashMap(source.a);
        this.delegate = Collections.unmodifiableMap(hashMap);
    }

    /**
     * The caller must pass a delegate of the type that the methods for kind i cast to.
     */
    public WrappedDelegate(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    public static WrappedDelegate getInstance() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance; once set, later calls skip locking.
        if (cachedInstance == null) {
            synchronized (WrappedDelegate.class) {
                if (cachedInstance == null) {
                    cachedInstance = new WrappedDelegate(0);
                }
            }
        }
        return cachedInstance;
    }

    @Override
    public void B(Object obj) {
        ((androidx.core.util.Consumer) this.delegate).accept(obj);
    }

    @Override
    public int H(byte[] bArr, int i) throws IOException {
        // Loops because one read may return fewer bytes than asked. Example: i is 4 and 3 bytes
        // remain, so the first read gives 3, the next returns -1, and 3 is returned. The
        // end-of-file exception is thrown only when nothing was read; an i of 0 returns 0 without
        // reading.
        int total = 0;
        int count = 0;
        while (total < i) {
            count = ((InputStream) this.delegate).read(bArr, total, i - total);
            if (count == -1) {
                break;
            }
            total += count;
        }
        if (total == 0 && count == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return total;
    }

    @Override
    public short J() throws IOException {
        // Returns the next byte as a value from 0 to 255, throwing at end of stream instead of
        // passing -1 back.
        int read = ((InputStream) this.delegate).read();
        if (read != -1) {
            return (short) read;
        }
        throw new DefaultImageHeaderParser$Reader$EndOfFileException();
    }

    @Override
    public s2_2 K(View view, s2_2 insets, l0_2 padding) {
        BottomAppBar bottomAppBar = (BottomAppBar) this.delegate;
        // Each flag decides whether its inset value is tracked; only the values compared in the n
        // and o branches can trigger the update below.
        if (bottomAppBar.m) {
            bottomAppBar.s = insets.a();
        }
        // i starts at 1 and drops to 0 when the stored t already equals insets.c(), so
        // rightChanged becomes 1 only on a real change.
        int i = 1;
        int leftChanged = 0;
        if (bottomAppBar.n) {
            leftChanged = (bottomAppBar.u != insets.b()) ? 1 : 0;
            bottomAppBar.u = insets.b();
        }
        int rightChanged = 0;
        if (bottomAppBar.o) {
            if (bottomAppBar.t == insets.c()) {
                i = 0;
            }
            bottomAppBar.t = insets.c();
            rightChanged = i;
        }
        // Running animators are cancelled before m and l recompute the bar, so they do not keep
        // applying old values; the insets are returned as received.
        if (leftChanged != 0 || rightChanged != 0) {
            Animator animator = bottomAppBar.d;
            if (animator != null) {
                animator.cancel();
            }
            Animator animator2 = bottomAppBar.c;
            if (animator2 != null) {
                animator2.cancel();
            }
            bottomAppBar.m();
            bottomAppBar.l();
        }
        return insets;
    }

    @Override
    public void N(ContactsRefreshTask contactsRefreshTask) {
        // Forwards this object and the task to a static helper.
        android.support.v4.media.session.f_2.b(this, contactsRefreshTask);
    }

    @Override
    public void onResult(int code, String msg) {
        // Kind 22 reports a null channel state and drops code; other kinds pass code with a null
        // module to the same listener method that onSuccess calls with 200 and a module. msg is
        // never used.
        switch (this.kind) {
            case 22:
                ((ChannelStateCallback) this.delegate).onChannelState(null);
                break;
            default:
                ((ChatFragmentListener) this.delegate).onRtcModuleReady(code, null);
                break;
        }
    }

    @Override
    public int P() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public ContentInfo Q() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public Config$OptionPriority U(androidx.camera.core.impl.c_2 option) {
        // The option methods forward to static helpers with this as receiver; getConfig separately
        // returns the shared d1_2.c config.
        return android.support.v4.media.session.f_2.e(this, option);
    }

    @Override
    public Object V(androidx.camera.core.impl.c_2 option, Object obj) {
        return android.support.v4.media.session.f_2.n(this, option, obj);
    }

    public NodeInfo getDefaultCharacteristics(int i) {
        return null;
    }

    public NodeInfo getDefaultRequestSettings(int i) {
        return null;
    }

    public Size[] getOutputSizes(int i) {
        Size[] outputSizes;
        // Format 34 is answered with the sizes for SurfaceTexture output; every other format uses
        // the integer overload.
        if (i == 34) {
            outputSizes = ((StreamConfigurationMap) this.delegate).getOutputSizes(SurfaceTexture.class);
        } else {
            outputSizes = ((StreamConfigurationMap) this.delegate).getOutputSizes(i);
        }
        return outputSizes;
    }

    @Override
    public boolean a(androidx.camera.core.impl.c_2 option) {
        return android.support.v4.media.session.f_2.a(this, option);
    }

    public void verifyNoCaptureOption() {
        // Throws ClassCastException when the shared config holds a non-null value for q_2.c0; a
        // null lookup result passes.
        if (((d1_2) getConfig()).V(q_2.c0, null) != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public Object createEngineResource() {
        // Each call builds a new q_2 from the seven fields of the l_2 delegate, cast to executor,
        // m_2 and x_2 types.
        Object cached = com.bumptech.glide.load.engine.q_2.w;
        com.bumptech.glide.load.engine.l_2 source = (com.bumptech.glide.load.engine.l_2) this.delegate;
        return new com.bumptech.glide.load.engine.q_2((TrackedExecutorService) source.a, (TrackedExecutorService) source.b, (TrackedExecutorService) source.c, (TrackedExecutorService) source.d, (m_2) source.e, (m_2) source.f, (x_2) source.g);
    }

    public boolean onCommand(int i, int i1, Bundle bundle) {
        return false;
    }

    @Override
    public int c() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public void closeQuietly(Throwable th) {
        // The th argument is ignored; any Throwable from close, checked ones included, propagates
        // unchanged through sneakyThrow.
        try {
            ((v0_2) this.delegate).close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ClipData d() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public boolean onNavigate(View view) {
        boolean handled;
        switch (this.kind) {
            case 12:
                DrawerLayout drawerLayout = (DrawerLayout) this.delegate;
                drawerLayout.getClass();
                // Returns false without acting when view is not a drawer by k, or when g reports
                // 2; otherwise b is called with true and the event counts as handled.
                if (!DrawerLayout.k(view) || drawerLayout.g(view) == 2) {
                    handled = false;
                } else {
                    drawerLayout.b(view, true);
                    handled = true;
                }
                return handled;
            default:
                // The page index comes from the view argument, but the move is applied to the
                // holder's pager and only when its r flag is set; this branch always returns true.
                // Example: current item 3 leads to d(2, true).
                ViewPager2 viewPager2 = (ViewPager2) view;
                ViewPagerHolder holder = (ViewPagerHolder) this.delegate;
                int currentItem = viewPager2.getCurrentItem();
                ViewPager2 pager = (ViewPager2) holder.viewPager;
                if (pager.r) {
                    pager.d(currentItem - 1, true);
                }
                return true;
        }
    }

    @Override
    public s2_2 e0(View view, s2_2 insets) {
        switch (this.kind) {
            case 10:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
                // Work happens only when the insets differ from those last stored, so repeated
                // identical dispatches cause no relayout.
                if (!Objects.equals(coordinatorLayout.n, insets)) {
                    coordinatorLayout.n = insets;
                    boolean drawBackground = false;
                    // A positive d() value turns background drawing on; the view also stays
                    // drawable while it has a background drawable, even when no inset is drawn.
                    if (insets.d() > 0) {
                        drawBackground = true;
                    }
                    coordinatorLayout.o = drawBackground;
                    coordinatorLayout.setWillNotDraw(!drawBackground && coordinatorLayout.getBackground() == null);
                    o2_2 impl = insets.a;
                    if (!impl.m()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = i1_2.a;
                            if (childAt.getFitsSystemWindows() && ((androidx.coordinatorlayout.widget.e) childAt.getLayoutParams()).a != null && impl.m()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.delegate;
                collapsingToolbarLayout.getClass();
                WeakHashMap weakHashMap2 = i1_2.a;
                // Insets are kept only when the layout fits system windows, otherwise null is
                // stored, and a relayout is requested only when that stored value changes.
                s2_2 appliedInsets = collapsingToolbarLayout.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(collapsingToolbarLayout.A, appliedInsets)) {
                    collapsingToolbarLayout.A = appliedInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                // Returns c() of the insets' implementation rather than the incoming insets.
                return insets.a.c();
        }
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 7:
                return ((g_2) this.delegate).equals(obj);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public void g(int code, Serializable serializable) {
        String message;
        // Code 9 and any unlisted value share the default message.
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                message = "";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log at error level with serializable cast to Throwable, and all others
        // log at debug level; the code is set on the receiver whichever branch ran.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
        return;
    }

    @Override
    public g0 getConfig() {
        return d1_2.c;
    }

    @Override
    public Object h(androidx.camera.core.impl.c_2 option, Config$OptionPriority config$OptionPriority) {
        return android.support.v4.media.session.f_2.o(this, option, config$OptionPriority);
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 7:
                return ((g_2) this.delegate).hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object n(androidx.camera.core.impl.c_2 option) {
        return android.support.v4.media.session.f_2.m(this, option);
    }

    @Override
    public int o() throws IOException {
        // Reads two bytes big-endian: Java evaluates the left J call first, so bytes 0x12 then
        // 0x34 give 0x1234.
        return (this.J() << 8) | this.J();
    }

    @Override
    public void onError(Throwable th) {
        a1_2.c("ObserverToConsumerAdapter", Preconditions$zzc.b(""), th);
    }

    @Override
    public void onItemHoverEnter(p_2 menu, MenuItem menuItem) {
        j_2 popup = (j_2) this.delegate;
        // A null token removes every pending callback, which clears hovers queued for any menu
        // before a new one is scheduled.
        popup.g.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.i;
        int size = showingMenus.size();
        int i = 0;
        int index = -1;
        while (true) {
            if (i >= size) {
                break;
            }
            if (menu == ((androidx.appcompat.view.menu.i_2) showingMenus.get(i)).b) {
                index = i;
                break;
            }
            i++;
        }
        // Hovering over a menu that is not in the showing list schedules nothing.
        if (index == -1) {
            return;
        }
        androidx.appcompat.view.menu.i_2 nextInfo = null;
        int nextIndex = index + 1;
        // nextInfo stays null when the hovered menu is the last one showing.
        if (nextIndex < showingMenus.size()) {
            nextInfo = (androidx.appcompat.view.menu.i_2) showingMenus.get(nextIndex);
        }
        androidx.appcompat.view.menu.h_2 hoverRunnable = new androidx.appcompat.view.menu.h_2(0, this, nextInfo, menuItem, menu);
        // The runnable is posted with the menu as its token, 200 ms ahead: entering at uptime 1000
        // runs it at 1200 unless onItemHoverExit removes that token first.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        popup.g.postAtTime(hoverRunnable, menu, uptimeMillis);
    }

    @Override
    public void onItemHoverExit(p_2 menu, MenuItem menuItem) {
        ((j_2) this.delegate).g.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onSuccess(Object object) {
        switch (this.kind) {
            case 6:
                // Kind 6 has no result to pass on.
                Void void_ = (Void) object;
                return;
            case 22:
                WKChannelState state = (WKChannelState) object;
                ((ChannelStateCallback) this.delegate).onChannelState(state);
                return;
            default:
                ((ChatFragmentListener) this.delegate).onRtcModuleReady(200, (RTCModule) object);
                return;
        }
    }

    @Override
    public Set p() {
        return android.support.v4.media.session.f_2.l(this);
    }

    @Override
    public long skip(long j) throws IOException {
        // A negative count skips nothing and returns 0.
        if (j < 0) {
            return 0L;
        }
        long remaining = j;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) this.delegate;
            long skip = inputStream.skip(remaining);
            if (skip > 0) {
                remaining -= skip;
                continue;
            }
            // skip() made no progress: consume one byte to tell a stall from end of stream
            if (inputStream.read() == -1) {
                break;
            }
            remaining -= 1;
        }
        // Returns the count actually skipped. Example: j is 10, skip makes no progress and 6 bytes
        // remain, so six single-byte reads succeed, the seventh hits end of stream, and 6 is
        // returned.
        return j - remaining;
    }

    @Override
    public void t() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return ((g_2) this.delegate).toString();
            case 11:
                return new StringBuilder(Preconditions$zzc.b("")).append((ContentInfo) this.delegate).append("}").toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Set y(androidx.camera.core.impl.c_2 option) {
        return android.support.v4.media.session.f_2.g(this, option);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // method never returns, and callers write throw before the call only to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
