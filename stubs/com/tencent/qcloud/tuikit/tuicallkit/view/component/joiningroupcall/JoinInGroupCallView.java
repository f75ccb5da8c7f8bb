/** Stand-in for the call SDK's (TUICallKit) JoinInGroupCallView: the "join the ongoing group call" bar. */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall;

import android.view.View;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public class JoinInGroupCallView {

    /** Click on the bar's join button (no job reaches it: does nothing). */
    public static void b(JoinInGroupCallView view, TUICommonDefine.RoomId roomId, String groupId,
                         TUICallDefine.MediaType mediaType, View clicked) {
    }
}
