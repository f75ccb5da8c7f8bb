package listener;

import com.chat.base.net.entity.CommonResponse;
import com.chat.velmetix.model.UserInfo;

import app.net.ResultCallback;

/**
 * R8-merged API callback: hands the answer of WKBaseModel.request (a CommonResponse, or an error code and message)
 * to its target as onResult(status, msg). Kind 3: the target is the single send's wallet check callback
 * (com.lxj.easyadapter.b_2), which gets the wallet (UserInfo, GET wallet/open); the other kinds: a ResultCallback.
 */
public final class RequestCallback implements app.net.RequestCallback {
    public final Object target;
    public final int kind;

    public RequestCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 3) {
            ((com.lxj.easyadapter.b_2) target).onWalletInfo(200, "", result instanceof UserInfo ? (UserInfo) result : null);
            return;
        }
        int status = 200;
        String msg = "";
        if (result instanceof CommonResponse) {
            CommonResponse response = (CommonResponse) result;
            status = response.status;
            msg = response.msg == null ? "" : response.msg;
        }
        onResult(status, msg);
    }

    @Override
    public void onResult(int code, String msg) {
        if (kind == 3) {
            ((com.lxj.easyadapter.b_2) target).onResult(code, msg);
        } else {
            ((ResultCallback) target).onResult(code, msg);
        }
    }
}
