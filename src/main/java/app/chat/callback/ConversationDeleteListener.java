/*
 * Removes or closes UI when the IM SDK reports a deleted conversation, choosing by kind whether
 * the target is the chat list, a group detail screen or a chat screen. The chat list drops the
 * first row with the same channel id and type and recounts unread messages only if that row had
 * any. The two screens finish themselves when the deleted conversation is the one they show.
 */
package app.chat.callback;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.enity.ChatConversationMsg;
import com.chat.uikit.fragment.ChatFragment;
import com.chat.uikit.group.GroupDetailActivity;
import com.lorvevan.wukongim.interfaces.IDeleteConversationMsg;

public final class ConversationDeleteListener implements IDeleteConversationMsg {
   // selects which screen the target is
   public final int kind;
   public final Object target;

   public ConversationDeleteListener(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onDelete(String id, byte type) {
      Object owner = this.target;
      // Starts as 1 and is cleared only when the matched row has no unread messages, so the unread
      // total is recounted only when needed.
      int hadUnread = 1;
      switch (this.kind) {
         case 0: {
            ChatFragment chatFragment = (ChatFragment)owner;
            chatFragment.getClass();
            Log.d("ChatFragment", Preconditions$zzc.b(""));
            // An empty id skips the scan, so nothing is removed.
            if (!TextUtils.isEmpty(id)) {
               int size = chatFragment.chatAdapter.data.size();

               for (int index = 0; index < size; ++index) {
                  ChatConversationMsg msg = (ChatConversationMsg)chatFragment.chatAdapter.data.get(index);
                  if (msg.uiConversationMsg.channelID.equals(id) && msg.uiConversationMsg.channelType == type) {
                     if (msg.uiConversationMsg.unreadCount <= 0) {
                        hadUnread = 0;
                     }

                     // Only the first matching row is removed, because both paths return right
                     // after it.
                     chatFragment.chatAdapter.removeAt(index);
                     if (hadUnread != 0) {
                        chatFragment.updateUnreadCount();
                        return;
                     }

                     return;
                  }
               }
            }
            break;
         }
         case 1: {
            GroupDetailActivity groupActivity = (GroupDetailActivity)owner;
            // Only type 2 deletions are checked against this group's id; any other type leaves the
            // screen open.
            if (type == 2) {
               if (groupActivity.groupId.equals(id)) {
                  groupActivity.finish();
               }
            } else {
               groupActivity.getClass();
            }
            break;
         }
         default: {
            ChatActivity chatActivity = (ChatActivity)owner;
            // The chat screen closes only when both the type and the id match its own channel.
            if (chatActivity.channelType == type && chatActivity.channelId.equals(id)) {
               chatActivity.finish();
            }
         }
      }

   }
}
