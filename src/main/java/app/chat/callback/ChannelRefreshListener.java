/*
 * Reacts to a channel refresh from the IM SDK by updating whichever screen or holder was stored as
 * target, with kind choosing the cast and the reaction. Chat list, group detail, chat screen and
 * bubble holder updates check that the channel matches their own id and type before touching
 * anything. The two contacts screens are updated through an observable chain subscribed with a
 * ChannelRefreshObserver. The chat screen also patches every message whose sender, sender member
 * or mention points at the refreshed channel.
 */
package app.chat.callback;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.util.Preconditions$zzc;
import androidx.core.view.j0_2;

import app.callback.CallbackDispatcher;
import app.chat.action.ChatItemModel;
import app.chat2.ChatBubbleHolder;
import app.analytics.AnalyticsLogger;
import app.media.CommonUtils;
import app.ui.binding.ChatLayoutBinding;

import bundle.ContactsRefreshTask;

import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.enity.ChatConversationMsg;
import com.chat.uikit.fragment.ChatFragment;
import com.chat.uikit.fragment.ContactsFragment;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.GroupQrActivity;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.interfaces.IRefreshChannel;
import com.lorvevan.wukongim.msgmodel.WKMsgEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;

public final class ChannelRefreshListener implements IRefreshChannel {
   public final Object target;
   // selects which screen the target is and how it reacts
   public final int kind;

