/*
 * Implements many unrelated single-method callback interfaces in one class that holds a target
 * object and an int kind. Each method casts target to the type its call site expects, and methods
 * that serve several sites switch on kind. The class covers upload errors and file events, channel
 * info, sticker saving, search and add-friend row clicks, window insets, a theme switch, closing
 * an AutoCloseable from a t0_2, copying values into n8.k_2 listeners, a click that relaunches the
 * main tab screen, group and profile results, and crop results. Each method must be paired with
 * the matching target type and kind, or its casts throw ClassCastException.
 */
package app.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.a1_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.t0_2;
import androidx.core.util.Preconditions$zzc;
import androidx.core.view.b0_2;
import androidx.core.view.o2_2;
import androidx.core.view.s2_2;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.common.ChannelInfoListener;
import com.chat.base.config.PreferenceStore;
import com.chat.base.config.UserConfig;
import com.chat.base.entity.ChannelInfoEntity;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.entity.StickerEntity;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.ui.components.SwitchView;
import com.chat.base.views.OnClickCallback;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.FileDetailActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.SearchMsgResultActivity;
import com.chat.uikit.search.SearchUserActivity;
import com.chat.uikit.search.SearchUserEntity;
import com.chat.uikit.setting.WKThemeSettingActivity;
import com.chat.uikit.user.UpdateUserInfoActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.luck.picture.lib.immersive.ImmersiveManager;
import com.lorvevan.wukongim.WKIM;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.util.UUID;

import app.action.ItemClickAction;
import app.call.ActivityHolder;
import app.call.ActivityTracker;
import app.chat.callback2.ChannelInfoCallback;
import app.chat.callback2.GroupManageView;
import app.sticker.StickerStore;
import app.event.EventCenter;
import app.event.EventHandler;
import app.file.FileEvent;
import app.file.FileEventDispatcher;
import app.file.FileEventListener;
import app.friend.AddFriendApplyCallback;
import app.friend.SearchUserApplyCallback;
import app.image.ViewClickUtils;
import app.insets.HeightChangedListener;
import app.media.DialogHelper;
import app.media.DialogHolder;
import app.media.ToastHelper;
import app.net.CommonCallback;
import app.presenter.ChannelHolder;
import app.search.SearchUserView;
import app.session.Session;
import app.session.SessionCallback;
import app.session.SessionHolder;
import app.widget.OnSwitchChangeListener;

import k5.d1_2;

