/*
 * Adapts the network layer's RequestCallback to a ResultCallback, with type choosing the branch
 * for each caller. onSuccess casts the result to CommonResponse and forwards its status and
 * message. onError forwards the code and message, except that type 3 drops errors and type 4
 * differs on success. GroupModel uses type 0 for member flags, 1 for group settings, 6 for friend
 * requests, and 7 for channel settings, which lands in the default branch.
 */
package app.chat.callback2;

import com.chat.base.net.entity.CommonResponse;

import app.net.RequestCallback;
import app.net.ResultCallback;

public final class ResponseCallbackAdapter implements RequestCallback {
    /**
     * Selects the branch in both callbacks; values outside 0 to 6 use the default branch.
     */
    public final int type;
    public final ResultCallback callback;

    private void notifyResult(int code, String msg) {
    }

    public ResponseCallbackAdapter(ResultCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a CommonResponse in every branch, or the cast throws.
        switch (this.type) {
            case 0: {
                CommonResponse response = (CommonResponse) result;
                int status = response.status;
                String msg = response.msg;
                this.callback.onResult(status, msg);
                return;
            }
            case 1: {
                CommonResponse response = (CommonResponse) result;
                int status = response.status;
                String msg = response.msg;
                this.callback.onResult(status, msg);
                return;
            }
            case 2: {
                CommonResponse response = (CommonResponse) result;
                int status = response.status;
                String msg = response.msg;
                this.callback.onResult(status, msg);
                return;
            }
            case 3: {
                CommonResponse response = (CommonResponse) result;
                ResultCallback resultCallback = this.callback;
                // Type 3 alone tolerates a null callback, in which case the response is dropped.
                if (resultCallback != null) {
                    resultCallback.onResult(response.status, response.msg);
                    return;
                }
                return;
            }
            case 4: {
                CommonResponse response = (CommonResponse) result;
                // Type 4 reports 200 with an empty message whatever the response holds, so a
                // response with status 500 still reaches the callback as success.
                this.callback.onResult(200, "");
                return;
            }
            case 5: {
                CommonResponse response = (CommonResponse) result;
                int status = response.status;
                String msg = response.msg;
                this.callback.onResult(status, msg);
                return;
            }
            case 6: {
                CommonResponse response = (CommonResponse) result;
                int status = response.status;
                String msg = response.msg;
                this.callback.onResult(status, msg);
                return;
            }
            default: {
                CommonResponse response = (CommonResponse) result;
                int status = response.status;
                String msg = response.msg;
                this.callback.onResult(status, msg);
                return;
            }
        }
    }

    @Override
    public final void onError(int code, String msg) {
        switch (this.type) {
            case 0:
                this.callback.onResult(code, msg);
                return;
            case 1:
                this.callback.onResult(code, msg);
                return;
            case 2:
                this.callback.onResult(code, msg);
                return;
            // Type 3 does not forward errors, so its caller hears nothing when the request fails.
            case 3:
                break;
            case 4:
                this.callback.onResult(code, msg);
                break;
            case 5:
                this.callback.onResult(code, msg);
                return;
            case 6:
                this.callback.onResult(code, msg);
                return;
            default:
                this.callback.onResult(code, msg);
                return;
        }
    }
}
