/*
 * Implements many unrelated callback interfaces in one class whose only state is the immutable
 * kind, and where behaviour differs by caller it branches on that value. The IM SDK hooks look up
 * channels and members, sync messages, post message edits and upload attachments, including mixed
 * media. Those requests go through shared model and uploader singletons, and their results come
 * back later through callback objects rather than return values. The same class also covers small
 * UI jobs: window inset padding, a CameraX preview surface, corner size mapping, a toolbar item,
 * and starting or stopping the incoming-call vibration and notification.
 */
package app.call

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.core.util.`Preconditions$zzc`
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.s2_2 as WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.AppContext
import camera.SurfaceCallback
import app.net.ResultCallback
import com.alibaba.fastjson.JSONObject
import com.chat.base.base.WKBaseModel
import com.chat.base.common.TaskExecutor
import com.chat.base.config.AppConfig
import com.chat.uikit.R
import com.chat.uikit.TabActivity
import com.chat.uikit.chat.ChatActivity
import com.lorvevan.wukongim.entity.WKChannelType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKChannelMember
import com.lorvevan.wukongim.entity.WKMsg
import com.lorvevan.wukongim.entity.WKMsgExtra
import com.lorvevan.wukongim.interfaces.IChannelInfoListener
import com.lorvevan.wukongim.interfaces.IChannelMemberInfoListener
import com.lorvevan.wukongim.interfaces.IChannelMemberListResult
import com.lorvevan.wukongim.interfaces.IGetChannelInfo
import com.lorvevan.wukongim.interfaces.IGetChannelMemberInfo
import com.lorvevan.wukongim.interfaces.IGetChannelMemberList
import com.lorvevan.wukongim.interfaces.IMessageStoreBeforeIntercept
import com.lorvevan.wukongim.interfaces.IRefreshChannelAvatar
import com.lorvevan.wukongim.interfaces.ISyncChannelMembers
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgListener
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener
import com.lorvevan.wukongim.interfaces.IUploadAttachmentListener
import com.lorvevan.wukongim.interfaces.IUploadMsgExtraListener
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent
import com.lorvevan.wukongim.msgmodel.WKVideoContent
import common.CommonCallback
import edit.EditCallback
import app.endpoints.Callback2
import app.analytics.AnalyticsLogger
import events.Event
import events.EventListener
import events.EventNotification
import executor.Executors
import extractor.Extractor
import app.chat.FileUploadModel
import app.chat.UploadGlobals
import app.chat.callback2.GroupModel
import group.GroupService
import io.reactivex.rxjava3.functions.Consumer
import app.animation2.Logger
import message.MsgModel
import app.msg.MsgService
import app.callback2.MultiCallback
import notice.CallNotification
import shape.AbsoluteCornerSize
import shape.ClampedCornerSize
import shape.CornerSize
import shape.CornerSizeOperator
import toolbar.ToolbarItem
import toolbar.ToolbarItemListener
import upload.ChannelInfoCallback
import app.message.MixedMediaCoverCallback
import app.message.MixedMediaUrlCallback as MixedMediaFileCallback
import app.message.MixedMediaUploader
import upload.UploadCallbacks
import app.message.MixedMediaUploader as UploadManager
import app.message.VideoCoverUploader
import util.CommonListener
import app.media.CommonUtils
import util.ResultListener
import app.media.ToastHelper
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Callback implementations shared by several call sites; [kind] selects the
 * behaviour of the methods that differ between them.
 */
class ChatEventDispatcher(@JvmField val kind: Int) : ResultCallback, ToolbarItemListener, Callback2, Consumer<Any>, Preview.SurfaceProvider, OnApplyWindowInsetsListener, CornerSizeOperator, OnMediaEditInterceptListener, IGetChannelInfo, IGetChannelMemberList, IGetChannelMemberInfo, IRefreshChannelAvatar, ISyncChannelMembers, IMessageStoreBeforeIntercept, IUploadAttachmentListener, ISyncChannelMsgListener, IUploadMsgExtraListener, CommonListener, EventNotification {

