package app.login.model;

import com.chat.base.entity.UserInfoEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.callback.CallbackDispatcher;
import app.net.RequestCallback;

/**
 * Hands the answer of a login or register request to the login dispatcher ({@link CallbackDispatcher} mode 10): the
 * user on success, else the code, the message and the user that the error answer names (uid and phone of a login
 * that must be confirmed by code).
 */
public class LoginResultCallback implements RequestCallback {
    public final CallbackDispatcher dispatcher;

    public LoginResultCallback(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onSuccess(Object result) {
        dispatcher.onLoginResult(200, "", (UserInfoEntity) result);
    }

    @Override
    public void onFailure(int code, String msg, String body) {
        UserInfoEntity user = null;
        try {
            user = body == null ? null : new Gson().fromJson(body, UserInfoEntity.class);
        } catch (JsonParseException | IllegalStateException e) {
            user = null;
        }
        dispatcher.onLoginResult(code, msg, user);
    }
}
