/*
 * Screen that starts a third-party sign-in and carries it through to the shared login finish.
 * loginWithThird sends the login-config request through ModelHolder, and its response handler is
 * built from the activity and uid paired together. The static tes takes a code, a message and an
 * auth code. On success it stores the auth code in token, opens a web view for it and starts
 * countDownTimer. The timer is cancelled on login success, when device verification is needed and
 * on destroy, and restarted after verification returns OK. initListener must run before any of
 * these, because it assigns countDownTimer.
 */
package com.chat.login.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.util.Preconditions
import com.chat.base.act.WKWebViewActivity
import com.chat.base.base.WKBaseActivity
import com.chat.base.base.WKBaseModel
import com.chat.base.common.TaskExecutor
import com.chat.base.config.AppConfig
import com.chat.base.entity.WKAPPConfig
import com.chat.login.R
import com.chat.login.databinding.ActThirdLoginLayoutBinding
import app.login.model.LoginService
import app.login.model.ModelHolder
import thirdlogin.ConfigLoadListener
import app.login.listener.LoginCountDownTimer
import thirdlogin.ThirdClickListener
import thirdlogin.ThirdLongClickListener
import holders.ObjectPair
import com.chat.base.entity.UserInfoEntity
import login.LoginView

class ThirdLoginActivity : WKBaseActivity<ActThirdLoginLayoutBinding>(), LoginView {

    /**
     * Holds the auth code from the last successful tes call. It is null until then and unchanged
     * when a call fails or brings an empty code.
     */
    var token: String? = null
    /**
     * Assigned in initListener; any cancel or start before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countDownTimer: LoginCountDownTimer


    /**
     * The popup shown here stays up until something dismisses it; tes and hideLoading both do.
     */
    fun loginWithThird(uid:String){
        loadingPopup.show()
        loadingPopup.setMessage(getString(R.string.logging_in))

        ModelHolder.instance.request(
            WKBaseModel.createService(LoginService::class.java).getLoginConfig(),
            com.google.android.material.internal.c_2(ObjectPair(this, uid), 8)
        )
    }

    override fun getViewBinding(): ActThirdLoginLayoutBinding {
        return ActThirdLoginLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Fills the login_title format string with the app_name string as its argument.
        wkVBinding.loginTitleTv.text=String.format(getString(R.string.login_title),getString(R.string.app_name))
    }

    override fun initListener() {
        // One listener class serves several views, told apart by the integer. The gitee icon gets
        // 0, github 1 and setting 2, and this long-click listener on the title also gets 0.
        wkVBinding.loginTitleTv.setOnLongClickListener(
            ThirdLongClickListener(
                this,
                0
            )
        )

        wkVBinding.giteeIV.setOnClickListener(
            ThirdClickListener(
                this,
                0
            )
        )

        wkVBinding.githubIV.setOnClickListener(
            ThirdClickListener(
                this,
                1
            )
        )

        wkVBinding.settingIV.setOnClickListener(
            ThirdClickListener(
                this,
                2
            )
        )

        // Created last, after the listeners, with this activity passed in.
        countDownTimer = LoginCountDownTimer(this)

    }

    override fun initData() {
        super.initData()
        // Loads config in the background through ConfigLoadListener, which holds this activity.
        TaskExecutor.instance.addTask(ConfigLoadListener(this))
    }

    /** The provider authorised the code (the countdown asked for it): the login goes on as any other. */
    override fun onLoginSuccess(userInfo: UserInfoEntity) {
        // Stops the countdown before handing off, so it does not keep running after login.
        countDownTimer.cancel()
        WKLoginActivity.finishLogin(this, userInfo)
    }

    override fun hideLoading() {
        loadingPopup.dismiss()
    }

    /** The server asks to confirm the device first: the login screen's device check, then the countdown asks again. */
    override fun showVerifyPhone(uid: String?, phone: String?) {
        countDownTimer.cancel()
        val intent = Intent(this, InputLoginAuthVerifCodeActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("phone", phone)
        startActivityForResult(intent, WKLoginActivity.REQUEST_VERIFY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a verified return restarts the countdown; a cancelled or failed verification leaves
        // it stopped.
        if (requestCode == WKLoginActivity.REQUEST_VERIFY && resultCode == RESULT_OK) {
            countDownTimer.start()
        }
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun onDestroy() {
        // Cancels the timer before the superclass teardown, so it stops with the screen.
        countDownTimer.cancel()
        super.onDestroy()
    }


    companion object {

        @JvmField
        val requestCode: Int = 0

        @JvmStatic
        fun updateApiUrlVisibility(activity: ThirdLoginActivity, config: WKAPPConfig?) {
            // A null config, or a can_modify_api_url other than 1, leaves the setting icon as the
            // layout set it. This method only ever shows the icon and never hides it.
            if (config != null) {
                activity.apply {
                    if (config.can_modify_api_url == 1) {
                        (wkVBinding as ActThirdLoginLayoutBinding).settingIV.visibility =
                            View.VISIBLE
                    }
                }
            }
        }

        // On success with an auth code, opens the login page in a web view and starts the timer
        @JvmStatic
        fun tes(activity: ThirdLoginActivity, uid: String, code: Int, msg: String?, authCode: String?) {
            // Dismissed first, so the popup closes on every outcome.
            activity.loadingPopup.dismiss()
            if (code == 200) {
                // A 200 with an empty or null auth code does nothing further: it sets no token,
                // opens no page and starts no timer.
                if (!TextUtils.isEmpty(authCode)) {
                    activity.token = authCode
                    val intent = Intent(activity, WKWebViewActivity::class.java)
                    // The URL joins the base URL, a fixed piece, the uid, another fixed piece and
                    // the auth code, in that order.
                    intent.putExtra("url", "${AppConfig.baseUrl}${Preconditions.zzc.b("")}${uid}${Preconditions.zzc.b("")}${authCode}")
                    activity.startActivity(intent)
                    // Started only after the page is launched, so the countdown runs while the web
                    // view is open.
                    activity.countDownTimer.start()
                }
            } else {
                // Any code other than 200 shows the server message as a toast.
                activity.showToast(msg)
            }
        }

    }
}