    /**
     * Pads the view's top by the status bar height and its bottom by the larger of the navigation
     * bar and system gesture insets, keeping left and right padding. For example, a nav bar of 48
     * and a gesture inset of 32 give a bottom padding of 48. The insets are returned unconsumed,
     * so child views still receive them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusInsets = insets.getInsets(WindowInsets.Type.statusBars())
        val navigationInsets = insets.getInsets(WindowInsets.Type.navigationBars())
        val gestureInsets = insets.getInsets(WindowInsets.Type.systemGestures())
        val bottom = Math.max(navigationInsets.bottom, gestureInsets.bottom)
        view.setPadding(view.paddingLeft, statusInsets.top, view.paddingRight, bottom)
        return insets
    }

    /**
     * Only kind 28 reports the event as started; every other kind reports it as finished.
     */
    override fun dispatch(listener: EventListener, event: Event) {
        when (kind) {
            28 -> listener.onStarted(event)
            else -> listener.onFinished(event)
        }
    }

    /**
     * Builds a SurfaceTexture, sizes its buffers to the requested resolution (for example
     * 1280x720), detaches it from the GL context and wraps it in a Surface for CameraX. The
     * SurfaceCallback is given both the surface and the texture, and it runs on the executor from
     * Executors when the request completes.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        val t = SurfaceTexture(0)
        t.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        t.detachFromGLContext()
        val s = Surface(t)
        request.provideSurface(s, Executors.executor(), SurfaceCallback(2, s, t))
    }

    /**
     * Kind 2 builds the emoji toolbar item, whose click listener is a dispatcher of kind 1. Kind
     * 16 starts the incoming-call alert. Every other kind stops that alert. Only kind 2 returns a
     * non-null value.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        2 -> ToolbarItem("wk_chat_toolbar_emoji", R.drawable.ic_chat_toolbar_emoji, 0xFFFFFFFF.toInt(), null, ChatEventDispatcher(1))
        16 -> {
            // Nothing happens unless the parameter is a String, which is used as a personal
            // channel id. The display name prefers a non-empty remark over the channel name, and
            // an unknown channel gives an empty name.
            if (param is String) {
                val channel = WKIM.getInstance().channelManager.getChannel(param, WKChannelType.PERSONAL)
                val channelName = if (channel != null) {
                    if (TextUtils.isEmpty(channel.channelRemark)) channel.channelName else channel.channelRemark
                } else {
                    ""
                }

                val app = AppContext.instance
                val v = app.context().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // The pattern is no delay, then 1000 ms on and 1000 ms off. A repeat index of 0
                // loops it from the start until cancel() is called, which the default branch does.
                val pattern = longArrayOf(0, 1000, 1000)
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                v.vibrate(pattern, 0, audioAttributes)

                // The notification opens TabActivity when tapped. Its id, 2, must match the id
                // cancelled in the default branch, or stopping the alert would leave the
                // notification showing.
                val context = ContextHolder.instance.currentContext()
                val title = app.context().getString(R.string.invite_call)
                val intent = Intent(context, TabActivity::class.java)
                val builder = CommonUtils.buildChannelNotification(context, CallNotification.channelId, channelName, title, intent)
                builder.notification.icon = CallNotification.icon

                val notification = builder.build()
                CommonUtils.notifyNotification(context, 2, notification)
            }
            null
        }
        else -> {
            // Undoes the kind 16 alert: it stops the repeating vibration and cancels notification
            // 2.
            val v = AppContext.instance.context().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.cancel()
            val context = ContextHolder.instance.currentContext()
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(2)
            null
        }
    }

    /**
     * Absolute corner sizes are wrapped in a ClampedCornerSize of the same size. Any other kind of
     * CornerSize passes through unchanged.
     */
    override fun transform(cornerSize: CornerSize): CornerSize {
        if (cornerSize is AbsoluteCornerSize) {
            return ClampedCornerSize(cornerSize.size)
        }
        return cornerSize
    }

    /**
     * The cast throws ClassCastException for a value that is not a Throwable. Otherwise the error
     * is neither logged nor rethrown.
     */
    override fun accept(error: Any) {
        error as Throwable
    }

    override fun onChatActivity(activity: ChatActivity) {
    }

    /**
     * Only type 20 messages can be dropped. Such a message is kept unless its channel's remote
     * extras hold a "screenshot" entry that is null or 0. For example, screenshot=1 keeps it,
     * screenshot=0 drops it, and a missing key or an unknown channel keeps it.
     */
    override fun isSaveMsg(msg: WKMsg?): Boolean {
        var result = true
        if (msg != null && msg.type == 20) {
            val channel = WKIM.getInstance().channelManager.getChannel(msg.channelID, msg.channelType)
            if (channel != null && channel.remoteExtraMap != null && channel.remoteExtraMap.containsKey("screenshot")) {
                val record = channel.remoteExtraMap["screenshot"]
                result = (if (record != null) record as Int else 0) != 0
            }
        }
        return result
    }

