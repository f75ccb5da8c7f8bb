package androidx.camera.core;

import app.chat.callback2.GroupModel;
import app.net.RequestCallback;
import app.net.ResultCallback;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.List;

/**
 * Stand-in for an R8-merged class under this obfuscated name (CameraX's FocusMeteringAction as a type): the callback
 * of a group's member sync. a the group model, b the group number, c the request time, d the caller's callback. Each
 * page of members is stored; a full page asks for the next one, the last page reports success.
 */
public final class z_2 implements RequestCallback {
    private static final int PAGE_SIZE = 1000;

    public final GroupModel a;
    public final String b;
    public final long c;
    public final ResultCallback d;

    public z_2(GroupModel model, String groupNo, long requestTime, ResultCallback callback) {
        this.a = model;
        this.b = groupNo;
        this.c = requestTime;
        this.d = callback;
    }

    @Override
    public void onSuccess(Object result) {
        List<?> members = result instanceof List ? (List<?>) result : null;
        if (members != null && !members.isEmpty()) {
            for (Object member : GroupModel.buildChannelMembers(a, members)) {
                WKIM.getInstance().getChannelMembersManager().save((WKChannelMember) member);
            }
        }
        if (members != null && members.size() >= PAGE_SIZE) {
            a.syncGroupMembers(b, d);
        } else if (d != null) {
            d.onResult(200, "");
        }
    }

    @Override
    public void onResult(int code, String msg) {
        if (d != null) {
            d.onResult(code, msg);
        }
    }
}
