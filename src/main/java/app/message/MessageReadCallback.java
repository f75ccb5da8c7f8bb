/*
 * Receives channel info for the channel whose id and type were given at construction, and records
 * its sequence bounds and member-scan flag in ChannelConfig.store.
 */
package app.message;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.chat.base.common.ChannelInfoListener;
import com.chat.base.entity.ChannelInfoEntity;

import java.util.HashMap;
import java.util.Map;

import app.media.ChannelConfig;

public final class MessageReadCallback implements ChannelInfoListener {
    public final String channelId;
    public final byte channelType;

    public MessageReadCallback(String str, byte b) {
        this.channelId = str;
        this.channelType = b;
    }

    @Override
    public final void onChannelInfo(int i2, String str, ChannelInfoEntity channelInfoEntity) {
        // A null entity is ignored, so the store keeps whatever values it held before.
        if (channelInfoEntity != null) {
            Log.d("MessageReadManager",
                    new StringBuilder(Preconditions$zzc.b(""))
                    .append(channelInfoEntity.max_message_seq).toString());
            top.zibin.luban.io.a_2 store = ChannelConfig.store;
            // The maximum sequence is stored even when channelId is empty; only the
            // minimum-sequence cache below needs a non-empty id.
            store.F(this.channelId, this.channelType, channelInfoEntity.max_message_seq);
            long minMessageSeq = channelInfoEntity.min_message_seq;
            // For id "g1" and type 2 the cache key is "g12", because the byte is widened to int
            // before it is concatenated.
            if (!TextUtils.isEmpty(this.channelId)) {
                Log.d("MessageReadManager",
                        new StringBuilder(Preconditions$zzc.b(""))
                        .append(minMessageSeq).toString());
                // Minimum sequence is cached per channel id and type
                String key = this.channelId + (int) this.channelType;
                ((HashMap) store.b).put(key, minMessageSeq);
            }
            Map extra = channelInfoEntity.extra;
            if (extra != null) {
                Object allowScan = extra.get("allow_member_scan_member_info");
                // An absent flag counts as 0; a present value that is not an Integer makes this
                // cast throw ClassCastException.
                int allowScanValue = allowScan == null ? 0 : (Integer) allowScan;
                android.support.v4.media.session.f_2.M(allowScanValue, Preconditions$zzc.b(""), "ScanMemberInfo");
                store.E(this.channelId, this.channelType, allowScanValue);
            }
        }
    }
}