    /**
     * Only index 1 triggers "show_set_chat_pwd", with a null callback. Other indices are ignored.
     */
    override fun onClick(index: Int) {
        if (index == 1) {
            AnalyticsLogger.manager.invokeFirst(null, "show_set_chat_pwd")
        }
    }

    /**
     * Starts an asynchronous fetch and returns null at once. The fetched info is handled by the
     * ChannelInfoCallback built from this channel id and type.
     */
    override fun onGetChannelInfo(channelID: String, channelType: Byte, listener: IChannelInfoListener): WKChannel? {
        TaskExecutor.instance.getChannelInfo(channelID, channelType, ChannelInfoCallback(channelID, channelType))
        return null
    }

    /**
     * Makes a new 32-character hex key from a UUID with its dashes removed. It deletes the cached
     * avatar file, named avatarCacheDir + type + "_" + id (for example type 2 and id "g1" give
     * "2_g1"), and then stores the new key for the channel in the SDK.
     */
    override fun onRefreshChannelAvatar(channelID: String, channelType: Byte) {
        val key = UUID.randomUUID().toString().replace("-", "")

        val fileName = AppConfig.avatarCacheDir + channelType.toInt() + "_" + channelID
        val file = File(fileName)
        if (file.exists()) {
            file.delete()
        }
        WKIM.getInstance().channelManager.updateAvatarCacheKey(channelID, channelType, key)
    }

    /**
     * Looks up the member as a personal channel by uid, asynchronously, and returns null
     * immediately. The callback built from the group channel id, type and listener gets the
     * result.
     */
    override fun onResult(channelID: String, channelType: Byte, uid: String, listener: IChannelMemberInfoListener): WKChannelMember? {
        TaskExecutor.instance.getChannelInfo(uid, WKChannelType.PERSONAL, com.lorvevan.wukongim.manager.a_2(channelID, channelType, listener))
        return null
    }

    /**
     * Code 200 is silent. Any other code shows msg: kind 6 through showMessage, and all other
     * kinds through show with 3.
     */
    override fun onResult(code: Int, msg: String) {
        when (kind) {
            0 -> if (code != 200) {
                ToastHelper.instance.show(3, msg)
            }
            6 -> if (code != 200) {
                ToastHelper.instance.showMessage(msg)
            }
            else -> if (code != 200) {
                ToastHelper.instance.show(3, msg)
            }
        }
    }

    /**
     * The editing flag is set before "edit_img" is dispatched with EditCallback(26), so it is
     * already true when the edit flow starts.
     */
    override fun onStartMediaEdit(fragment: Fragment, localMedia: LocalMedia, requestCode: Int) {
        AppContext.instance.isEditingImage = true
        val endpoints = AnalyticsLogger.manager
        localMedia.realPath
        endpoints.invokeFirst(EditCallback(26), "edit_img")
    }

    /**
     * Only group channels with a non-empty id trigger a member sync. Every other channel is
     * ignored.
     */
    override fun onSyncChannelMembers(channelID: String, channelType: Byte) {
        if (!TextUtils.isEmpty(channelID) && channelType == WKChannelType.GROUP) {
            GroupModel.instance.syncGroupMembers(channelID, null)
        }
    }

    /**
     * Posts an edited message body to the server. The sequence number comes from the locally
     * stored message, and 0 is sent when that message is not found. The response goes to
     * ResultListener(13).
     */
    override fun onUpload(msgExtra: WKMsgExtra) {
        val msg = WKIM.getInstance().msgManager.getWithMessageID(msgExtra.messageID)
        var messageSeq = 0
        if (msg != null) {
            messageSeq = msg.messageSeq
        }
        val model = MsgModel.instance
        val json = JSONObject()
        json.put("message_id", msgExtra.messageID)
        json.put("message_seq", messageSeq)
        json.put("channel_id", msgExtra.channelID)
        json.put("channel_type", msgExtra.channelType)
        json.put("content_edit", msgExtra.contentEdit)
        model.request(WKBaseModel.createService(MsgService::class.java).editMessage(json), ResultListener(13))
    }

