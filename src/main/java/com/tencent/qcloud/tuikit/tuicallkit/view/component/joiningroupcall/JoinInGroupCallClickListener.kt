/*
 * Handles clicks for several unrelated views, with actionType choosing the action and its inputs
 * read from the untyped owner, first, second and third slots. Each branch casts those slots to the
 * types it needs, so whoever builds the listener must fill them to match the chosen actionType.
 * The branches join a group call, pick a player track, start an app update download, install a
 * throttled click listener or open an image preview with a forward action. Any actionType above 4
 * opens the pinned-message image preview.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.camera.core.impl.l0_2
import androidx.fragment.app.f0_2
import app.image.ViewClickUtils
import app.media.DialogHolder
import appupdate.AppUpdater
import com.chad.library.adapter.base.e
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.config.AppConfig
import com.chat.base.entity.AppVersion
import com.chat.base.entity.ImagePopupBottomSheetItem
import com.chat.uikit.R
import com.chat.uikit.enity.WKPinnedMsg
import com.google.android.exoplayer2.e0_2
import com.google.common.collect.ImmutableList
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.lorvevan.wukongim.msgmodel.WKImageContent
import adapters.ContextHolder
import adapters.ContextProvider
import pinnedmsg.ForwardImageHandler
import pinnedmsg.ForwardPinnedImageHandler
import playercontrols.TrackInfo
import playercontrols.TrackListAdapter
import tracks.TrackGroup
import selection.TrackOverride
import playertracks.TrackParams
import playertracks.TrackParamsBuilder
import java.util.ArrayList
import android.view.View.OnClickListener

/**
 * The four Any? slots have no fixed meaning; each branch of onClick gives them its own role.
 */
class JoinInGroupCallClickListener(
    val actionType: Int,
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : OnClickListener {

    /**
     * Reorders its arguments: adapter goes into owner and path into second, which matches the
     * branches that read second as a path string, 4 and the fallback.
     */
    constructor(adapter: e<*, *>, path: String, first: Any?, third: Any?, actionType: Int) :
        this(actionType, adapter, first, path, third)

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // Passes the room id, a String, the media type and the clicked view to
                // JoinInGroupCallView.b.
                JoinInGroupCallView.b(
                    owner as JoinInGroupCallView,
                    first as TUICommonDefine.RoomId,
                    second as String,
                    third as TUICallDefine.MediaType,
                    v
                )
            }

            1 -> {
                val adapter = owner as TrackListAdapter
                val player = first as l0_2
                // Nothing happens unless player.S0(29) returns true; only then is the player cast
                // to e0_2 to read and set its parameters.
                if (player.S0(29)) {
                    val exoPlayer = player as e0_2
                    val params: TrackParams = exoPlayer.F1()
                    val builder = TrackParamsBuilder(params)
                    val track = third as TrackInfo
                    val indices: ImmutableList<Int> = ImmutableList.of(track.trackIndex)
                    val trackGroup: TrackGroup = second as TrackGroup
                    val selectionOverride = TrackOverride(trackGroup, indices)
                    val group: TrackGroup = selectionOverride.group
                    // Clearing the overrides for the group's type before the put leaves this track
                    // index as the only override of that type in the new parameters.
                    builder.clearOverridesForType(group.type)
                    builder.overrides.put(group, selectionOverride)
                    // The type of the track's own group is also enabled before S1 applies the new
                    // parameters.
                    builder.enableTrackType(track.tracksGroup.mediaTrackGroup.type)
                    exoPlayer.S1(TrackParams(builder))
                    // onTrackSelected gets the track name, and controlView.k is dismissed, only
                    // after the parameters are applied.
                    adapter.onTrackSelected(track.trackName)
                    adapter.controlView.k.dismiss()
                }
            }

            2 -> {
                val updater = owner as AppUpdater
                val appVersion = first as AppVersion
                // Both paths start the same download with the resolved URL. is_force 1 shows the
                // progress bar with max 100 and keeps the dialog open; any other value dismisses
                // the AlertDialog in second first.
                if (appVersion.is_force == 1) {
                    (updater.progressBar as ProgressBar).setMax(100)
                    (updater.progressBar as ProgressBar).visibility = View.VISIBLE
                    updater.startDownload(
                        third as f0_2,
                        appVersion.app_version,
                        AppConfig.resolveUrl(appVersion.download_url)
                    )
                } else {
                    val alertDialog = second as AlertDialog
                    alertDialog.dismiss()
                    updater.startDownload(
                        third as f0_2,
                        appVersion.app_version,
                        AppConfig.resolveUrl(appVersion.download_url)
                    )
                }
            }

            3 -> {
                // This click does not act directly but installs a throttled listener on owner.
                // first is an Int that defaults to 1000 when null, second a flag that defaults to
                // true, and third the listener passed in.
                ViewClickUtils.setThrottledClickListener(
                    owner as View,
                    first as Int? ?: 1000,
                    second as Boolean? ?: true,
                    third as View.OnClickListener
                )
            }

            4 -> {
                val contentMessage = owner as ContextProvider
                // Single-item lists holding the tapped ImageView and the image path are passed to
                // showImagePopup together with that view and position 0.
                val imageView = (first as BaseViewHolder).getView<ImageView>(R.id.imageView)
                val clss: ArrayList<ImageView> = ArrayList()
                clss.add(imageView)
                val path: String = second as String
                val imgs: ArrayList<String> = ArrayList()
                imgs.add(path)

                val arrayList: ArrayList<ImagePopupBottomSheetItem> = ArrayList()
                // The only menu item is a forward entry whose handler gets the WKImageContent from
                // third and the owner.
                arrayList.add(
                    ImagePopupBottomSheetItem(
                        contentMessage.m().getString(R.string.forward),
                        R.mipmap.msg_forward,
                        ForwardImageHandler(third as WKImageContent, contentMessage)
                    )
                )
                DialogHolder.showImagePopup(
                    contentMessage.m(),
                    null,
                    imgs,
                    clss,
                    imageView,
                    0,
                    arrayList,
                    null,
                    null
                )
            }

            else -> {
                // Fallback for every other actionType. Here first holds the pinned message and
                // third the BaseViewHolder, unlike case 4. A fresh WKImageContent is built from
                // the path in second and the payload's width, height and local path, then
                // previewed as in case 4.
                val adapter = owner as ContextHolder
                val contentMessage = WKImageContent()
                val path = second as String
                contentMessage.url = path
                val payload = (first as WKPinnedMsg.MessagesDTO).payload
                contentMessage.width = payload.width
                contentMessage.height = payload.height
                contentMessage.localPath = payload.localPath

                val context: Context = adapter.m()
                val imageView = (third as BaseViewHolder).getView<ImageView>(R.id.imageView)
                val clss: ArrayList<ImageView> = ArrayList()
                clss.add(imageView)
                val imgs: ArrayList<String> = ArrayList()
                imgs.add(path)

                val arrayList: ArrayList<ImagePopupBottomSheetItem> = ArrayList()
                arrayList.add(
                    ImagePopupBottomSheetItem(
                        context.getString(R.string.forward),
                        R.mipmap.msg_forward,
                        ForwardPinnedImageHandler(contentMessage, context)
                    )
                )
                DialogHolder.showImagePopup(
                    context,
                    null,
                    imgs,
                    clss,
                    imageView,
                    0,
                    arrayList,
                    null,
                    null
                )
            }
        }
    }
}
