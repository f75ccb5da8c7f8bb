/*
 * Packs many unrelated callbacks into one final class so that a single object can be handed
 * wherever one of the implemented listener, consumer or factory interfaces is expected. Each
 * instance holds an int mode and two untyped slots, owner and payload, all set once in a
 * constructor. Each callback method casts owner and payload to the types that its caller paired
 * with it. Methods with several branches switch on mode, and every other method ignores it. A mode
 * that names no case falls into that method's default branch, and a wrong pairing of mode and
 * objects shows up only as a ClassCastException when the callback fires.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.t0_2;
import androidx.camera.core.m1_2;
import androidx.camera.core.processing.util.GLUtils$InputFormat;
import androidx.camera.core.y1_2;
import androidx.camera.core.z1_2;
import androidx.core.util.Preconditions$zzc;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.common.CommonResultListener;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.AppInfo;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.entity.UserInfoEntity;
import com.lorvevan.wukongim.entity.WKChannelState;
import com.chat.base.ui.components.AvatarView;
import com.chat.base.ui.dialog.AttachDialog;
import com.chat.base.views.captcha.CaptchaListener;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.R;
import com.chat.uikit.enity.ChatConversationMsg;
import com.chat.uikit.enity.MailListEntity;
import com.chat.uikit.enity.UserInfo;
import com.chat.uikit.fragment.ChatFragment;
import com.chat.uikit.fragment.ContactsFragment;
import com.chat.uikit.fragment.MyFragment;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.UpdateGroupNameActivity;
import com.chat.uikit.search.MailListActivity;
import com.chat.uikit.user.DeregisterActivity;
import com.chat.uikit.user.SetUserRemarkActivity;
import com.google.android.exoplayer2.n0_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.q2_2;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKMsgExtra;
import com.lorvevan.wukongim.entity.WKReminder;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import listener.ItemClickListener;
import app.chat.action2.ChannelStateListener;
import app.chat.action2.LoginMenu;
import app.chat.action2.MenuAction;
import app.chat.action2.SyncTask;
import app.chat.callback.ConversationMenu;
import app.chat.callback2.FriendModel;
import app.chat.callback2.MultiCallback;
import app.chat.util.UserCallback;
import app.chat.util.UserModel;
import userapi.UserService;
import app.media.ClickListener;
import app.media.CommonUtils;
import app.media.InputListener;
import app.media.ToastHelper;
import app.media2.ChatCallbackHandler;
import app.media2.ImageLoaderHolder;
import auth.AuthConfirmListener;
import app.chat.action.ChatMessageAdapter;
import chatadapter.SnackbarAction;
import app.net.ResultCallback;
import executor.Executors;
import app.api.BaseModelRegistry;
import glutil.GlChecks;
import groupmember.MemberAdapter;
import login.ChannelHolder;
import login.LoginView;
import maillist.MailListRequest;
import maillist.MailListPresenter;
import listener.RequestCallback;
import util.LongArrays;
import popup.PopupMenuAdapter;
import preview.TextureViewSurface;
import app.analytics.AnalyticsLogger;
import app.callbacks.CallbackRegistry;
import app.chat.state.ChannelStateRegistry;
import sheet.ChatCallback;
import sheet.SheetClickHandler;
import snackbar.ToggleListener;
import trackgroup.FormatGroup;
import trackselection.CandidateFactory;
import trackselection.SelectionParameters;
import trackselection.TextCandidate;
import trackselection.VideoCandidate;
import upload.UploadCallback;
import web.AppAuthCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback object: {@code mode} selects which branch of a multi-purpose
 * callback runs, {@code owner} and {@code payload} carry its arguments.
 */