// Callback shared by several call sites; kind selects the behaviour.
public final class MultiCallback implements Consumer, CommonCallback, ChannelInfoListener, h4.a_2, h4.b_2, b0_2, OnSwitchChangeListener, OnClickCallback,
        d1_2, app.media.ResultCallback, na.h_2, mh.o_2, androidx.concurrent.futures.i_2, EventHandler, SessionCallback, s0_2 {
    /**
     * Picks the branch in accept, d, e0, invoke and onResult(int, String); every other method
     * ignores it.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match what the invoked method casts
     * it to, e.g. a SearchUserActivity for d with any kind other than 3.
     */
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * The n8.a_2 argument isn't stored; only target and kind are kept.
     */
    public MultiCallback(n8.a_2 obj, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Always uses kind 16, which has no case of its own in invoke and so takes the default branch
     * there; the key isn't stored.
     */
    public MultiCallback(n8.a_2 obj, Object target, long key) {
        kind = 16;
        this.target = target;
    }
    /**
     * Keeps only the response, as target under kind 13, for which invoke copies the response's a
     * into the listener's v; the request, exception and flag are dropped.
     */
    public MultiCallback(n8.a_2 obj, q9.n_2 request, q9.s_2 response, IOException exception, boolean b) {
        kind = 13;
        target = response;
    }
    @Override
    public void onChannelInfo(int code, String msg, ChannelInfoEntity channelInfoEntity) {
        // Forwards the result unchanged to the ChannelInfoCallback held as target.
        final ChannelInfoCallback listener = (ChannelInfoCallback) target;
        listener.onChannelInfo(code, msg, channelInfoEntity);
    }
    @Override
    public void accept(Object o) {
        switch (kind) {
            case (0): {
                // Kind 0 treats the item as an error: it logs the message and passes it to an
                // UploadCallback target when one is set.
                final Throwable throwable = (Throwable) o;
                Log.d("TAG", Preconditions$zzc.b("") + throwable.getMessage());
                if (target != null) ((UploadCallback) target).onError(throwable.getMessage());
                break;
            }
            default: {
                // Every other kind sends the FileEvent to each listener of the FileEventDispatcher
                // target; a listener that isn't a FileDetailActivity makes the cast throw.
                final FileEvent fileEvent = (FileEvent) o;
                for (FileEventListener listener : ((FileEventDispatcher) target).listeners) ((FileDetailActivity) listener).onFileEvent(fileEvent);
            }
        }
    }
    /**
     * Stores in target.k the frame period in nanoseconds for the display's refresh rate and in
     * target.l 80% of it, e.g. 60 Hz gives k = 16666666 and l = 16666666 * 80 / 100 = 13333332.
     */
    public void b(Display display) {
        oa.s_2 target = (oa.s_2) this.target;
        if (display != null) {
            target.l = (target.k = (long) (1E9d / display.getRefreshRate())) * 80 / 100;
        }
        else {
            na.a_2.R("VideoFrameReleaseHelper", Preconditions$zzc.b(""));
            // Without a display, both fields are set to Long.MIN_VALUE + 1.
            target.k = -9223372036854775807L; target.l = -9223372036854775807L;
        }
    }
    /**
     * On code 200 shows a success toast and, if an entity came back, saves it with false as the
     * second argument and posts it under wk_refresh_favorite_sticker; any other code shows the
     * message from the reply.
     */
    public void onStickerSaved(int code, String msg, StickerEntity stickerEntity) {
        if (code == 200) {
            ToastHelper.instance.show(((ChatActivity) target).getString(R.string.common_oper_success));
            if (stickerEntity != null) {
                final StickerStore database = StickerStore.instance;
                database.saveSticker(stickerEntity, false);
                EventCenter.instance.post(stickerEntity, "wk_refresh_favorite_sticker");
            }
        }
        else ToastHelper.instance.show(msg);
    }

    @Override
    public void d(com.chad.library.adapter.base.e adapter, View view, int position) {
        switch (kind) {
            default: {
                // The entity of the tapped row; a null entry makes the click do nothing.
                final SearchUserEntity item = (SearchUserEntity) adapter.b.get(position);
                if (item == null) return;
                if (view.getId() == R.id.applyBtn) {
                    final DialogHelper dialogHelper = DialogHolder.instance;
                    final SearchUserActivity target = (SearchUserActivity) this.target;
                    // Opens a remark dialog prefilled with the current user's name; the
                    // SearchUserApplyCallback receives the adapter and position of the tapped row.
                    DialogHelper.showInputDialog(target, target.getString(R.string.apply), target.getString(R.string.input_remark), target.getString(R.string.default_input_remark, UserConfig.getUserInfo().name), target.getString(R.string.input_remark), 20, new SearchUserApplyCallback(target, item, adapter, position));
                }
                else if (view.getId() == R.id.avatarIv) {
                    final SearchUserActivity activity = (SearchUserActivity) target;
                    View currentFocus = activity.getCurrentFocus();
                    // getCurrentFocus is null when no view has focus, so a new View supplies the
                    // window token for hiding the keyboard.
                    if (currentFocus == null) currentFocus = new View(activity);
                    final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                    if (inputMethodManager != null) inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    final Intent intent = new Intent(activity, UserDetailActivity.class);
                    intent.putExtra("uid", item.data.uid);
                    intent.putExtra("vercode", item.data.vercode);
                    activity.startActivity(intent);
                }
                break;
            }
            // Kind 3 repeats the search flow for AddFriendsActivity, but it matches the avatarView
            // id and also passes isFriend to the detail screen.
            case (3): {
                final SearchUserEntity item = (SearchUserEntity) adapter.b.get(position);
                if (item == null) return;
                if (view.getId() == R.id.applyBtn) {
                    final DialogHelper dialogHelper = DialogHolder.instance;
                    DialogHelper.showInputDialog(((AddFriendsActivity) target), ((AddFriendsActivity) target).getString(R.string.apply), ((AddFriendsActivity) target).getString(R.string.input_remark), ((AddFriendsActivity) target).getString(R.string.default_input_remark, UserConfig.getUserInfo().name), ((AddFriendsActivity) target).getString(R.string.input_remark), 20, new AddFriendApplyCallback(((AddFriendsActivity) target), item, adapter, position));
                } else if (view.getId() == R.id.avatarView) {
                    final AddFriendsActivity activity = (AddFriendsActivity) target;
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus == null) currentFocus = new View(activity);
                    final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                    if (inputMethodManager != null) inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    final Intent intent = new Intent(activity, UserDetailActivity.class);
                    intent.putExtra("uid", item.data.uid);
                    // A row that doesn't show the apply button is treated as a friend.
                    intent.putExtra("isFriend", !item.showApply);
                    intent.putExtra("vercode", item.data.vercode);
                    activity.startActivity(intent);
                }
            }
        }
    }
    @Override
    public void onCheckedChanged(SwitchView view, boolean isChecked) {
        WKThemeSettingActivity.onSwitchChanged(((WKThemeSettingActivity) target), isChecked);
    }
    @Override
    public s2_2 e0(View v, s2_2 insets) {
        switch (kind) {
            default: {
                final o2_2 bars = insets.a;
                // Reads two inset sets via f with masks 2 and 16 and reports the larger of their d
                // values to the HeightChangedListener, e.g. 48 and 700 report 700.
                final graphics.EdgeInsets max = bars.f(2);
                final graphics.EdgeInsets keyboard = bars.f(16);
                final int notch = max.d, ks = keyboard.d;
                ((HeightChangedListener) target).onHeightChanged(Math.max(notch, ks));
                break;
            }
            case (7): {
                // Kind 7 lets ImmersiveManager build the returned insets; all other kinds return
                // the insets unchanged.
                return ImmersiveManager.a(((ImmersiveManager.OnNavigationHeightListener) target), v, insets);
            }
        }
        return insets;
    }

    @Override
    public void f(t0_2 data) {
        // getClass on target only forces a NullPointerException when target is null.
        try {
            ((k2.t_2) target).getClass();
            try {
                // An IllegalStateException from h() or close() is swallowed; close() may throw
                // checked exceptions, which the outer catch rethrows through sneakyThrow because f
                // declares none.
                final AutoCloseable closeable = data.h();
                if (closeable != null) {
                    y2.e.f();
                    a1_2.g("CaptureNode", Preconditions$zzc.b("") + closeable);
                    closeable.close();
                }
            } catch (IllegalStateException ignored) {}
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    @Override
    public void g(com.chad.library.adapter.base.e holder, View view, int position) {
        ViewClickUtils.handleClick(view, new ItemClickAction(((SearchMsgResultActivity) target), holder, position, 4));
    }
    public void onSearchUserResult(int code, String msg, SearchUserEntity searchUserEntity) {
        if (code == 200) {
            // On 200 the result reaches the SearchUserView only while viewRef still returns one;
            // any other code shows the message in a toast with 2 as the first argument.
            if (((ChannelHolder) target).viewRef.get() != null)
                ((SearchUserView) ((ChannelHolder) target).viewRef.get()).showSearchResult(searchUserEntity);
        } else {
            ((ChannelHolder) target).getClass();
            ToastHelper.instance.show(2, msg);
        }
    }
    @Override
    public Object getItem(Object tag) {
        // Returns the PopupMenuItem held as target whatever the tag.
        return (PopupMenuItem) target;
    }

    @Override
    public void invoke(Object mediaSet) {
        // This cast runs before the switch, so an argument that isn't an n8.b_2 throws for every
        // kind; kinds 13, 14 and 15 further require an n8.k_2.
        final n8.b_2 set = (n8.b_2) mediaSet;
        switch (kind) {
            case (13): {
                final n8.k_2 listener = (n8.k_2) set;
                listener.v = ((q9.s_2) target).a;
                break;
            }
            case (14): {
                ((n8.k_2) set).n = (PlaybackException) target;
                break;
            }
            case (15): {
                final n8.k_2 listener = (n8.k_2) set;
                final q8.d_2 counters = (q8.d_2) target;
                // Kind 15 accumulates: each call adds the counters' g and e_3 to the listener's x
                // and y instead of replacing them.
                listener.x += counters.g;
                listener.y += counters.e_3;
                break;
            }
            default: {
                // Other kinds, 16 included, only null-check the argument.
                set.getClass();
            }
        }
    }
    @Override
    public Object n(androidx.concurrent.futures.h_2 completer) {
        final androidx.camera.camera2.internal.n_2 resolver = (androidx.camera.camera2.internal.n_2) target;
        // Gives the completer to the resolver's c field and returns a string ending with the
        // resolver's toString and "]".
        resolver.c = completer;
        return Preconditions$zzc.b("") + resolver + "]";
    }
    @Override
    public void onClick() {
        Log.e(Preconditions$zzc.b(""), Preconditions$zzc.b(""));
        Log.d("Login", Preconditions$zzc.b(""));
        // Stores 5 under the wk_lock_screen_pwd_count key before anything restarts.
        PreferenceStore.getInstance().putInt(5, "wk_lock_screen_pwd_count");
        Log.d("Login", Preconditions$zzc.b("") + ActivityHolder.instance.getCurrentContext());
        Context context = ActivityHolder.instance.getCurrentContext();
        final Application application = (Application) target;
        // With no current context the holder is started from the Application target; otherwise it
        // is restarted.
        if (context == null) {
            ActivityHolder.instance.start(application);
        }
        else ActivityHolder.instance.restart();
        context = application;
        final UserInfoEntity info = UserConfig.getUserInfo();
        final Session session = SessionHolder.instance;
        // Refreshes the session token and the IM RSA public key, then sets the user's personal
        // avatar cache key to a random UUID with its hyphens removed, which is 32 hex characters.
        session.token = UserConfig.getToken();
        WKIM.getInstance().getCMDManager().setRSAPublicKey(info.rsa_public_key);
        WKIM.getInstance().getChannelManager()
            .updateAvatarCacheKey(info.uid, WKChannelType.PERSONAL, UUID.randomUUID().toString().replaceAll("-", ""));

        Log.d("Login", Preconditions$zzc.b(""));
        // Launches from the current context when there is one and otherwise from the Application.
        if (ActivityHolder.instance.getCurrentContext() != null) {
            context = ActivityHolder.instance.getCurrentContext();
        }
        Intent intent = new Intent(context, TabActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context such as the Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The tracker reset and the holder clear run only after TabActivity has been requested.
        ActivityTracker.reset();
        ActivityHolder.instance.clear();
    }
    @Override
    public void onResult(int code, String msg) {
        switch (kind) {
            case (1): {
                // Kind 1: the view comes from the holder's viewRef. If it is gone nothing happens;
                // code 200 finishes it and opens TabActivity, and any other code shows the
                // message.
                final GroupManageView listener = (GroupManageView) ((ChannelHolder) target).viewRef.get();
                final GroupManageActivity me = (GroupManageActivity) listener;
                if (me == null) break;
                if (code == 200) {
                    me.finish();
                    me.startActivity(new Intent(me, TabActivity.class));
                }
                else me.showToast(msg);
                break;
            }
            default: {
                // Every other kind hands the code and message to
                // UpdateUserInfoActivity.onUpdateResult with the target activity.
                UpdateUserInfoActivity.onUpdateResult((UpdateUserInfoActivity) target, code, msg);
            }
        }
    }
    @Override
    public void onResult(String path) {
        // Returns the path to the caller as the path extra with RESULT_OK, then closes the crop
        // screen.
        final WKCropImageActivity activity = (WKCropImageActivity) target;
        final Intent intent = new Intent();
        intent.putExtra("path", path);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
    @Override
    public void q(org.jsoup.nodes.p_2 node, int i) {
        // Passes each node and the StringBuilder target to j_2.J; the matching v method does
        // nothing.
        org.jsoup.nodes.j_2.J(node, (StringBuilder) target);
    }
    @Override
    public void v(org.jsoup.nodes.p_2 node, int i) {}

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
