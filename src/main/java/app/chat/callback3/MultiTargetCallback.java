/*
 * Holds one target object and a kind code, and lets a single instance serve as whichever of many
 * callback, factory, parser or listener roles its constructor set up it for. Each method casts
 * target to the type that role needs, so a method is only usable on an instance built with a
 * matching target. Calling it on any other instance fails with a ClassCastException. A few methods
 * (onFail, onSuccess, onSelected, onLoadError, onLoadCompleted) also branch on kind to choose
 * between roles that share a method signature. The RTSP-related methods all operate on one shared
 * RtspPeriod, reading and writing its error, retry and loader state.
 */
package app.chat.callback3;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Preconditions$zzc;
import androidx.core.view.i1_2;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserLimit;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.chat.base.glide.preview.CustomPreviewFragment;
import com.chat.base.msg.model.WKGifContent;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.chat.FileDetailActivity;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.chat.uikit.enity.FriendApplyCount;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspUdpUnsupportedTransportException;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.m0_2;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnInjectActivityPreviewListener;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;

import java.io.EOFException;
import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.chat.util.ChatCallbackAdapter;
import app.call.CallContext;
import app.call.CallListener;
import app.call.CallRegistry;
import app.callback2.TypedHolder2;
import app.chat.action2.ChooseChatCallback;
import app.chat.support.ChatHelper;
import app.chat2.ChatBubbleHolder;
import app.chat2.TaskRunner;
import app.chatui.ChatView;
import app.collect.Collector;
import app.contacts.ApplyCountCallback;
import app.data.DataHelper;
import app.callbacks.CallbackRegistry;
import app.events.EventCallback;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import app.extractor.SeekMap;
import extractor.TrackOutput;
import mapping.Mapper;
import app.futures.AsyncFunction;
import app.futures.CombinedFuture;
import app.futures.Futures;
import app.id3.FrameFilter;
import app.id3.Id3Decoder;
import app.image.MultiHolder;
import options.LoadOptions;
import app.manifest.ManifestParser;
import app.manifest.StreamManifest;
import app.media.ClickListener2;
import app.media.ToastHelper;
import app.media2.MediaCallback;
import app.message.VideoCoverUploader;
import app.message.holder.FloatIconListener;
import app.message.holder.ForwardSession;
import app.metadata.ImageDecoder2;
import app.net.RequestCallback;
import download.ProgressListener;
import app.provider.QueryWrapper;
import download.DownloadResponse;
import app.rtsp.LoaderInfo;
import app.rtsp.RtpLoadable;
import rtsp.RtspPeriod;
import app.rtsp.RtspTask;
import snackbar.ToggleListener;
import app.source.SourceListener;
import app.transform.ResourceTransformer;
import app.chat.FileUploadCallback;
import app.chat.FileUploadModel;
import app.chat.ResultCallback;
import app.chat.UploadApi;
import app.chat.UploadGlobals;
import upstream.DataSource;
import app.upstream.DataSourceFactory;
import loader.DownloadCall;
import loader.DownloadListener;
import loader.DownloadResult;
import app.upstream.HttpSource;
import app.upstream.LoadableInputStream;
import app.upstream.StreamParser;
import media.ParsableByteArray;
import app.analytics.AnalyticsLogger;
import app.video.VideoInfo;

import bundle.ContactsRefreshTask;

import decrypt.DecryptableHttpDataSource;