   public ChannelRefreshListener(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onRefreshChannel(WKChannel channel, boolean isEnd) {
      Object owner = this.target;
      switch (this.kind) {
         case 0: {
            ChatFragment chatFragment = (ChatFragment)owner;
            chatFragment.getClass();
            StringBuilder builder = new StringBuilder(Preconditions$zzc.b(""));
            builder.append(channel.toString());
            Log.d("ChatFragment", builder.toString());
            int size = chatFragment.chatAdapter.data.size();

            // Only the first conversation with the same id and type is updated, because the loop
            // breaks after it; empty ids on either side never match.
            for (int index = 0; index < size; ++index) {
               if (TextUtils.isEmpty(((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.channelID) || TextUtils.isEmpty(channel.channelID) || !((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.channelID.equals(channel.channelID) || ((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.channelType != channel.channelType) {
                  continue;
               }

               ((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.setWkChannel(channel);
               // A changed pin flag resorts the whole list instead of redrawing one row, since the
               // row's position can move.
               if (((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).isTop != channel.top) {
                  ((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).isTop = channel.top;
                  chatFragment.sortConversations(chatFragment.chatAdapter.data);
               } else {
                  ((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).isRefreshChannelInfo = true;
                  ((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).isResetCounter = true;
                  chatFragment.updateConversation(index, (ChatConversationMsg)chatFragment.chatAdapter.data.get(index));
               }

               // The unread total is recomputed after either branch, because the new channel data
               // can change the unread badge.
               chatFragment.updateUnreadCount();
               break;
            }
            break;
         }
         case 1: {
            ContactsFragment contactsFragment = (ContactsFragment)owner;
            contactsFragment.getClass();
            // A null channel is ignored; otherwise the dispatcher (code 7) and observer (kind 1)
            // carry the contacts update.
            if (channel != null) {
               CallbackDispatcher dispatcher = new CallbackDispatcher(7, contactsFragment, channel);
               new ObservableCreate<>(dispatcher).e(AndroidSchedulers.mainThread()).i(Schedulers.c).subscribe(new ChannelRefreshObserver(contactsFragment, 1));
            }
            break;
         }
         case 2: {
            GroupDetailActivity groupActivity = (GroupDetailActivity)owner;
            groupActivity.getClass();
            // The group id is compared ignoring case, and only group-type channels count.
            if (channel != null && channel.channelID.equalsIgnoreCase(groupActivity.groupId) && channel.channelType == WKChannelType.GROUP) {
               groupActivity.groupChannel = channel;
               groupActivity.refreshGroupInfo();
               groupActivity.refreshGroupViews();
            }
            break;
         }
         case 3: {
            ((GroupQrActivity)owner).refreshQrCode();
            break;
         }
         case 4: {
            final ChatActivity chatActivity = (ChatActivity)owner;
            chatActivity.getClass();
            if (channel == null) {
               break;
            }

            // The first branch handles the channel this chat is showing; any other channel may be
            // a sender or mentioned user in the loaded messages.
            if (channel.channelID.equals(chatActivity.channelId) && channel.channelType == chatActivity.channelType) {
               chatActivity.refreshChannelInfo(channel);
               chatActivity.refreshChannelStatus(channel);
               if (channel.channelType == WKChannelType.PERSONAL) {
                  chatActivity.refreshPersonChannel(channel);
               } else {
                  // For non-personal channels the header counts come from the remote extras map
                  // and are only written when the stored value is an Integer.
                  HashMap extras = channel.remoteExtraMap;
                  if (extras != null) {
                     Object memberCount = extras.get("member_count");
                     if (memberCount instanceof Integer) {
                        Integer count = (Integer)memberCount;
                        chatActivity.binding.topBar.memberCountTv.setText(String.format(chatActivity.getString(R.string.group_member), count));
                     }

                     Object onlineCount = extras.get("online_count");
                     if (onlineCount instanceof Integer) {
                        Integer count = (Integer)onlineCount;
                        // An online count of 0 leaves the text as it was, so a stale number can
                        // remain shown.
                        if (count > 0) {
                           chatActivity.binding.topBar.onlineCountTv.setText(String.format(chatActivity.getString(R.string.online_count), count));
                        }
                     }
                  }
               }

               ChatLayoutBinding binding = chatActivity.binding;
               // The chat background is reapplied with the channel id and the background, overlay
               // and root views.
               AnalyticsLogger.instance.invokeFirst(new j0_2(chatActivity.channelId, binding.bgImageView, binding.bgOverlayView, binding.rootLayout), "set_chat_bg");
            } else {
               int size = chatActivity.msgAdapter.data.size();

               for (int index = 0; index < size; ++index) {
                  // Messages without a sender uid are skipped, so none of the three checks below
                  // runs for them.
                  if (!TextUtils.isEmpty(((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.fromUID)) {
                     boolean changed;
                     if (((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.fromUID.equals(channel.channelID) && channel.channelType == WKChannelType.PERSONAL) {
                        ((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.setFrom(channel);
                        changed = true;
                     } else {
                        changed = false;
                     }

                     // The member record attached to the message gets the channel's remark, name,
                     // avatar and avatar cache key copied over.
                     if (((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.getMemberOfFrom() != null && ((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.getMemberOfFrom().memberUID.equals(channel.channelID) && channel.channelType == WKChannelType.PERSONAL) {
                        ((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.getMemberOfFrom().memberRemark = channel.channelRemark;
                        ((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.getMemberOfFrom().memberName = channel.channelName;
                        ((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.getMemberOfFrom().memberAvatar = channel.avatar;
                        ((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.getMemberOfFrom().memberAvatarCacheKey = channel.avatarCacheKey;
                        changed = true;
                     }

                     // a mention of the refreshed channel needs the message content rebuilt
                     if (((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.baseContentMsgModel != null && CommonUtils.isNotEmptyList(((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.baseContentMsgModel.entities)) {
                        Iterator iterator = ((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg.baseContentMsgModel.entities.iterator();

                        while (iterator.hasNext()) {
                           WKMsgEntity entity = (WKMsgEntity)iterator.next();
                           // One matching mention is enough to rebuild the content, so the entity
                           // scan stops at the first hit.
                           if (entity.type.equals("mention") && !TextUtils.isEmpty(entity.value) && entity.value.equals(channel.channelID)) {
                              ((ChatItemModel)chatActivity.msgAdapter.data.get(index)).refreshContent(chatActivity, ((ChatItemModel)chatActivity.msgAdapter.data.get(index)).wkMsg);
                              changed = true;
                              break;
                           }
                        }
                     }

                     if (changed) {
                        // Each changed row is posted to the RecyclerView separately, with its
                        // index captured at that moment.
                        chatActivity.binding.recyclerView.post(new androidx.camera.camera2.internal.l_2(index, 5, chatActivity));
                     }
                  }
               }
            }
            break;
         }
         case 5: {
            ChatBubbleHolder holder = (ChatBubbleHolder)owner;
            // Refreshes of other channels are ignored; the channel argument is dereferenced here
            // without a null check.
            if (channel.channelType != holder.conversationContext.getChatChannel().channelType || !channel.channelID.equals(holder.conversationContext.getChatChannel().channelID)) {
               return;
            }

            holder.refreshView();
            int status = channel.status;
            // Statuses 0 and 2 keep the holder enabled, and the second argument tells it whether
            // the status is 0; any other status disables it.
            if (status != 0 && status != 2) {
               Log.d("", Preconditions$zzc.b(""));
               holder.showDisabled();
            } else {
               boolean isGroup;
               if (channel.channelType == WKChannelType.GROUP) {
                  isGroup = true;
               } else {
                  isGroup = false;
               }

               holder.showEnabled(isGroup, status == 0);
            }

            // The flame value and duration are copied from the channel on every matching refresh,
            // whatever the status.
            holder.flame = channel.flame;
            com.bumptech.glide.c_2.z(holder.flameView, false, true, false);
            holder.flameTipView.setVisibility(View.GONE);
            holder.setFlameSecond(channel.flameSecond);
            break;
         }
         default: {
            ContactsActivity contactsActivity = (ContactsActivity)owner;
            contactsActivity.getClass();
            if (channel != null) {
               // The task (code 18) and observer (kind 3) carry the update for the contacts
               // screen, as in kind 1.
               ContactsRefreshTask task = new ContactsRefreshTask(18, contactsActivity, channel);
               new ObservableCreate<>(task).e(AndroidSchedulers.mainThread()).i(Schedulers.c).subscribe(new ChannelRefreshObserver(contactsActivity, 3));
            }
         }
      }

   }
}
