/*
 * Module entry whose init registers the VelmeTixContent message class with WKIM, adds a
 * RedEnvelopeProvider for item type 19, registers two context-bound callbacks in the
 * AnalyticsLogger registry, and enables a type 19 MsgTypeConfig that cannot be edited. getInstance
 * returns VelmeTixHolder.instance.
 */
package com.chat.redenvelop;

import android.content.Context;
import android.util.Log;

import androidx.core.util.Preconditions$zzc;
import androidx.work.impl.o_2;

import app.analytics.AnalyticsLogger;

import app.callbacks.CallbackRegistry;

import com.chat.velmetix.model.VelmeTixContent;
import com.lorvevan.wukongim.WKIM;

import envelope.VelmeTixHolder;

import msgitem.MsgItemManager;

import msgtype.MsgTypeConfig;
import msgtype.MsgTypeManager;
import msgtype.MsgTypeRegistry;

import app.redenvelope.RedEnvelopeProvider;

public class VelmeTixApplication {

    private VelmeTixApplication() {
    }

    /**
     * The argument is ignored; this only delegates to the private constructor.
     */
    public VelmeTixApplication(int ignored) {
        this();
    }

    public static VelmeTixApplication getInstance() {
        return VelmeTixHolder.instance;
    }

    /**
     * 初始化红包模块
     *
     * @param context 上下文
     */
    public void init(Context context) {
        WKIM.getInstance().getMsgManager().registerContentMsg(VelmeTixContent.class);
        // 19 must match the type registered with MsgTypeManager at the end of init.
        MsgItemManager.instance.addItemProvider(19, new RedEnvelopeProvider());
        Log.d("VelmeTix", Preconditions$zzc.b(""));

        CallbackRegistry registry = AnalyticsLogger.registry;
        // Both callbacks hold the context passed to init.
        registry.register("personal_center_wallet", "personal_center", 4, new o_2(context, 1));
        registry.registerDefault("send_red_en", new o_2(context, 2));

        MsgTypeRegistry typeRegistry = MsgTypeManager.instance;
        MsgTypeConfig config = new MsgTypeConfig(false);
        config.enabled = true;
        config.editable = false;
        typeRegistry.register(19, config);
    }
}