public final class CallbackDispatcher implements y1_2, ChannelStateListener, androidx.concurrent.futures.i_2, s0_2,
        CommonResultListener, ClickListener, ObservableOnSubscribe, UserCallback,
        IUploadAttacResultListener, ResultCallback,
        CaptchaListener, Consumer, InputListener, CandidateFactory, ItemClickListener {

    /**
     * The receiver each branch works on, such as a fragment, activity, adapter, presenter or
     * AtomicReference, cast to whatever type the running branch expects.
     */
    public final Object owner;
    /**
     * The argument captured when the dispatcher was built, such as a channel ID, file, request,
     * message or view holder, read by the branch when the callback fires instead of being passed
     * in by the caller.
     */
    public final Object payload;
    /**
     * Read only by the switching methods: 23 in createResolutionCandidates, 10 in onLoginResult, 2
     * and 4 in n, 6 in onClick, and 11, 12, 17 and 22 in onResult(int, String). All other values
     * take the default branch.
     */
    public final int mode;

    /**
     * Stores the three values without checking them, so a mismatch between mode and the runtime
     * types of owner and payload is caught only by the casts in the callback.
     */
    public CallbackDispatcher(int mode, Object owner, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Fixes mode 4, which in n stores the completer into completerRef. The AtomicReference passed
     * here is then the only way out of this class for that completer.
     */
    public CallbackDispatcher(z1_2 request,
                              AtomicReference completerRef) {
        this.mode = 4;
        this.owner = completerRef;
        this.payload = request;
    }

    /**
     * Ignores mode and hands the fragment, the channel and the emitter to
     * ContactsFragment.loadChannel. That static method decides what to emit and when to complete.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        ContactsFragment.loadChannel(
                (ContactsFragment) owner,
                (WKChannel) payload,
                emitter);
    }

    /**
     * Error consumer: the argument is assumed to be a Throwable. Its message is logged first, and
     * only then does cleanup and reporting run through the UploadCallback held in owner.
     */
    @Override
    public void accept(Object object) {
        Throwable e = (Throwable) object;

        StringBuilder sb = new StringBuilder(
                Preconditions$zzc.b(""));
        sb.append(e.getMessage());
        Log.d("TAG", sb.toString());

        UploadCallback callback =
                (UploadCallback) owner;

        // With no callback the error is only logged, and the file in payload is left on disk.
        if (callback != null) {
            File file = (File) payload;
            // A null or already missing file is skipped. Deletion happens before onError, so the
            // callback runs after cleanup, and the result of delete() is ignored.
            if (file != null && file.exists()) {
                file.delete();
            }
            callback.onError(e.getMessage());
        }
    }

    /**
     * Picks the renderer's input format for the incoming value. It starts from DEFAULT and
     * switches to YUV only when the request check and input.d both hold, then reactivates the
     * texture only if the format actually changed.
     */
    @Override
    public void b(androidx.camera.core.k_2 input) {
        SurfaceProcessor owner = (SurfaceProcessor) this.owner;

        GLUtils$InputFormat inputFormat =
                GLUtils$InputFormat.DEFAULT;

        z1_2 request =
                (z1_2) payload;

        // Both conditions are nested, so a true input.d alone leaves the format at DEFAULT.
        if (request.c.a()) {

            if (input.d) {
                inputFormat =
                        GLUtils$InputFormat.YUV;
            }
        }

        GlRenderer glRenderer =
                owner.renderer;

        // The renderer's initialized flag and GL thread are checked before any renderer field is
        // written, so this callback is expected to arrive on the GL thread after the renderer is
        // set up.
        GlChecks.checkInitialized(glRenderer.initialized, true);
        GlChecks.checkGlThread(glRenderer.glThread);

        // A repeated callback with the same format does no GL work. On a change the field is
        // updated before activateTexture runs, so the existing textureId is reactivated under the
        // new format.
        if (glRenderer.inputFormat != inputFormat) {
            glRenderer.inputFormat = inputFormat;
            glRenderer.activateTexture(glRenderer.textureId);
        }
    }

    /**
     * Forwards the slider result, the view and the String in payload to the login activity's
     * static handler. The activity decides what to do next.
     */
    @Override
    public void onResult(
            CaptchaSliderView captchaView,
            CaptchaSliderView.CaptchaResult result) {

        WKLoginActivity.onCaptchaResult(
                (WKLoginActivity) owner,
                (String) payload,
                captchaView,
                result
        );
    }

    /**
     * Handles a user info sync for MyFragment. On code 200 it merges three fields into the stored
     * user info and then notifies the SyncTask's own listener with the task. On any other code it
     * logs and shows a retry toast.
     */
    @Override
    public void onUserInfoSynced(
            int code,
            String msg,
            UserInfo userInfo) {

        MyFragment fragment = (MyFragment) owner;

        if (code == 200) {

            // A null userInfo on success skips the merge, but the task listener below is still
            // notified.
            if (userInfo != null) {

                UserInfoEntity info =
                        AppConfig.getUserInfo();

                // Only limit, account_count and password_new_set are copied. Every other stored
                // field keeps its current value before saveUserInfo writes it back.
                info.limit =
                        userInfo.limit;

                info.account_count =
                        userInfo.account_count;

                info.password_new_set =
                        userInfo.password_new_set;

                AppConfig.saveUserInfo(info);
            }

            SyncTask task =
                    (SyncTask) payload;

            task.listener.onSynced(task);

        } else {

            // On this path the task's listener is never called; the user only sees the
            // common_retry toast.
            Log.d(
                    "SyncData",
                    Preconditions$zzc.b("")
            );

            ToastHelper.INSTANCE.show(
                    fragment.getString(R.string.common_retry)
            );
        }
    }

    /**
     * Sets the calling flag on the conversation row whose channelID equals the String in payload.
     * A null state changes nothing.
     */
    @Override
    public void updateCallingState(
            WKChannelState state) {

        ChatFragment chatFragment =
                (ChatFragment) owner;

        if (state != null) {

            // True when the calling participants list is non-empty, as judged by
            // CommonUtils.isNotEmptyList. state.call_info itself is read directly.
            boolean isCalling =
                    CommonUtils.isNotEmptyList(
                            state.call_info.getCalling_participants()
                    );

            String channelID =
                    (String) payload;

            // Linear scan over the adapter's backing list in display order, so the index i is also
            // the position passed to notifyItemChanged.
            for (int i = 0; i < chatFragment.adapter.b.size(); i++) {

                ChatConversationMsg item =
                        (ChatConversationMsg) chatFragment.adapter.b.get(i);

                // Rows with no conversation message or an empty channelID can never match and are
                // skipped.
                if (item.uiConversationMsg != null
                        && !TextUtils.isEmpty(
                        item.uiConversationMsg.channelID)) {

                    String cid =
                            item.uiConversationMsg.channelID;

                    // equals is called on payload, so payload must be a non-null channel ID.
                    if (channelID.equals(cid)) {

                        // Stored as 1 or 0, and only this one row is redrawn rather than the whole
                        // list.
                        item.isCalling = isCalling ? 1 : 0;

                        chatFragment.adapter.notifyItemChanged(i);

                        // Stops at the first match, so any later row with the same channelID keeps
                        // its old flag.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Ignores its argument and passes owner, cast to m1_2, to the f method of the s0_2 held in
     * payload.
     */
    @Override
    public void f(t0_2 proxy) {

        m1_2 camera =
                (m1_2) owner;

        ((s0_2) payload).f(camera);
    }

    /**
     * Looks up the popup entry at the clicked position in the PopupMenuAdapter's list, runs its
     * click handler if one is set, and then calls d() on the dialog in either case.
     */
    @Override
    public void onItemClick(
            com.chad.library.adapter.base.e baseQuickAdapter,
            View view,
            int position) {

        AttachDialog dialog =
                (AttachDialog) owner;

        PopupMenuItem menu =
                ((PopupMenuAdapter) payload).b.get(position);

        if (menu.getIClick() != null) {
            menu.getIClick().onClick();
        }

        dialog.d();
    }

    /**
     * Builds one candidate for each format in supportedSizeList, in index order, so perSizeModes
     * must have at least that many entries. Mode 23 makes VideoCandidate objects with a
     * pixel-limit flag, and every other mode makes TextCandidate objects that carry the String in
     * payload.
     */
    @Override
    public ImmutableList createResolutionCandidates(
            int sizeIndex,
            FormatGroup supportedSizeList,
            int[] perSizeModes) {

        switch (this.mode) {

            case 23: {

                // The per-group mode comes from the int array in payload at sizeIndex, so that
                // array must cover every group index the caller passes.
                int mode = ((int[]) payload)[sizeIndex];

                SelectionParameters fovStrategy =
                        (SelectionParameters) owner;

                // Integer.MAX_VALUE means no limit. It stays that way when the viewport is unset
                // or when no format comes close enough to the viewport.
                int targetPixelCount = Integer.MAX_VALUE;

                int targetWidth = fovStrategy.viewportWidth;
                int targetHeight = fovStrategy.viewportHeight;

                // Integer.MAX_VALUE in either viewport dimension means no viewport, so the scan is
                // skipped and every candidate below gets a true flag.
                if (targetWidth != Integer.MAX_VALUE
                        && targetHeight != Integer.MAX_VALUE) {

                    for (int i = 0; i < supportedSizeList.length; ++i) {
                        n0_2 candidate =
                                supportedSizeList.formats[i];

                        int candidateWidth =
                                candidate.q;

                        int candidateHeight =
                                candidate.r;

                        // Formats with a zero or negative width or height have no usable aspect
                        // ratio and never set the limit.
                        if (candidateWidth > 0 && candidateHeight > 0) {
                            int adjustedTargetWidth = targetWidth;
                            int adjustedTargetHeight = targetHeight;

                            // Swap targets if we're comparing portrait to landscape or vice versa
                            if (fovStrategy.viewportOrientationMayChange
                                    && candidateWidth > candidateHeight
                                    != adjustedTargetWidth > adjustedTargetHeight) {
                                // For example, with the orientation allowed to change, a 1080x1920
                                // candidate against a 1920x1080 viewport is compared with a
                                // 1080x1920 target.
                                adjustedTargetWidth = targetHeight;
                                adjustedTargetHeight = targetWidth;
                            }

                            // Largest size with the candidate's aspect ratio that fits the target
                            Point maxAvailableSizeInRatio =
                                    candidateWidth * adjustedTargetHeight
                                            >= adjustedTargetWidth * candidateHeight
                                            ? new Point(
                                            adjustedTargetWidth,
                                            LongArrays.ceilDivide(
                                                    adjustedTargetWidth * candidateHeight,
                                                    candidateWidth))
                                            : new Point(
                                            LongArrays.ceilDivide(
                                                    adjustedTargetHeight * candidateWidth,
                                                    candidateHeight),
                                            adjustedTargetHeight);

                            // Example with target 1920x1080: for 3840x2160, 3840*1080 equals
                            // 1920*2160, so the fit is (1920, ceil(1920*2160/3840)) = (1920,
                            // 1080). The same fit holds for 1920x1080 and 1280x720.
                            int itemPixelCount =
                                    candidateWidth * candidateHeight;

                            // The smallest candidate that still nearly fills that size sets the pixel limit
                            float tolerance = 0.98F;
                            // The int cast truncates, giving 2% slack: with the fit 1920x1080 the
                            // bar is 1881x1058. So 1920x1080 qualifies, 1280x720 does not, and
                            // 3840x2160 qualifies too.
                            boolean isMinimumMet =
                                    candidateWidth >= (int) (maxAvailableSizeInRatio.x * tolerance)
                                            && candidateHeight >= (int) (maxAvailableSizeInRatio.y * tolerance);

                            // Keeps the smallest qualifying pixel count. In the example, 1920x1080
                            // gives 2,073,600, and 3840x2160 at 8,294,400 does not lower it.
                            if (isMinimumMet
                                    && itemPixelCount < targetPixelCount) {
                                // Later formats can only lower this value, so the order of the
                                // scan does not change the final limit.
                                targetPixelCount = itemPixelCount;
                            }
                        }
                    }
                }

                q2_2 resultBuilder = new q2_2();
                for (int i = 0; i < supportedSizeList.length; ++i) {
                    int currentSupportedPixelCount =
                            supportedSizeList.formats[i].b();

                    boolean isUnderMaxSupportedPixelCount = true;
                    // Once a limit exists, a format whose b() returns -1 or exceeds the limit gets
                    // false. With no limit, every format stays true.
                    if (targetPixelCount != Integer.MAX_VALUE) {
                        isUnderMaxSupportedPixelCount =
                                currentSupportedPixelCount != -1
                                        && currentSupportedPixelCount <= targetPixelCount;
                    }

                    int support =
                            perSizeModes[i];

                    // Every format gets a candidate whatever its flag. The flag only marks formats
                    // over the limit; it does not drop them, and the list order follows
                    // supportedSizeList.
                    resultBuilder.x0(
                            new VideoCandidate(
                                    sizeIndex,
                                    supportedSizeList,
                                    i,
                                    fovStrategy,
                                    support,
                                    mode,
                                    isUnderMaxSupportedPixelCount));
                }
                return resultBuilder.B0();
            }
            // No pixel limit here: owner must be SelectionParameters and payload a String, and
            // both are passed to each TextCandidate unchanged.
            default: {

                q2_2 resultBuilder = new q2_2();
                for (int i = 0; i < supportedSizeList.length; ++i) {
                    int support =
                            perSizeModes[i];

                    resultBuilder.x0(
                            new TextCandidate(
                                    sizeIndex,
                                    supportedSizeList,
                                    i,
                                    (SelectionParameters) owner,
                                    support,
                                    (String) payload));
                }

                return resultBuilder.B0();
            }

        }
    }

    /**
     * Not tied to an implemented interface. On code 200 it builds a bottom sheet showing the
     * requesting app's name and logo next to the current user's avatar and name. Otherwise it
     * shows msg as a toast only when msg is non-empty.
     */
    public void showAuthDialog(
            int code,
            String msg,
            AppInfo info) {

        WKWebViewActivity activity =
                (WKWebViewActivity) owner;

        if (code == 200) {

            LayoutInflater inflater =
                    LayoutInflater.from(activity);

            // The view is inflated against the binding container so it gets that container's
            // layout params, but it is not attached, because the bottom sheet adopts it as its
            // content view.
            View view =
                    inflater.inflate(
                            R.layout.auth_dialog_layout,
                            activity.getViewBinding().container,
                            false
                    );

            TextView appNameTv =
                    (TextView) view.findViewById(R.id.appNameTv);

            AvatarView appIconIV =
                    (AvatarView) view.findViewById(R.id.appIV);

            TextView nameTv =
                    (TextView) view.findViewById(R.id.nameTv);

            TextView descTv =
                    (TextView) view.findViewById(R.id.descTv);

            AvatarView avatarView =
                    (AvatarView) view.findViewById(R.id.avatarView);

            // The str_request_desc template is filled with the app_name string, so the description
            // names this app as the one being asked.
            descTv.setText(
                    String.format(
                            activity.getString(
                                    com.chat.base.R.string.str_request_desc
                            ),
                            activity.getString(
                                    com.chat.base.R.string.app_name
                            )
                    )
            );

            appIconIV.setSize(
                    30.0F
            );

            appNameTv.setText(
                    info.getApp_name()
            );

            androidx.core.util.c_2 imageLoader =
                    ImageLoaderHolder.INSTANCE;

            imageLoader.p(
                    activity,
                    AppConfig.getShowUrl(
                            info.getApp_logo()
                    ),
                    appIconIV.imageView
            );

            avatarView.setSize(
                    40.0F
            );

            // The current user's personal channel is read from the local channel manager, and its
            // name and avatar fill the lower half of the sheet.
            WKChannel channel =
                    WKIM.getInstance()
                            .getChannelManager()
                            .getChannel(
                                    AppConfig.getUid(),
                                    WKChannelType.PERSONAL
                            );

            avatarView.showAvatar(
                    channel,
                    false
            );

            nameTv.setText(
                    channel.channelName
            );

            ChatCallback baseBottomSheet =
                    new ChatCallback(activity, true);

            // The view is assigned before the button listeners and show(), so the sheet and its
            // buttons share this one view instance.
            baseBottomSheet.contentView = view;

            // The cancel button gets a SheetClickHandler built with this sheet and 1.
            view.findViewById(R.id.cancelBtn)
                    .setOnClickListener(new SheetClickHandler(baseBottomSheet, 1));

            AppAuthCallback eitem =
                    (AppAuthCallback) payload;

            // The confirm listener receives the app info, the AppAuthCallback from payload and the
            // sheet itself.
            view.findViewById(R.id.sureBtn)
                    .setOnClickListener(
                            new AuthConfirmListener(info, eitem, baseBottomSheet));

            baseBottomSheet.callbackHandler = new ChatCallbackHandler(
                    17);

            baseBottomSheet.show();

        } else if (!TextUtils.isEmpty(msg)) {

            activity.showToast(msg);
        }
    }

    /**
     * Mode 10 completes a login for a ChannelHolder presenter by updating its weakly held view.
     * Every other mode finishes an IDSettingActivity flow.
     */
    public void onLoginResult(
            int code,
            String msg,
            UserInfoEntity userInfoEntity) {

        switch (this.mode) {

            case 10: {

                ChannelHolder presenter =
                        (ChannelHolder) owner;

                // The view is read through a Reference, so each step checks get() and skips the UI
                // update once the view is gone.
                Reference mView =
                        presenter.viewRef;

                if (code == 200) {

                    String token =
                            (String) payload;

                    // On success the token from payload is stored in loginStr before the entity is
                    // saved and passed to the view.
                    userInfoEntity.loginStr = token;

                    ChannelHolder.saveLoginInfo(
                            userInfoEntity
                    );

                    if (mView.get() != null) {

                        ((LoginView) mView.get())
                                .onLoginSuccess(userInfoEntity);
                    }

                } else {

                    if (mView.get() != null) {

                        ((LoginView) mView.get()).hideLoading();

                        // Code 110 sends the user to phone verification with the uid and phone
                        // from the returned entity. Every other failure code shows msg.
                        if (code == 110) {

                            ((LoginView) mView.get())
                                    .showVerifyPhone(
                                            userInfoEntity.uid,
                                            userInfoEntity.phone
                                    );

                        } else {

                            ((LoginView) mView.get())
                                    .showError(msg);
                        }
                    }
                }

                break;
            }

            default: {

                IDSettingActivity activity =
                        (IDSettingActivity) owner;

                // Success needs both code 200 and a non-null entity. A 200 with no entity shows
                // login_error_retry instead of finishing.
                if (code == 200) {

                    if (userInfoEntity != null) {

                        ChannelHolder.saveLoginInfo(
                                userInfoEntity
                        );

                        // The username is saved against the String in payload only when the server
                        // returned one.
                        if (!TextUtils.isEmpty(
                                userInfoEntity.username)) {

                            AppConfig.saveUsername(
                                    (String) payload,
                                    userInfoEntity.username
                            );
                        }

                        CallbackRegistry logger =
                                AnalyticsLogger.INSTANCE;

                        android.app.Application application =
                                activity.getApplication();

                        // Gathers the registered "login_menus" entries. Each one's action runs in
                        // list order before the activity finishes.
                        ArrayList items =
                                logger.invokeAll(
                                        application,
                                        "login_menus"
                                );

                        if (CommonUtils.isNotEmptyList(items)) {

                            for (LoginMenu item : (ArrayList<LoginMenu>) items) {

                                MenuAction action =
                                        (MenuAction) item.action;

                                // Entries with no action are skipped.
                                if (action != null) {
                                    action.onClick();
                                }
                            }
                        }

                        activity.finish();

                    } else {

                        activity.showToast(
                                com.chat.login.R.string.login_error_retry
                        );
                    }

                } else {

                    activity.showToast(msg);
                }

                break;
            }

        }
    }

    /**
     * Returns a descriptive string to the future builder. Mode 2 schedules work on an executor,
     * mode 4 exposes the completer, and the default mode supplies a Surface to the TextureView's
     * pending surface request.
     */
    @Override
    public Object n(
            androidx.concurrent.futures.h_2 completer) {

        switch (this.mode) {

            case 2: {

                // The start time is taken before posting, so any time the task spends queued
                // counts toward the elapsed time it sees.
                long startTime =
                        SystemClock.elapsedRealtime();

                Context context =
                        (Context) payload;

                androidx.camera.core.s_2 executor =
                        (androidx.camera.core.s_2) owner;

                Executor executorExecutor =
                        executor.d;

                // The posted task is given the same executor it runs on, together with the
                // context, the completer and the start time.
                executorExecutor.execute(
                        new androidx.camera.core.r(
                                executor,
                                context,
                                executorExecutor,
                                1,
                                completer,
                                startTime
                        )
                );

                return Preconditions$zzc.b("");
            }

            case 4: {

                // Stores the completer in the AtomicReference received by the two-argument
                // constructor. That reference is the only handle other code gets to complete this
                // future.
                z1_2 request =
                        (z1_2) payload;

                ((AtomicReference) this.owner)
                        .set(completer);

                StringBuilder sb = new StringBuilder(
                        Preconditions$zzc.b(""));

                // The request's hashCode makes the returned description differ from one request to
                // the next.
                sb.append(request.hashCode());
                sb.append("");

                return sb.toString();
            }

            default: {

                TextureViewSurface textureView =
                        (TextureViewSurface) this.owner;

                androidx.camera.core.a1_2.a(
                        "TextureViewImpl",
                        Preconditions$zzc.b("")
                );

                z1_2 request =
                        textureView.surfaceRequest;

                // Results are delivered on the main thread executor through a ResultForwarder that
                // wraps the completer.
                androidx.camera.core.impl.utils.executor.a_2 executor =
                        Executors.mainThreadExecutor();

                ResultForwarder callback =
                        new ResultForwarder(completer, 2);

                Surface surface =
                        (Surface) payload;

                // The Surface in payload is passed to the request held by the TextureViewSurface,
                // not to a request stored in this dispatcher.
                request.a(
                        surface,
                        executor,
                        callback
                );

                StringBuilder sb = new StringBuilder(
                        Preconditions$zzc.b(""));

                sb.append(textureView.surfaceRequest);
                sb.append(Preconditions$zzc.b(""));
                sb.append(surface);
                sb.append("");

                return sb.toString();
            }

        }
    }

    /**
     * Both branches act only when i is 1; any other value does nothing. Mode 6 clears a
     * conversation, and the default mode asks the server to deregister the account.
     */
    @Override
    public void onClick(int i) {

        switch (this.mode) {

            case 6: {

                ConversationMenu menu =
                        (ConversationMenu) this.owner;

                if (i == 1) {

                    WKUIConversationMsg uiConversationMsg =
                            (WKUIConversationMsg) this.payload;

                    List<WKReminder> reminders =
                            WKIM.getInstance()
                                    .getReminderManager()
                                    .getReminders(
                                            uiConversationMsg.channelID,
                                            uiConversationMsg.channelType
                                    );

                    if (CommonUtils.isNotEmptyList(reminders)) {

                        ArrayList<Long> reminderIds =
                                new ArrayList<>();

                        for (WKReminder reminder : reminders) {

                            // Only unfinished reminders are changed and reported, so reminders
                            // already done are not sent again.
                            if (reminder.done == 0) {

                                reminder.done = 1;

                                reminderIds.add(
                                        reminder.reminderID
                                );
                            }
                        }

                        // The done call is skipped when no reminder was unfinished.
                        if (CommonUtils.isNotEmptyList(reminderIds)) {

                            ChannelStateRegistry.INSTANCE
                                    .doneReminders(reminderIds);
                        }
                    }

                    // Unread is cleared and the channel is reset before deletion, whether or not
                    // the delete below succeeds.
                    ChannelStateRegistry
                            .INSTANCE
                            .clearUnread(
                                    uiConversationMsg.channelID,
                                    uiConversationMsg.channelType
                            );

                    // Saves the whole reminder list, including the entries set to done above,
                    // since they were changed in place.
                    WKIM.getInstance()
                            .getReminderManager()
                            .saveOrUpdateReminders(reminders);

                    ChannelStateRegistry
                            .INSTANCE
                            .resetChannel(
                                    uiConversationMsg.channelID,
                                    uiConversationMsg.channelType,
                                    0,
                                    null
                            );

                    // Messages are cleared and the row is unpinned only when the conversation
                    // delete reports success.
                    if (WKIM.getInstance()
                            .getConversationManager()
                            .deleteWitchChannel(
                                    uiConversationMsg.channelID,
                                    uiConversationMsg.channelType
                            )) {

                        // A pinned channel (top == 1) is unpinned through the fragment, so a
                        // deleted conversation does not stay pinned.
                        if (uiConversationMsg.getWkChannel() != null
                                && uiConversationMsg.getWkChannel().top == 1) {

                            ChatFragment.updateTop(
                                    menu.fragment,
                                    uiConversationMsg.channelID,
                                    uiConversationMsg.channelType,
                                    0
                            );
                        }

                        WKIM.getInstance()
                                .getMsgManager()
                                .clearWithChannel(uiConversationMsg.channelID,
                                        uiConversationMsg.channelType
                                );
                    }
                }

                break;
            }

            default: {

                DeregisterActivity activity =
                        (DeregisterActivity) owner;

                if (i == 1) {

                    WKBaseModel model =
                            UserModel.INSTANCE;

                    // The String in payload goes to the deregister call, and the response reaches
                    // the activity through the MultiCallback and RequestCallback wrappers.
                    MultiCallback callback =
                            new MultiCallback(activity, 19);

                    model.request(
                            WKBaseModel.createService(UserService.class)
                                    .deregister((String) payload),
                            new RequestCallback(callback, 7)
                    );
                }

                break;
            }

        }
    }

    /**
     * Handles a code and message result. Modes 11, 12, 17 and 22 each serve one screen, and any
     * other mode saves a user remark.
     */
    @Override
    public void onResult(int code, String msg) {

        switch (this.mode) {

            case 11: {

                GroupDetailActivity activity =
                        (GroupDetailActivity) owner;

                String value =
                        (String) payload;

                // The group activity's static handler receives the value from payload together
                // with the raw code and message and decides everything itself.
                GroupDetailActivity.onUpdateResult(
                        activity,
                        value,
                        code,
                        msg
                );

                break;
            }
            case 12: {

                UpdateGroupNameActivity activity =
                        (UpdateGroupNameActivity) owner;

                // The new name is written to the local channel only after the server accepts it.
                // On failure the activity stays open with its title spinner hidden, so the user
                // can try again.
                if (code == 200) {

                    String value =
                            (String) payload;

                    WKIM.getInstance()
                            .getChannelManager()
                            .updateName(
                                    activity.channel.channelID,
                                    WKChannelType.GROUP,
                                    value
                            );

                    activity.finish();

                } else {

                    activity.hideTitleRightLoading();

                    activity.showToast(msg);
                }

                break;
            }
            case 17: {

                if (code == 200) {

                    BaseViewHolder vh =
                            (BaseViewHolder) payload;

                    // The position is read when the result arrives, not when the request was made,
                    // so the row removed is the holder's current position even if the list changed
                    // in between.
                    int position =
                            vh.getBindingAdapterPosition();

                    MemberAdapter adapter =
                            (MemberAdapter) owner;

                    adapter.removeItem(
                            position
                    );

                } else {

                    ToastHelper.INSTANCE
                            .show(msg);
                }

                break;
            }

            case 22: {

                MailListActivity activity = ((MailListPresenter)
                        owner).activity;

                // Success reloads the mail list through a MailListRequest. On failure a toast is
                // shown and d() is called on the LoadingPopupView held in payload.
                if (code == 200) {

                    WKBaseModel model =
                            UserModel.INSTANCE;

                    MailListRequest callback =
                            new MailListRequest(activity);

                    model.request(
                            WKBaseModel.createService(UserService.class)
                                    .getMailList(),
                            new MultiCallback(callback, 26)
                    );

                } else {

                    activity.showToast(msg);

                    ((LoadingPopupView) payload)
                            .d();
                }

                break;
            }
            default: {

                SetUserRemarkActivity activity =
                        (SetUserRemarkActivity) owner;

                // Only success is handled: the remark from payload is written locally, RESULT_OK
                // is set and the activity finishes. Any other code leaves the screen as it is,
                // with no message.
                if (code == 200) {

                    String remark =
                            (String) payload;

                    WKIM.getInstance()
                            .getChannelManager()
                            .updateRemark(
                                    activity.uid,
                                    WKChannelType.PERSONAL,
                                    remark
                            );

                    activity.setResult(Activity.RESULT_OK);

                    activity.finish();
                }

                break;
            }

        }
    }

    @Override
    public void onResult(String str) {

        // The entered text becomes the message of the friend request, sent with the uid and
        // vercode of the MailListEntity in payload.
        MailListActivity activity =
                (MailListActivity) owner;

        MailListRequest cb =
                new MailListRequest(activity);

        FriendModel model =
                BaseModelRegistry.INSTANCE;

        model.sendFriendRequest(
                ((MailListEntity) payload)
                        .uid,
                ((MailListEntity) payload)
                        .vercode,
                str,
                cb
        );
    }

    /**
     * Forwards the WKMsg in payload to every channel in data. An empty list sends nothing and
     * shows no snackbar.
     */
    @Override
    public void onResult(ArrayList data) {

        ChatMessageAdapter adapter =
                (ChatMessageAdapter) owner;

        if (!data.isEmpty()) {

            for (Object channelObj : data) {

                WKChannel channel =
                        (WKChannel) channelObj;

                WKMsg sourceMsg =
                        (WKMsg) payload;

                // The same content object taken from the source message is reused for every
                // channel, so the edits below change the source message too.
                WKMessageContent content =
                        sourceMsg.baseContentMsgModel;

                WKMsgExtra extra =
                        sourceMsg.remoteExtra;

                // An edited message is forwarded in its edited form rather than its original
                // content.
                if (extra != null
                        && extra.contentEditMsgModel != null) {

                    // When type is 1, the edited content model replaces the content outright.
                    if (sourceMsg.type == 1) {

                        content = extra.contentEditMsgModel;

                    } else {

                        // Any other type is cast to mixed content, and its title is replaced from
                        // the "content" field of the contentEdit JSON.
                        WKMixedMessageContent mixedContent =
                                (WKMixedMessageContent) content;

                        content = mixedContent;

                        String contentEdit =
                                extra.contentEdit;

                        try {

                            JSONObject jsonObject =
                                    new JSONObject(contentEdit);

                            String contentTxt =
                                    jsonObject.optString("content");

                            // A missing or empty content field, or a JSON parse error, keeps the
                            // original title.
                            if (!TextUtils.isEmpty(contentTxt)) {
                                mixedContent.content.title = contentTxt;
                            }

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                }

                // Mention data is cleared before each send, so forwarded copies carry no mentions.
                content.mentionAll = 0;
                content.mentionInfo = null;

                WKSendOptions options =
                        new WKSendOptions();

                // The receipt setting comes from each destination channel, so each send can
                // differ.
                options.setting.receipt =
                        channel.receipt;

                WKIM.getInstance()
                        .getMsgManager()
                        .sendWithOptions(
                                content,
                                channel,
                                options
                        );
            }

            // One snackbar is shown after all sends, anchored to the root view of the activity
            // that the adapter's context is cast to.
            ToggleListener t =
                    ToggleListener
                            .make(
                                    (ViewGroup) ((Activity) adapter.m())
                                            .findViewById(
                                                    android.R.id.content
                                            )
                                            .getRootView(),
                                    adapter.m().getString(
                                            com.chat.base.R.string.str_forward
                                    )
                            );

            t.setCallback(
                    new SnackbarAction(
                            0
                    )
            );

            t.show();
        }
    }

    /**
     * Ignores mode and passes the connection from owner, the message from payload, the success
     * flag and the uploaded content to WKConnection.e.
     */
    @Override
    public void onUploadResult(
            boolean success,
            WKMessageContent result) {

        WKConnection connection =
                (WKConnection) owner;

        WKMsg msg =
                (WKMsg) payload;

        WKConnection.e(
                connection,
                msg,
                success,
                result
        );
    }
}
