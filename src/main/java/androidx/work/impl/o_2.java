package androidx.work.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.chat.redenvelop.GroupSendActivity;
import com.chat.redenvelop.R;
import com.chat.redenvelop.WalletActivity;
import com.chat.velmetix.SingleSendActivity;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;

import app.chat.action2.IconTextItem;
import app.endpoints.Callback2;

/**
 * The red envelope module's endpoints (the app's own code under an R8 package name), registered by
 * VelmeTixApplication.init. Kind 1 ("personal_center_wallet", group "personal_center"): the wallet entry of the me
 * tab; the argument is the screen asking, a tap opens the wallet. Kind 2 ("send_red_en"): opens the send screen for
 * a channel (the argument: a WKChannel, or an array of the screen and the channel): SingleSendActivity for a person
 * channel, GroupSendActivity for a group (channel type 2); the channel goes in the "channel" extra.
 */
public final class o_2 implements Callback2 {
    public final Context context;
    public final int kind;

    public o_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 1: {
                Context from = arg instanceof Context ? (Context) arg : context;
                return new IconTextItem(R.mipmap.icon_list_income, from.getString(R.string.wallet_title),
                        () -> start(from, new Intent(from, WalletActivity.class)));
            }
            case 2: {
                Context from = context;
                WKChannel channel = null;
                if (arg instanceof WKChannel) {
                    channel = (WKChannel) arg;
                } else if (arg instanceof Object[]) {
                    for (Object item : (Object[]) arg) {
                        if (item instanceof Context) {
                            from = (Context) item;
                        } else if (item instanceof WKChannel) {
                            channel = (WKChannel) item;
                        }
                    }
                }
                if (channel == null || from == null) {
                    return null;
                }
                Class<?> screen = channel.channelType == WKChannelType.GROUP ? GroupSendActivity.class : SingleSendActivity.class;
                Intent intent = new Intent(from, screen);
                intent.putExtra("channel", channel);
                start(from, intent);
                return null;
            }
            default:
                return null;
        }
    }

    private static void start(Context from, Intent intent) {
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
