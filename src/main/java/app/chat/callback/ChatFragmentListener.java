/*
 * Serves the chat list fragment as several callbacks at once: item child clicks, config and boot
 * results, the full conversation load and a generic invoke whose behaviour kind selects. invoke
 * handles refresh and sync events, removal of a deleted channel's conversation, reformatting of
 * type-1 messages, syncing the calling flag from the shared channel-state store, and by default a
 * config fetch. onRtcModuleReady stores the RTC module and then logs in to the call SDK. onResult
 * wraps raw conversations and posts them for display before marking the fragment loaded.
 */
package app.chat.callback;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.RTCModule;
import com.chat.base.racing.models.BootInfo;
import com.chat.uikit.enity.ChatConversationMsg;
import com.chat.uikit.fragment.ChatFragment;
import com.tencent.qcloud.tuicore.TUILogin;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelState;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;
import com.lorvevan.wukongim.interfaces.IAllConversations;

import listener.ItemChildClickListener;
import app.api.BaseModelRegistry;
import app.api.ServiceApi;
import app.call.CallManager;
import app.call.CallStartCallback;
import app.call.RtcSessionRegistry;
import app.chat.state.ChannelStateRegistry;
import app.channel.ChannelStateStore;
import app.chat.callback3.MultiTargetCallback;
import app.endpoints.Callback2;
import app.image.ViewClickUtils;
import app.media.CommonUtils;
import app.media.DisplayUtils;
import app.message.ConfigHolder;
import app.message.MessageFormatter;
import app.request.ServerRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChatFragmentListener implements ItemChildClickListener, Callback2, IAllConversations, ServerRequest {
   public final ChatFragment fragment;
   // selects which of the callbacks this instance handles in invoke()
   public final int kind;

   public ChatFragmentListener(ChatFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   public void onRtcModuleReady(int code, RTCModule module) {
      ChatFragment chatFragment = this.fragment;
      chatFragment.getClass();
      // Any code other than 200 leaves the stored module unchanged and does nothing else.
      if (code == 200) {
         RTCModule resolved;
         // A null module is replaced by a default instance, so later reads of the stored module
         // see an object.
         if (module == null) {
            resolved = new RTCModule();
         } else {
            resolved = module;
         }

         AppConfig.setRtcModule(resolved);
         if (chatFragment.getActivity() != null) {
            CallManager callManager = RtcSessionRegistry.instance;
            FragmentActivity activity = chatFragment.getActivity();
            callManager.getClass();
            if (activity != null) {
               // The call manager keeps the application context rather than the activity.
               callManager.context = activity.getApplicationContext();
               RTCModule rtcModule = AppConfig.getRtcModule();
               // Login is attempted only when both appId and sign are non-empty; a non-numeric
               // appId makes Integer.parseInt throw NumberFormatException.
               if (!TextUtils.isEmpty(rtcModule.appId) && !TextUtils.isEmpty(rtcModule.sign)) {
                  String uid = AppConfig.getUid();
                  String sign = rtcModule.sign;
                  TUILogin.login(activity, Integer.parseInt(rtcModule.appId), uid, sign, new CallStartCallback(callManager, activity, uid));
               }
            }
         }
      }
   }

   @Override
   public void onBootInfoLoaded(BootInfo info) {
      ChatFragment.handleBootInfo(this.fragment, info);
   }

   @Override
   public void onItemChildClick(com.chad.library.adapter.base.e adapter, View view, int position) {
      ChatFragment chatFragment = this.fragment;
      chatFragment.getClass();
      // The click is handed to ViewClickUtils together with an action of kind 0 that holds the
      // adapter, position and view.
      ViewClickUtils.handleClick(view, new ConversationItemClickAction(chatFragment, adapter, position, view, 0));
   }

   @Override
   public Object invoke(Object obj) {
      ChatFragment chatFragment = this.fragment;
      switch (this.kind) {
         case 1: {
            chatFragment.onRefreshEvent();
            break;
         }
         case 2: {
            ChatFragment.onSyncEvent(chatFragment);
            break;
         }
         case 6: {
            chatFragment.getClass();
            if (obj == null) {
               break;
            }

            WKChannel channel = (WKChannel)obj;
            // The size is read once before the loop; this is safe because the loop breaks right
            // after removing an item.
            int size = chatFragment.chatAdapter.data.size();

            for (int index = 0; index < size; ++index) {
               if (((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.channelID.equals(channel.channelID) && ((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.channelType == channel.channelType) {
                  boolean hadUnread;
                  // The unread state is read before removeAt, since the item is gone afterwards;
                  // the total is recounted only when the removed row had unread messages.
                  if (((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.unreadCount > 0) {
                     hadUnread = true;
                  } else {
                     hadUnread = false;
                  }

                  chatFragment.chatAdapter.removeAt(index);
                  if (hadUnread) {
                     chatFragment.updateUnreadCount();
                  }
                  break;
               }
            }
            break;
         }
         case 7: {
            if (!CommonUtils.isEmptyList(chatFragment.chatAdapter.data)) {
               int size = chatFragment.chatAdapter.data.size();

               for (int index = 0; index < size; ++index) {
                  // Only conversations whose latest message has type 1 are reformatted and
                  // redrawn; rows with no conversation or message are skipped.
                  if (((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg != null && ((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.getWkMsg() != null && ((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.getWkMsg().type == 1) {
                     MessageFormatter formatter = ConfigHolder.instance;
                     MessageFormatter.format(((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.getWkMsg());
                     chatFragment.chatAdapter.notifyItemChanged(index);
                  }
               }
            }
            // Unlike the other kinds, this branch returns 1 instead of null.
            return 1;
         }
         case 8: {
            chatFragment.getClass();
            ChannelStateStore store = ChannelStateRegistry.instance;
            // With states present, each state's calling value is copied to every conversation
            // sharing its channel id; conversations with no matching state keep their flag.
            if (CommonUtils.isNotEmptyList(store.channelStates)) {
               Iterator iterator = store.channelStates.iterator();

               while (iterator.hasNext()) {
                  WKChannelState state = (WKChannelState)iterator.next();
                  int size = chatFragment.chatAdapter.data.size();

                  for (int index = 0; index < size; ++index) {
                     if (((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg != null && !TextUtils.isEmpty(((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.channelID) && state.channel_id.equals(((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).uiConversationMsg.channelID)) {
                        ((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).isCalling = state.calling;
                        chatFragment.chatAdapter.notifyItemChanged(index);
                     }
                  }
               }

               return null;
            }

            // no active call states: clear every calling flag
            int size = chatFragment.chatAdapter.data.size();

            for (int index = 0; index < size; ++index) {
               if (((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).isCalling == 1) {
                  ((ChatConversationMsg)chatFragment.chatAdapter.data.get(index)).isCalling = 0;
                  chatFragment.chatAdapter.notifyItemChanged(index);
               }
            }

            return null;
         }
         // Every kind without its own case, for example 0 or 3, requests the config through the
         // base model with a MultiTargetCallback of kind 23.
         default: {
            chatFragment.getClass();
            WKBaseModel baseModel = BaseModelRegistry.instance;
            FragmentRequestHandler handler = new FragmentRequestHandler(chatFragment);
            baseModel.getClass();
            baseModel.request(WKBaseModel.createService(ServiceApi.class).fetchConfig(), new MultiTargetCallback(handler, 23));
         }
      }

      return null;
   }

   @Override
   public void onResult(List<WKUIConversationMsg> conversations) {
      ChatFragment chatFragment = this.fragment;
      chatFragment.getClass();
      ArrayList list = new ArrayList();
      // A null or empty result produces an empty list, which is still posted.
      if (CommonUtils.isNotEmptyList(conversations)) {
         int size = conversations.size();

         for (int index = 0; index < size; ++index) {
            list.add(new ChatConversationMsg(conversations.get(index)));
         }
      }

      // Display runs later through the posted task, while the loaded flag and
      // onConversationsLoaded run right away, before that task.
      DisplayUtils.post(new SpokeFrames(chatFragment, list, 1));
      chatFragment.conversationsLoaded = true;
      chatFragment.onConversationsLoaded();
   }
}
