package top.zibin.luban.io;

/**
 * Stand-in for an R8-merged class under Luban's io package that the app uses as a small holder: a, b, c are the
 * values it was built with (for the avatar upload a is the model, c the uid and b the result callback; for the work
 * scheduler a is the trackers and b the scheduler).
 */
public final class a_2 {
    public Object a;
    public Object b;
    public Object c;

    public a_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    public a_2(Object a, Object c, Object b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }

    /**
     * The avatar file is uploaded (a the model, c the uid): the user's avatar becomes its url (PUT user/current), and
     * the answer goes through c_2 kind 12 to the result callback.
     */
    public void onUploaded(String url) {
        java.util.Map<String, Object> body = new java.util.HashMap<>();
        body.put("avatar", url);
        ((com.chat.base.base.WKBaseModel) a).request(com.chat.base.base.WKBaseModel
                .createService(app.login.model.LoginService.class).updateUserInfo(body),
                new com.google.android.material.internal.c_2(this, 12));
    }

    /** Forwards an upload or request result to the result callback it holds. */
    public void onResult(int code, String msg) {
        if (b instanceof com.lxj.easyadapter.b_2) {
            ((com.lxj.easyadapter.b_2) b).onResult(code, msg);
        }
    }

    /** Replaces the tracked work specs (plain: no constraint tracking here). */
    public void A(Object workSpecs) {
    }

    /** Whether all constraints of the work spec are met (plain: no constraints are tracked, so yes). */
    public boolean i(String workSpecId) {
        return true;
    }

    /** As the channel read store: keeps the channel's latest message sequence. */
    public void F(String channelId, byte channelType, long maxMessageSeq) {
        app.media.ChannelConfig.INSTANCE.setReadSeq(channelId, channelType, maxMessageSeq);
    }

    /** As the channel read store: keeps whether members may look up other members' info. */
    public void E(String channelId, byte channelType, int allowScan) {
        app.media.ChannelConfig.INSTANCE.setChannelFlag(channelId, channelType, allowScan);
    }
}