import media.parser.TrackHolder;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class MultiTargetCallback implements MediaCallback, Collector, EventCallback, CallListener,
        ClickListener2, AsyncFunction,
        androidx.concurrent.futures.i_2, ChooseChatCallback, ResourceTransformer,
        OnInjectActivityPreviewListener, ResultCallback, ExtractorOutput,
        DownloadListener, SourceListener, DataSourceFactory, QueryWrapper, OnCallbackListener,
        ProgressListener, RequestCallback, StreamParser {

    /**
     * Selects the branch taken by the kind-switching methods. It is set to 20, 16 or 26 by the
     * specialised constructors, or to the value passed in.
     */
    public final int kind;

    /**
     * The single object every method casts to its expected type. Which type that is depends on the
     * constructor and kind used.
     */
    public final Object target;

    /**
     * Builds the content-provider role used by query and close.
     * acquireUnstableContentProviderClient returns null when no provider matches fontUri, which
     * both of those methods check for.
     */
    public MultiTargetCallback(Context context, Uri fontUri) {
        this.kind = 20;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(fontUri);
    }

    public MultiTargetCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores an immutable copy, so later changes to the caller's list do not reach this instance.
     */
    public MultiTargetCallback(ImmutableList callbacks) {
        this.kind = 16;
        this.target = ImmutableList.copyOf(callbacks);
    }

    /**
     * Kind 26 prepares the XML pull parser factory that parse relies on. Every other kind gets a
     * 10-byte buffer, exactly the ID3 header size that readId3Tag peeks into.
     */
    public MultiTargetCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 26: {
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // Rethrows the checked factory failure unchecked, so the constructor needs no
                    // throws clause.
                    throw new RuntimeException(Preconditions$zzc.b(""), e);
                }
            }
            default:
                this.target = new ParsableByteArray(10);
        }
    }

    /**
     * Routes a failed request by kind. Kind 23 reports a fixed 400 with a null payload and ignores
     * code and msg. Kind 24 and the default forward code and msg unchanged.
     */
    @Override
    public void onFail(int code, String msg) {
        switch (this.kind) {
            case 23: {
                ((ApplyCountCallback) this.target).onResult(400, null);
                return;
            }
            case 24: {
                ((ContactsRefreshTask) this.target).onResult(code, msg);
                return;
            }
            default:
                ((com.google.android.exoplayer2.x_2) this.target).onResult(code, msg);
        }
    }

    @Override
    public void onLoadMore() {
        NewFriendsActivity newFriendsActivity = (NewFriendsActivity) this.target;
        // Stores the incremented page before loading, so the next call continues from it; for
        // example, page 3 becomes 4 and page 4 is loaded.
        int page = newFriendsActivity.page + 1;
        newFriendsActivity.page = page;
        newFriendsActivity.loadData(page);
    }

    @Override
    public Object apply(Object obj) {
        // Wraps the mapper's synchronous result in an already-completed future. An exception from
        // map is thrown out of apply itself rather than being stored in the future.
        Mapper mapper = (Mapper) this.target;
        return Futures.immediateFuture(mapper.map(obj));
    }

    @Override
    public void onLoadCanceled(DownloadCall call, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    public void onPlaybackFailed(RtspPlaybackException e) {
        boolean udpUnsupported = e instanceof RtspUdpUnsupportedTransportException;
        RtspPeriod period = (RtspPeriod) this.target;
        // Retries over TCP only when UDP transport was refused and TCP is not already in use. Any
        // other failure is kept on the period for later reporting.
        if (udpUnsupported && !period.usingTcp) {
            RtspPeriod.retryWithTcp(period);
        } else {
            period.playbackError = e;
        }
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient =
                (ContentProviderClient) this.target;
        // The client is null when acquisition found no provider, so release is skipped in that
        // case.
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public void onSelected(ArrayList arrayList) {
        // Kind 1 sends the picked media as chat messages. Kind 2 uploads picked images as
        // stickers. Any other kind passes the list to the pending choose task and closes the
        // chooser.
        switch (this.kind) {
            case 1: {
                List<ChooseResult> result = arrayList;
                CallbackRegistry registry = AnalyticsLogger.instance;
                registry.invokeFirst(Boolean.FALSE, "open_camera_no_refresh_net");
                TypedHolder2 objectPair = (TypedHolder2) this.target;
                UserLimit userLimit = ((CallContext) objectPair.secondary).userLimit;
                ChatActivity chatActivity = (ChatActivity) objectPair.primary;
                // Uploading is allowed only when a user limit exists and its upload flag is
                // nonzero. Otherwise a no-permission toast is shown and nothing is sent.
                if (userLimit != null && userLimit.uploadPictureOrVideo.intValue() != 0) {
                    int resultSize = result.size();
                    CallContext callContext = (CallContext) objectPair.secondary;
                    // A selection of exactly one video takes this dedicated path. Any other
                    // selection, including mixed ones, goes through the loop below.
                    if (resultSize == 1 && result.get(0).model == ChooseResultModel.video) {
                        long j = com.google.common.reflect.x_2.N(result.get(0).path);
                        // The limit is in megabytes and is converted to bytes; for example, a max
                        // of 20 gives 20*1024*1024 = 20971520. A larger file is rejected with a
                        // toast.
                        if (j > (callContext.userLimit.uploadPictureOrVideoMax.intValue() * 1024 * 1024)) {
                            String message = chatActivity.getString(R.string.upload_size_limit, "" + callContext.userLimit.uploadPictureOrVideoMax);
                            ToastHelper.instance.show(message);
                        } else {
                            WKVideoContent content = new WKVideoContent();
                            content.coverLocalPath = VideoInfo.getCoverPath(result.get(0).path);
                            content.localPath = result.get(0).path;
                            // Divides by 1000 with truncation to get whole seconds, so a duration
                            // of 65400 gives 65.
                            content.second = VideoInfo.getDuration(result.get(0).path) / 1000L;
                            content.size = j;
                            chatActivity.sendMessage(content);
                        }
                    } else {
                        // Each file is checked on its own. An oversized one is skipped with a
                        // toast while the remaining files are still sent.
                        for (int i = 0; i < resultSize; i++) {
                            String imagePath = result.get(i).path;
                            long j = com.google.common.reflect.x_2.N(imagePath);
                            if (j
                                    > (callContext.userLimit.uploadPictureOrVideoMax.intValue() * 1024 * 1024)) {
                                String message = chatActivity.getString(R.string.upload_size_limit, "" +
                                        callContext.userLimit.uploadPictureOrVideoMax);
                                ToastHelper.instance.show(message);
                            } else {
                                if (result.get(i).model == ChooseResultModel.video) {
                                    WKVideoContent content = new WKVideoContent();
                                    content.coverLocalPath = VideoInfo.getCoverPath(imagePath);
                                    content.localPath = imagePath;
                                    content.second = VideoInfo.getDuration(imagePath) / 1000L;
                                    content.size = j;
                                    chatActivity.sendMessage(content);
                                }
                                else if (com.google.common.reflect.x_2.U(imagePath)
                                        && registry.invokeFirst(null, "is_register_sticker") instanceof Boolean) {
                                    WKGifContent gifContent = new WKGifContent();
                                    gifContent.format = "gif";
                                    gifContent.localPath = imagePath;
                                    // Decodes once just to read the dimensions. If decoding
                                    // returns null, width and height keep their default values.
                                    Bitmap decodeFile = BitmapFactory.decodeFile(imagePath);
                                    if (decodeFile != null) {
                                        gifContent.height = decodeFile.getHeight();
                                        gifContent.width = decodeFile.getWidth();
                                    }
                                    chatActivity.sendMessage(gifContent);
                                    continue;
                                } else {

                                    // Every remaining file is sent as a plain image message.
                                    chatActivity.sendMessage(new WKImageContent(imagePath));
                                }

                            }
                        }
                    }
                } else {
                    String message = chatActivity.getString(R.string.upload_no_permission);
                    ToastHelper.instance.show(message);
                }
                return;
            }
            case 2: {
                List<ChooseResult> result = arrayList;
                MultiHolder pair = (MultiHolder) this.target;
                UserLimit userLimit = ((CallContext) pair.second).userLimit;
                ChatView chatView = (ChatView) pair.first;
                if (userLimit != null && userLimit.uploadPictureOrVideo.intValue() != 0) {
                    int resultSize = result.size();
                    for (int i = 0; i < resultSize; i++) {
                        String imagePath = result.get(i).path;
                        long j = com.google.common.reflect.x_2.N(imagePath);
                        // Stickers use a fixed cap of 512000 bytes (500 KiB), independent of the
                        // user's upload limit.
                        if (j > 512000L) {
                            String message = ((ChatActivity) chatView).getString(R.string.upload_sticker_size_limit,
                                    Preconditions$zzc.b(""));
                            ToastHelper.instance.show(message);
                        } else {
                            // A video anywhere in the selection shows a tip and returns,
                            // abandoning the remaining items. Uploads already started for earlier
                            // items continue.
                            if (result.get(i).model == ChooseResultModel.video) {
                                ChatActivity chatActivity = (ChatActivity) chatView;
                                String message = chatActivity.getString(R.string.ps_select_no_support);
                                ToastHelper.instance.showTip(2, message);
                                return;
                            } else {
                                FileUploadModel a = UploadGlobals.model;
                                // Each image gets its own sticker upload request. The result comes
                                // back through an adapter built with kind 24 around this instance.
                                ChatCallbackAdapter chatCallbackAdapter = new ChatCallbackAdapter(this, 24);
                                UploadApi service = WKBaseModel.createService(UploadApi.class);
                                a.request(service.prepareUpload("", "sticker", null),
                                        new FileUploadCallback(a, imagePath, chatCallbackAdapter));
                            }
                        }
                    }
                } else {
                    String message = ((ChatActivity) chatView).getString(R.string.upload_no_permission);
                    ToastHelper.instance.show(message);
                }
                return;
            }
            default: {
                // Takes the pending choose task from the current call context, delivers the list
                // to it, and clears it so it fires only once. The activity is finished whether or
                // not a task was pending.
                CallContext callContext = CallRegistry.current;
                TaskRunner chooseTask = callContext.chooseTask;
                if (chooseTask != null) {
                    CallListener listener = (CallListener) chooseTask.callback;
                    listener.onResult(arrayList);
                    callContext.chooseTask = null;
                }
                ((ChooseChatActivity) this.target).finish();
                return;
            }
        }
    }

    @Override
    public boolean perform(View view) {
        boolean rtl = false;
        SwipeDismissBehavior dismissBehavior =
                (SwipeDismissBehavior) this.target;
        // When the behaviour accepts the view, slides it out horizontally by its own width, makes
        // it transparent and notifies the listener; returns true. Otherwise returns false.
        if (dismissBehavior.x(view)) {
            if (view.getLayoutDirection() == 1) {
                rtl = true;
            }
            int direction = dismissBehavior.e;
            // The offset is negative (slide left) for direction 0 with right-to-left layout, or
            // direction 1 with left-to-right layout. For example, width 300, direction 0,
            // left-to-right gives +300.
            int offset = direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth();
            i1_2.l(offset, view);
            view.setAlpha(0.0f);
            ChatHelper listener = dismissBehavior.b;
            if (listener != null) {
                listener.hideAndNotify(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onResult2(String url) {
        // Stores the uploaded cover URL on the video content before reporting success, so the
        // listener receives the filled-in content.
        VideoCoverUploader msg = (VideoCoverUploader) this.target;
        WKMediaMessageContent content = (WKVideoContent) msg.videoContent;
        content.url = url;
        ((IUploadAttacResultListener) msg.listener).onUploadResult(true, content);
    }

    @Override
    public void seekMap(SeekMap chunk) {
    }

    @Override
    public DownloadResponse onLoadError(DownloadCall call, long dataSpec, long elapsedRealtimeMs, IOException command, int errorCount) {
        // Only kind 14 handles RTP load errors. Every other kind never retries.
        switch (this.kind) {
            case 14: {
                RtpLoadable loadErrorInfo = (RtpLoadable) call;
                RtspPeriod period = (RtspPeriod) this.target;
                // After start, a BindException is retried while the old bindRetries value is below
                // 3, so counts 0, 1 and 2 retry and the fourth failure stops with nothing stored.
                // Other errors become the playback error. Before start, the error is kept as the
                // prepare error.
                if (period.started) {
                    if (!(command.getCause() instanceof BindException)) {
                        period.playbackError = new RtspPlaybackException(loadErrorInfo.info.uri.toString(), command);
                    } else if (period.bindRetries++ < 3) {
                        return DownloadResult.RETRY;
                    }
                } else {
                    period.prepareError = command;
                }
                return DownloadResult.DONT_RETRY;
            }
            default: {
                return DownloadResult.DONT_RETRY;
            }
        }
    }

    @Override
    public void onRefresh() {
        NewFriendsActivity newFriendsActivity = (NewFriendsActivity) this.target;
        // Resets paging to the first page and loads it.
        newFriendsActivity.page = 1;
        newFriendsActivity.loadData(1);
    }

    @Override
    public void onLoadCompleted(DownloadCall call, long dataSpec, long actualLoadDurationMs) {
        // Only kind 14 reacts; other kinds ignore completion.
        switch (this.kind) {
            case 14:
                RtpLoadable loadable = (RtpLoadable) call;
                RtspPeriod period = (RtspPeriod) this.target;
                // While loads remain active, marks only the first loader whose loadable matches
                // and sets the client state to 1. With no active loads and TCP not yet in use,
                // switches to TCP.
                if (period.activeLoadCount() != 0) {
                    for (int i = 0; i < period.loaderInfos.size(); i++) {
                        LoaderInfo loaderInfo = (LoaderInfo) period.loaderInfos.get(i);
                        if (loaderInfo.loadInfo.loadable == loadable) {
                            loaderInfo.markFinished();
                            break;
                        }
                    }
                    period.client.state = 1;
                } else if (!period.usingTcp) {
                    RtspPeriod.retryWithTcp(period);
                }
                return;
        }
    }

    @Override
    public void endTracks() {
    }

    @Override
    public com.bumptech.glide.load.engine.x_2 transcode(com.bumptech.glide.load.engine.x_2 engineResource, LoadOptions resourceWrapper) {
        Resources provider;
        // A null resource yields null. Any other resource is wrapped together with the Resources
        // held in target.
        if (engineResource == null) {
            return null;
        }
        provider = (Resources) this.target;
        return new com.bumptech.glide.load.resource.bitmap.d_2(provider, engineResource);
    }

    @Override
    public DataSource createDataSource() {
        // Builds a new HttpSource on each call from the holder's two ints and payload, then wraps
        // it in a decrypting data source.
        TrackHolder holder = (TrackHolder) this.target;
        int primary = holder.primaryValue;
        int secondary = holder.secondaryValue;
        Object second = holder.payload;
        HttpSource information = new HttpSource(primary, secondary, (MultiHolder) second);
        return new DecryptableHttpDataSource(information);
    }

    @Override
    public void onSetupCompleted() {
        RtspPeriod period = (RtspPeriod) this.target;
        // Posts task mode 1 to the period's handler, so the work runs on that handler's thread
        // rather than in this callback.
        RtspTask task = new RtspTask(period, 1);
        period.handler.post(task);
    }

    @Override
    public void onProgressChanged(float progress, boolean fromUser) {
        // Only user-driven progress changes move the bubble. Programmatic updates are ignored.
        if (fromUser) {
            ChatBubbleHolder.updateProgress((ChatBubbleHolder) this.target, progress);
        }
    }

    @Override
    public Object n(androidx.concurrent.futures.h_2 completer) {
        CombinedFuture combinedFuture =
                (CombinedFuture) this.target;
        // The completer may be attached only once; the precondition check fails if the future
        // already has one.
        boolean notSet = combinedFuture.completer == null;
        androidx.core.util.e.f(Preconditions$zzc.b(""), notSet);
        combinedFuture.completer = completer;
        // Returns a descriptive string built around this instance's own toString.
        return new StringBuilder(Preconditions$zzc.b("")).append(this).append("").toString();
    }

    @Override
    public Object parse(Uri uri, LoadableInputStream inputStream) throws IOException {
        try {
            // Creates a fresh parser from the shared factory on each call. A null encoding lets
            // the parser detect it from the stream.
            XmlPullParser newPullParser = ((XmlPullParserFactory) this.target).newPullParser();
            newPullParser.setInput(inputStream, null);
            ManifestParser manifestParser = new ManifestParser(uri.toString());
            return (StreamManifest) manifestParser.parse(newPullParser);
        } catch (XmlPullParserException e) {
            // Parser failures are reported as a malformed-manifest ParserException, keeping the
            // original as the cause.
            throw ParserException.createForMalformedManifest(null, e);
        }
    }

    @Override
    public void onCall(Object obj) {
        String str = (String) obj;
        // The received value is not used; a saved-to-album tip is shown on every call.
        ToastHelper.instance.showTip(3, ((CustomPreviewFragment) this.target).getString(com.chat.base.R.string.saved_album));
    }

    @Override
    public void onError(String message) {
        // Reports failure with the video content as it stands, without setting a URL.
        VideoCoverUploader msg = (VideoCoverUploader) this.target;
        ((IUploadAttacResultListener) msg.listener).onUploadResult(false, (WKVideoContent) msg.videoContent);
    }

    @Override
    public PictureSelectorPreviewFragment onInjectPreviewFragment() {
        // Returns a new fragment on each call, with an empty argument bundle and the shared data
        // helper attached.
        CustomPreviewFragment customPreviewFragment =
                new CustomPreviewFragment();
        customPreviewFragment.setArguments(new Bundle());
        customPreviewFragment.dataHelper = (DataHelper) this.target;
        return customPreviewFragment;
    }

    @Override
    public void onResult(ArrayList arrayList) {
        // An empty selection does nothing. Otherwise, sends the same message to every chosen
        // channel, then shows a snackbar on the root view of the activity's content.
        if (!arrayList.isEmpty()) {
            ForwardSession session = (ForwardSession) this.target;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                WKIM.getInstance().getMsgManager().send(session.message, (WKChannel) it.next());
            }
            ToggleListener snackbar = ToggleListener.make((ViewGroup) ((Activity) session.context).findViewById(android.R.id.content).getRootView(), session.context.getString(R.string.is_forward));
            snackbar.addCallback(new FloatIconListener());
            snackbar.show();
        }
    }

    @Override
    public void onResult(boolean confirmed) {
        // A declined confirmation is ignored.
        if (confirmed) {
            ((FileDetailActivity) this.target).onConfirmed();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Mirrors onFail. Kind 23 reports 200 with the apply count. Kind 24 and the default
        // forward the response's status and msg.
        switch (this.kind) {
            case 23: {
                FriendApplyCount result = (FriendApplyCount) obj;
                ((ApplyCountCallback) this.target).onResult(200, result);
                return;
            }
            case 24: {
                CommonResponse response = (CommonResponse) obj;
                ((ContactsRefreshTask) this.target)
                        .onResult(response.status, response.msg);
                return;
            }
            default: {
                CommonResponse response = (CommonResponse) obj;
                ((com.google.android.exoplayer2.x_2) this.target)
                        .onResult(response.status, response.msg);
            }
        }
    }

    public void setIoError(String message, IOException e) {
        ((RtspPeriod) this.target).prepareError = e == null ? new IOException(message) : new IOException(message, e);
    }

    /**
     * Peeks consecutive ID3 tags at the start of the input, decodes only the first and skips the
     * rest, then returns the decoded metadata, or null if no tag was found. Running out of input
     * while peeking a header ends the scan.
     */
    public ImageDecoder2 readId3Tag(ExtractorInput input, FrameFilter id3Decoder) throws IOException {
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.target;
        ImageDecoder2 id3Metadata = null;
        int totalLength = 0;
        while (true) {
            try {
                input.peekFully(parsableByteArray.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            parsableByteArray.setPosition(0);
            // 4801587 is 0x494433, the "ID3" tag header
            if (parsableByteArray.readInt24() != 4801587) {
                break;
            }
            // Skips the two version bytes and one flags byte that follow the three-byte identifier
            // in an ID3v2 header.
            parsableByteArray.skipBytes(3);
            // The synchsafe size uses 7 bits per byte; bytes 00 00 02 01 give 2*128+1 = 257.
            // Adding the 10-byte header gives a length of 267.
            int size = parsableByteArray.readSyncSafeInt();
            int length = size + 10;
            if (id3Metadata != null) {
                input.advancePeek(size, false);
            } else {
                // Copies the header already held in the peek buffer, then peeks the tag body
                // directly after it.
                byte[] tagData = new byte[length];
                System.arraycopy(parsableByteArray.data, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, size, false);
                id3Metadata = new Id3Decoder(id3Decoder).decode(length, tagData);
            }
            totalLength += length;
        }
        // Leaves the peek position just past all tags while the read position stays put; for
        // example, tags of 267 and 1034 bytes give a peek position of 1301.
        input.peekPosition = 0;
        input.advancePeek(totalLength, false);
        return id3Metadata;
    }

    @Override
    public void onSessionRefresh() {
        RtspPeriod period = (RtspPeriod) this.target;
        RtspTask task = new RtspTask(period, 0);
        period.handler.post(task);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        // Returns null when no client was acquired or the remote call fails; a remote failure is
        // also logged as a warning.
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, Preconditions$zzc.b(""), selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", Preconditions$zzc.b(""), e);
            return null;
        }
    }

    @Override
    public TrackOutput getSampleStream(int id, int type) {
        // Returns the sample queue of the loader at index id; type is not used.
        LoaderInfo loaderInfo = (LoaderInfo) ((RtspPeriod) this.target).loaderInfos.get(id);
        return loaderInfo.sampleQueue;
    }
}
