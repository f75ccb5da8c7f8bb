/*
 * Bundles many unrelated deferred actions into one Runnable type. The constructor stores an
 * integer selector, a receiver and two arguments, and run() switches on the selector, casts those
 * objects to the types the chosen case expects and performs that action once. The cases include
 * choosing between two runnables by a flag and forwarding camera, media-period and session events
 * to listeners. Others resolve a server id against host lists and post a BootInfo back through a
 * Handler, open a non-blocking connection, or show a popup with an entry animation. Callers must
 * pass objects whose runtime types match the chosen case, or run() throws ClassCastException.
 */
package app.callback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.camera.camera2.internal.n1_2;
import androidx.camera.core.a1_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.z1_2;
import androidx.core.util.Preconditions$zzc;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.h0_2;

import app.action.Action;
import app.action.ActionCallback;
import app.animation2.Logger;
import app.request.ServerRequest;
import app.callback2.ChatDispatcher;
import app.callback2.LayoutHelper;
import app.callback3.SessionEventListener;
import app.callback3.SessionEventRelay;
import app.common.ObjectRef;
import app.media.DisplayUtils;
import app.media.PopupHost;
import app.media.ScrimPopupWindow;
import app.media.UiTaskCoordinator;
import app.media.UiTaskResult;
import app.media2.ChatCallbackHandler;
import app.playback.PlaybackEventCollector;
import app.server.ConnectionHandler;
import app.server.DeferredTask;
import app.server.ServerIdManager;
import app.source.LoadEventData;
import mediasource.MediaEventListener;
import app.source.MediaPeriodKey;
import app.state.FlagState;
import app.surface.SurfaceBinding;
import app.surface.SurfacePreview;
import app.tunnel.ClientState;
import app.tunnel.ConnectionAcceptor;
import app.tunnel.ConnectionSession;
import app.tunnel.PortManager;
import app.tunnel.PortRegistry;
import app.tunnel.SessionInfo;
import app.tunnel.TunnelConnection;
import app.tunnel.TunnelTask;
import app.util3.FutureAtomicHelper;
import media.parser.Refreshable;

import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;
import com.chat.base.ui.components.ActionBarPopupWindow$ActionBarPopupWindowLayout;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.h1_2;
import com.google.android.exoplayer2.j2_2;
import com.google.android.exoplayer2.q1_2;
import com.google.android.exoplayer2.y1_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.q2_2;
import com.google.common.reflect.x_2;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.gridimage.GridImageSynthesizer;
import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;
import com.lorvevan.wukongim.manager.ConversationManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a0_2;

import org.xsocket.connection.NonBlockingConnection;