    /**
     * Every branch ends by reporting to the listener, either at once or through an upload
     * callback. Message types outside 2, 3, 4, 5, 6, 8 and 17 return without calling the listener.
     */
    override fun onUploadAttachmentListener(wKMsg: WKMsg, iUploadAttacResultListener: IUploadAttacResultListener) {
        val uploader = UploadManager.instance
        when (wKMsg.type) {
            // For single-media types, a remote url means the file is already uploaded and success
            // is reported at once. A local path starts an upload handled by MultiCallback(16).
            // With neither, failure is reported.
            2, 3, 4, 6, 8 -> {
                val mediaMessageContent = wKMsg.baseContentMsgModel as WKMediaMessageContent
                if (!TextUtils.isEmpty(mediaMessageContent.url)) {
                    iUploadAttacResultListener.onUploadResult(true, mediaMessageContent)
                } else if (!TextUtils.isEmpty(mediaMessageContent.localPath)) {
                    UploadGlobals.instance.requestUpload(FileUploadModel.buildFileTag(wKMsg.channelID, wKMsg.channelType, mediaMessageContent.localPath), mediaMessageContent.localPath, "chat", wKMsg.type, mediaMessageContent.localPath, MultiCallback(16, mediaMessageContent, iUploadAttacResultListener))
                } else {
                    iUploadAttacResultListener.onUploadResult(false, wKMsg.baseContentMsgModel)
                }
            }
            // A video succeeds at once only when both cover and url exist. A missing cover is
            // uploaded from its local path, with type -1 marking a cover. If the cover exists but
            // the url is missing, the cover is handed straight to VideoCoverUploader.onResult2 and
            // not uploaded again.
            5 -> {
                val videoContent = wKMsg.baseContentMsgModel as WKVideoContent
                if (!TextUtils.isEmpty(videoContent.cover) && !TextUtils.isEmpty(videoContent.url)) {
                    iUploadAttacResultListener.onUploadResult(true, wKMsg.baseContentMsgModel)
                } else if (TextUtils.isEmpty(videoContent.cover)) {
                    UploadGlobals.instance.requestUpload(FileUploadModel.buildFileTag(wKMsg.channelID, wKMsg.channelType, videoContent.coverLocalPath), videoContent.coverLocalPath, "chat", -1, videoContent.coverLocalPath, VideoCoverUploader(videoContent, wKMsg, iUploadAttacResultListener))
                } else {
                    VideoCoverUploader(videoContent, wKMsg, iUploadAttacResultListener).onResult2(videoContent.cover)
                }
            }
            // Mixed content with no items is reported as a success without any upload.
            17 -> {
                Log.d("MixedMedia", `Preconditions$zzc`.b(""))
                val mixed = wKMsg.baseContentMsgModel as WKMixedMessageContent
                if (mixed.content == null || mixed.content.items == null || mixed.content.items.isEmpty()) {
                    iUploadAttacResultListener.onUploadResult(true, mixed)
                    return
                }
                val itemsNeedUpload = ArrayList<WKMixedMessageContent.MediaItem>()
                val indicesNeedUpload = ArrayList<Int>()
                var videoFileCount = 0
                // Collects items that have a local path but no url, together with their positions
                // in the full item list. Videos are matched case-insensitively for the extra
                // count.
                for (index in mixed.content.items.indices) {
                    val mediaItem = mixed.content.items[index]
                    if (!TextUtils.isEmpty(mediaItem.localPath) && TextUtils.isEmpty(mediaItem.url)) {
                        itemsNeedUpload.add(mediaItem)
                        indicesNeedUpload.add(index)
                        if ("video".equals(mediaItem.mediaType, true)) {
                            videoFileCount++
                        }
                    }
                }

                // a video without cover counts twice: cover and file
                val totalFileCount = itemsNeedUpload.size + videoFileCount
                if (totalFileCount == 0) {
                    iUploadAttacResultListener.onUploadResult(true, mixed)
                    return
                }

                // Both counters and totalFileCount are shared by every upload callback of this
                // message, and those callbacks update them from whichever thread reports. For
                // example, three pending items including one video give a total of 4.
                val completedFileCount = AtomicInteger(0)
                val failureFileCount = AtomicInteger(0)
                // fails when callbacks for this message are already registered
                if (UploadCallbacks.instance.handlers[wKMsg.clientMsgNO] != null) {
                    throw ClassCastException()
                }
                // The position is the item's index in the full list. It goes into the unique
                // upload name, so two items with the same local path still get distinct names.
                for (index in itemsNeedUpload.indices) {
                    val mediaItem = itemsNeedUpload[index]
                    val position = indicesNeedUpload[index]
                    if ("video" == mediaItem.mediaType) {
                        // A video whose cover is already remote skips the cover upload and goes
                        // straight to uploadItem, after checkAllUploaded is called with the shared
                        // counters.
                        if (!TextUtils.isEmpty(mediaItem.cover)) {
                            MixedMediaUploader.checkAllUploaded(mixed, iUploadAttacResultListener, totalFileCount, completedFileCount, failureFileCount)
                            uploader.uploadItem(wKMsg, mediaItem, mixed, iUploadAttacResultListener, totalFileCount, completedFileCount, failureFileCount, position)
                        } else {
                            // A missing local cover is generated from the video file and stored on
                            // the item. The cover is then uploaded with type -1, and
                            // MixedMediaCoverCallback carries the item's position.
                            if (TextUtils.isEmpty(mediaItem.localCoverPath)) {
                                val coverPath = CommonCallback.getVideoCover(mediaItem.localPath)
                                Log.d("MixedMedia", `Preconditions$zzc`.b("") + coverPath)
                                mediaItem.localCoverPath = coverPath
                            }
                            UploadGlobals.instance.requestUpload(FileUploadModel.buildUniqueFileName(wKMsg.channelID, wKMsg.channelType, mediaItem.localCoverPath, "" + position), mediaItem.localCoverPath, "chat", -1, mediaItem.localCoverPath, MixedMediaCoverCallback(uploader, mediaItem, mixed, iUploadAttacResultListener, totalFileCount, completedFileCount, failureFileCount, wKMsg, position))
                        }
                    } else {
                        // Items that are not videos are uploaded under the message's own type,
                        // with MixedMediaFileCallback updating the shared counters.
                        Log.d("MixedMedia", `Preconditions$zzc`.b("") + mediaItem.localPath)
                        UploadGlobals.instance.requestUpload(
                            FileUploadModel.buildUniqueFileName(wKMsg.channelID, wKMsg.channelType, mediaItem.localPath, "" + position),
                            mediaItem.localPath,
                            "chat",
                            wKMsg.type,
                            mediaItem.localPath,
                            MixedMediaFileCallback(uploader, mediaItem, mixed, iUploadAttacResultListener, totalFileCount, completedFileCount, failureFileCount)
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the sync range, limit, pull mode and this device's UUID to the server. The returned
     * messages reach iSyncChannelMsgBack through MultiCallback(model, 7, ...).
     */
    override fun syncChannelMsgs(channelID: String, channelType: Byte, startMessageSeq: Long, endMessageSeq: Long, limit: Int, pullMode: Int, iSyncChannelMsgBack: ISyncChannelMsgBack) {
        Log.d("TAG", `Preconditions$zzc`.b(""))
        val model = MsgModel.instance
        val json = JSONObject()
        json.put("channel_id", channelID)
        json.put("channel_type", channelType)
        json.put("start_message_seq", startMessageSeq)
        json.put("end_message_seq", endMessageSeq)
        json.put("limit", limit)
        json.put("pull_mode", pullMode)
        json.put("device_uuid", AppConfig.getDeviceUuid())
        Logger.log("SyncMsg", `Preconditions$zzc`.b("") + json)
        model.request(WKBaseModel.createService(MsgService::class.java).syncMessages(json), MultiCallback(model, 7, iSyncChannelMsgBack, false))
    }

    /**
     * Requests one page of group members filtered by keyword. CommonCallback(model, 6, ...)
     * delivers the page to iChannelMemberListResult.
     */
    override fun request(channelID: String, channelType: Byte, keyword: String, page: Int, limit: Int, iChannelMemberListResult: IChannelMemberListResult) {
        val model = GroupModel.instance
        model.request(WKBaseModel.createService(GroupService::class.java).getMembers(channelID, keyword, page, limit), CommonCallback(model, 6, iChannelMemberListResult, false))
    }

    /**
     * Kind 3 returns the FLAC extractor's int constructor, but only when FlacLibrary.isAvailable
     * returns exactly true; a false or null result yields null. Every other kind returns the MIDI
     * extractor's no-argument constructor. Class.forName throws ClassNotFoundException when the
     * extension is not on the classpath.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun createExtractor(): Constructor<out Extractor>? = when (kind) {
        3 -> {
            if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
                Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor::class.java).getConstructor(Int::class.javaPrimitiveType)
            } else {
                null
            }
        }
        else -> Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java).getConstructor()
    }
}