/**
 * Runs one of several deferred actions; {@link #kind} selects the action and the
 * remaining fields carry its receiver and arguments.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); values 0 to 20 have their own case and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its expected type depends on kind, and several cases read fields
     * from it rather than calling it.
     */
    public final Object target;
    /**
     * First argument, cast per case; in cases 0 and 5 it is the runnable run when the flag is set.
     */
    public final Object firstArg;
    /**
     * Second argument, cast per case; in cases 0 and 5 it is the runnable run otherwise, and in
     * case 10 it is the callback that receives the BootInfo.
     */
    public final Object secondArg;

    /**
     * Parameter order differs from field order: target comes first, then the selector, then the
     * two arguments.
     */
    public DispatchRunnable(Object target, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // No cast happens until a case is chosen, so a mismatched argument fails only when run()
        // executes, not when the task is constructed.
        switch (kind) {
            // Runs exactly one of the two runnables, chosen by the toggle's enabled flag as read
            // at run time rather than when the task was built.
            case 0:
                Toggle toggle = (Toggle) target;
                if (toggle.enabled) ((Runnable) firstArg).run();
                else ((Runnable) secondArg).run();
                return;
            case 1: {
                x_2 reflector = (x_2) target;
                TypeContext typeContext = (TypeContext) firstArg;
                Map.Entry entry = (Map.Entry) secondArg;
                reflector.G(typeContext, entry);
                return;
            }
            case 2:
                ((androidx.camera.camera2.internal.compat.e) target).a.onSurfacePrepared((CameraCaptureSession) firstArg, (Surface) secondArg);
                return;
            case 3: {
                // The target's stored object is cast to h0_2 and used as d0_2; a null first source
                // is skipped, while the second source is passed on in every run.
                d0_2 liveData = (h0_2) ((ChatDispatcher) target).target;
                v0_2 firstSource = (v0_2) firstArg;
                if (firstSource != null) {
                    liveData.i(firstSource);
                }
                liveData.f((v0_2) secondArg);
                return;
            }
            case 4: {
                ThreadPoolExecutor executor;
                androidx.emoji2.text.o_2 loaderTask = (androidx.emoji2.text.o_2) target;
                LayoutHelper layoutHelper = (LayoutHelper) firstArg;
                executor = (ThreadPoolExecutor) secondArg;
                // Calling getClass() here only forces a NullPointerException on a null loader task
                // before any work starts.
                loaderTask.getClass();
                try {
                    // A null config counts as failure: the throw below lands in the catch, which
                    // reports to the helper and shuts the executor down.
                    androidx.emoji2.text.h_2 config = com.bumptech.glide.c_2.i(loaderTask.a);
                    if (config != null) {
                        androidx.emoji2.text.k_2 loader = (androidx.emoji2.text.w) config.b;
                        androidx.emoji2.text.w fontLoader = (androidx.emoji2.text.w) loader;
                        synchronized (fontLoader.d) {
                            fontLoader.f = executor;
                        }
                        config.b.a(new androidx.emoji2.text.n_2(layoutHelper, executor));
                        return;
                    }
                    throw new RuntimeException(Preconditions$zzc.b(""));
                } catch (Throwable th) {
                    // Any failure, including the missing config, goes to the helper's error
                    // callback and the executor is shut down; the error is not rethrown.
                    layoutHelper.onError(th);
                    executor.shutdown();
                    return;
                }
            }
            case 5: {
                // Same shape as case 0, but the choice is driven by FlagState.active.
                FlagState flagState = (FlagState) target;
                if (flagState.active) {
                    ((Runnable) firstArg).run();
                } else {
                    ((Runnable) secondArg).run();
                }
                return;
            }
            case 6: {
                h1_2 owner = (h1_2) target;
                // The getClass() calls in this case act as null checks on the owner, player,
                // tracker and key before they are used.
                owner.getClass();
                q2_2 periodSource = (q2_2) firstArg;
                MediaPeriodKey periodKey = (MediaPeriodKey) secondArg;
                List periods = periodSource.B0();
                PlaybackEventCollector collector = owner.c;
                y1_2 player = collector.player;
                player.getClass();
                n1_2 tracker = collector.periodTracker;
                tracker.getClass();
                // The period list is copied into an ImmutableList on the tracker, so later changes
                // to the source list do not reach it.
                tracker.b = ImmutableList.copyOf(periods);
                // With an empty list, the first-period and key assignments are skipped and the
                // earlier values stay; with a non-empty list, a null key fails on getClass().
                if (!periods.isEmpty()) {
                    tracker.e = (MediaPeriodKey) periods.get(0);
                    periodKey.getClass();
                    tracker.f = periodKey;
                }
                // Computed only while still null, from the player, the copied list, the first
                // period and another tracker value, so repeated runs keep the first result.
                if (((MediaPeriodKey) tracker.d) == null) {
                    tracker.d = n1_2.c(player, (ImmutableList) tracker.b, (MediaPeriodKey) tracker.e, (j2_2) tracker.a);
                }
                tracker.i(((e0_2) player).y1());
                return;
            }
            case 7: {
                // Unpacks the pair into an index and a period key, and passes them together with
                // the exception to the collector's error report.
                PlaybackEventCollector collector = ((q1_2) ((ChatDispatcher) target).state).h;
                Pair pair = (Pair) firstArg;
                collector.reportError((Integer) pair.first, (MediaPeriodKey) pair.second, (Exception) secondArg);
                return;
            }
            case 8: {
                // The static call takes the chat first, then the callback, then the manager, which
                // is a different order from the fields.
                ConversationManager.e((WKSyncChat) firstArg, (ISyncConversationChatBack) secondArg, (ConversationManager) target);
                return;
            }
            case 9: {
                SurfaceBinding binding = ((SurfacePreview) target).binding;
                // The binding is cleared before the decision below; if it was already marked
                // invalidated, the flag is reset and the request is handled at once instead of
                // being stored.
                binding.clear();
                z1_2 request = (z1_2) firstArg;
                if (binding.invalidated) {
                    binding.invalidated = false;
                    request.c();
                    request.i.a(null);
                    return;
                }
                binding.request = request;
                binding.listener = (NotificationChannelHelper) secondArg;
                Size size = request.b;
                binding.resolution = size;
                binding.completed = false;
                // When attaching does not succeed, a message is logged and the SurfaceView holder
                // is fixed to the requested resolution, for example 1280 by 720; a successful
                // attach needs no further step.
                if (!binding.tryAttach()) {
                    a1_2.a("SurfaceViewImpl", Preconditions$zzc.b(""));
                    binding.preview.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            }
            case 10: {
                ServerRequest callback = (ServerRequest) secondArg;
                // Each prefix is fetched once here and reused by the log lines below.
                String totalTimePrefix = Preconditions$zzc.b("");
                String endMarker = Preconditions$zzc.b("");
                String fallbackListPrefix = Preconditions$zzc.b("");
                String fallbackSizePrefix = Preconditions$zzc.b("");
                String retryListPrefix = Preconditions$zzc.b("");
                String resolveTimePrefix = Preconditions$zzc.b("");
                String primaryListPrefix = Preconditions$zzc.b("");
                String primarySizePrefix = Preconditions$zzc.b("");
                String loadTimePrefix = Preconditions$zzc.b("");
                ServerIdManager serverIdManager = (ServerIdManager) target;
                AtomicBoolean atomicBoolean = serverIdManager.closed;
                Handler handler = serverIdManager.mainHandler;
                // The flag is true only while resolution runs; both the normal path and the catch
                // block set it back to false.
                atomicBoolean.set(true);
                BootInfo bootInfo = new BootInfo();
                String serverId = (String) firstArg;
                bootInfo.setId(serverId);
                // The start time feeds the load-time log and the total-time log; the primary
                // branch also times its own resolve call separately.
                long startTime = System.currentTimeMillis();
                // Tries the loaded host list first and falls back to the url list when it is empty
                // or yields no usable endpoints; the result is always posted to the callback.
                try {
                    List urlList = FutureAtomicHelper.loadHostList();
                    long loadedTime = System.currentTimeMillis();
                    StringBuilder sb = new StringBuilder(loadTimePrefix);
                    sb.append(loadedTime - startTime);
                    Logger.info("ServerIDManager", sb.toString());
                    ThreadPoolExecutor threadPoolExecutor = serverIdManager.executor;
                    // A null or empty host list goes straight to the url list, and that path makes
                    // no further retry.
                    if (urlList == null || urlList.isEmpty()) {
                        List fallbackUrls = FutureAtomicHelper.getUrlList();
                        Logger.info("ServerIDManager", new StringBuilder(fallbackSizePrefix).append(fallbackUrls.size()).toString());
                        List formatUrls = ServerIdManager.formatUrls(serverId, fallbackUrls);
                        Logger.info("ServerIDManager", new StringBuilder(fallbackListPrefix).append(fallbackUrls.toString()).toString());
                        OssInfo info = ServerIdManager.resolveServerId(threadPoolExecutor, serverId, formatUrls);
                        bootInfo.setOssInfo(info);
                        // Endpoints are configured only when the id exists and the info carries
                        // endpoints; otherwise the BootInfo keeps whatever OssInfo was set, which
                        // may be null.
                        if (info != null && info.isIdExist() && info.getEndpoints() != null) {
                            ServerIdManager.configureEndpoints(info, threadPoolExecutor, bootInfo);
                        }
                    } else {
                        Logger.info("ServerIDManager", new StringBuilder(primarySizePrefix).append(urlList.size()).toString());
                        List formatUrls = ServerIdManager.formatUrls(serverId, urlList);
                        Logger.info("ServerIDManager", new StringBuilder(primaryListPrefix).append(urlList.toString()).toString());
                        long resolveStart = System.currentTimeMillis();
                        OssInfo info = ServerIdManager.resolveServerId(threadPoolExecutor, serverId, formatUrls);
                        long resolveEnd = System.currentTimeMillis();
                        StringBuilder sb2 = new StringBuilder(resolveTimePrefix);
                        sb2.append(resolveEnd - resolveStart);
                        Logger.info("ServerIDManager", sb2.toString());
                        bootInfo.setOssInfo(info);
                        if (info != null && info.isIdExist() && info.getEndpoints() != null) {
                            ServerIdManager.configureEndpoints(info, threadPoolExecutor, bootInfo);
                        } else {
                            List retryUrls = FutureAtomicHelper.getUrlList();
                            List retryFormatUrls = ServerIdManager.formatUrls(serverId, retryUrls);
                            Logger.info("ServerIDManager", new StringBuilder(retryListPrefix).append(retryUrls.toString()).toString());
                            OssInfo retryInfo = ServerIdManager.resolveServerId(threadPoolExecutor, serverId, retryFormatUrls);
                            bootInfo.setOssInfo(retryInfo);
                            if (retryInfo != null && retryInfo.isIdExist() && retryInfo.getEndpoints() != null) {
                                ServerIdManager.configureEndpoints(retryInfo, threadPoolExecutor, bootInfo);
                            }
                        }
                    }
                    Logger.info("ServerIDManager", endMarker);
                    atomicBoolean.set(false);
                    Logger.info("ServerIDManager", new StringBuilder(totalTimePrefix).append(System.currentTimeMillis() - startTime).toString());
                    // The callback runs on the handler's thread with the BootInfo as built so far,
                    // not on the thread that ran this task.
                    handler.post(new DeferredTask(callback, bootInfo));
                } catch (Throwable th) {
                    Logger.info("ServerIDManager", endMarker);
                    atomicBoolean.set(false);
                    Logger.info("ServerIDManager", new StringBuilder(totalTimePrefix).append(System.currentTimeMillis() - startTime).toString());
                    handler.post(new DeferredTask(callback, bootInfo));
                    // After posting, the throwable is rethrown, so the caller of run() still sees
                    // the failure even though the callback was already scheduled.
                    throw th;
                }
                return;
            }
            case 11: {
                String address = (String) target;
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) firstArg;
                ArrayBlockingQueue arrayBlockingQueue = (ArrayBlockingQueue) secondArg;
                try {
                    String[] split = address.split(":");
                    // The connection object is not kept here; the handler receives the shared map,
                    // the address and the queue.
                    new NonBlockingConnection(split[0], Integer.parseInt(split[1]), new ConnectionHandler(concurrentHashMap, address, arrayBlockingQueue));
                } catch (Exception e) {
                    Logger.warn("ServerIDManager", address + Preconditions$zzc.b(""));
                }
                return;
            }
            case 12: {
                String key = (String) target;
                GridImageSynthesizer gridImageSynthesizer = (GridImageSynthesizer) firstArg;
                GridImageSynthesizer.GridImageData gridImageData = (GridImageSynthesizer.GridImageData) secondArg;
                // The static helper takes the key first, then the synthesizer and the data.
                GridImageSynthesizer.b(key, gridImageSynthesizer, gridImageData);
                return;
            }
            case 13:
                GridImageSynthesizer.a((GridImageSynthesizer) target, (String) firstArg, (Bitmap) secondArg);
                return;
            case 14: {
                UiTaskCoordinator coordinator = (UiTaskCoordinator) target;
                coordinator.getClass();
                ((Runnable) firstArg).run();
                DisplayUtils.post(new DeferredTask(12, coordinator, (UiTaskResult) secondArg));
                return;
            }
            case 15: {
                ChatCallbackHandler chatCallbackHandler = (ChatCallbackHandler) target;
                chatCallbackHandler.getClass();
                EditText editText = (EditText) firstArg;
                // Focus is requested and touch-mode focus enabled before the soft keyboard is
                // forced open; the context argument supplies the input method service.
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                ((InputMethodManager) ((Context) secondArg).getSystemService("input_method")).showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                return;
            }
            case 16: {
                PopupHost popupHost = (PopupHost) target;
                ScrimPopupWindow popup = popupHost.popup;
                // Nothing happens when the host has no popup.
                if (popup != null) {
                    View view = (View) firstArg;
                    float[] fArr = (float[]) secondArg;
                    ActionBarPopupWindow$ActionBarPopupWindowLayout layout = null;
                    // The entry animation is built only when animation is enabled and no animator
                    // set exists yet, so showing again while one is set skips it.
                    if (popup.animationEnabled && popup.windowAnimatorSet == null) {
                        ViewGroup viewGroup = (ViewGroup) popup.getContentView();
                        // The popup layout is either the content view itself or one of its direct
                        // children; when several children match, the last one wins.
                        if (viewGroup instanceof ActionBarPopupWindow$ActionBarPopupWindowLayout) {
                            layout = (ActionBarPopupWindow$ActionBarPopupWindowLayout) viewGroup;
                        } else {
                            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                                if (viewGroup.getChildAt(i) instanceof ActionBarPopupWindow$ActionBarPopupWindowLayout) {
                                    layout = (ActionBarPopupWindow$ActionBarPopupWindowLayout) viewGroup.getChildAt(i);
                                }
                            }
                        }
                        layout.setTranslationY(0.0f);
                        layout.setAlpha(1.0f);
                        // The pivot sits at the right end of the top edge, so the scale grows
                        // downward from there.
                        layout.setPivotX(layout.getMeasuredWidth());
                        layout.setPivotY(0.0f);
                        int itemsCount = layout.getItemsCount();
                        layout.i.clear();
                        int visibleIndex = 0;
                        // Every item starts transparent and visible ones are numbered in order;
                        // with five items of which four are visible, the map holds indices 0 to 3
                        // and visibleIndex ends at 4.
                        for (int index = 0; index < itemsCount; index++) {
                            View childAt = layout.p.getChildAt(index);
                            childAt.setAlpha(0.0f);
                            if (childAt.getVisibility() == View.VISIBLE) {
                                layout.i.put(childAt, Integer.valueOf(visibleIndex));
                                visibleIndex++;
                            }
                        }
                        if (layout.f) {
                            layout.e_3 = itemsCount - 1;
                        } else {
                            layout.e_3 = 0;
                        }
                        float f = 1.0f;
                        // With a swipe-back view present, that view's method is called and the
                        // target scale comes from the layout's stored value instead of 1.
                        if (layout.getSwipeBack() != null) {
                            layout.getSwipeBack().b();
                            f = layout.c;
                        }
                        popup.windowAnimatorSet = new AnimatorSet();
                        popup.windowAnimatorSet.playTogether(ObjectAnimator.ofFloat(layout, "backScaleY", 0.0f, f), ObjectAnimator.ofInt(layout, "backAlpha", 0, 255));
                        // The duration is 150 ms plus 16 ms per visible item, so four visible
                        // items give 214 ms.
                        popup.windowAnimatorSet.setDuration((visibleIndex * 16) + 150);
                        popup.windowAnimatorSet.addListener(new com.chat.base.views.e(popup, 9));
                        popup.windowAnimatorSet.start();
                    }
                    // The popup is shown at the rounded coordinates from the float array, measured
                    // from the top-start corner, whether or not an animation was started.
                    popup.showAtLocation(view, Gravity.TOP | Gravity.START, Math.round(fArr[0]), Math.round(fArr[1]));
                    return;
                }
                return;
            }
            case 17: {
                a0_2 monitor = (a0_2) target;
                monitor.getClass();
                // Logs the request and the monitor under RequestMonitor, then removes the second
                // argument from a collection held by the monitor.
                StringBuilder sb3 = new StringBuilder(Preconditions$zzc.b(""));
                sb3.append((androidx.camera.camera2.internal.n_2) firstArg);
                sb3.append(Preconditions$zzc.b(""));
                sb3.append(monitor);
                Log.d("RequestMonitor", sb3.toString());
                monitor.b.remove((androidx.concurrent.futures.k_2) secondArg);
                return;
            }
            case 18: {
                Refreshable dispatcher = (Refreshable) target;
                // The index and period key come from the dispatcher, so each listener it notifies
                // gets the same pair together with this event's data.
                int index = dispatcher.index;
                Object listener = firstArg;
                LoadEventData eventData = (LoadEventData) secondArg;
                ((MediaEventListener) listener).onMediaEvent(index, (MediaPeriodKey) dispatcher.periodKey, eventData);
                return;
            }
            case 19: {
                SessionEventRelay relay = (SessionEventRelay) target;
                // Mirrors case 18: the window index and period key come from the relay, and only
                // the exception varies.
                int index = relay.windowIndex;
                Object listener = firstArg;
                Exception error = (Exception) secondArg;
                ((SessionEventListener) listener).onSessionError(index, relay.periodKey, error);
                return;
            }
            case 20: {
                ObjectRef holder = ((ConnectionAcceptor) target).holder;
                String label = (String) firstArg;
                // The holder's current value is read at run time, so the session reached is
                // whatever the holder points to when the task runs.
                ConnectionSession session = (ConnectionSession) holder.value;
                session.label = label;
                TunnelConnection connection = (TunnelConnection) secondArg;
                SessionInfo sessionInfo = connection.getSessionInfo();
                ClientState client = session.client;
                // Without session info, no port is registered and the registered flag is left as
                // it was, but refresh still runs.
                if (sessionInfo != null) {
                    PortManager portManager = client.manager;
                    int localPort = connection.getLocalPort();
                    PortRegistry registry = portManager.registry;
                    Integer port = localPort;
                    // Registration is keyed by the connection's local port, so a second session on
                    // the same port replaces the first in the map.
                    registry.sessionsByPort.put(port, sessionInfo);
                    client.registered = true;
                }
                client.refresh();
                return;
            }
            // Every selector without its own case lands here; the action runs first, then a
            // follow-up task carrying the coordinator and callback is posted with zero delay.
            default: {
                UiTaskCoordinator coordinator = (UiTaskCoordinator) target;
                coordinator.getClass();
                ((Action) firstArg).run();
                LayoutHelper.postRunnable(new TunnelTask(2, coordinator, (ActionCallback) secondArg), 0L);
            }
        }
    }
}
