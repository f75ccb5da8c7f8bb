/*
 * Routes a launch to the next screen. initView either waits 1.5 seconds when started from the
 * launcher or goes straight to checkAgreement. checkAgreement shows an agreement dialog when a
 * stored flag is set, and otherwise calls checkServerId. checkServerId sends users with no token
 * or no stored boot id to IDSettingActivity; otherwise it shows the loading popup and queues a
 * lookup on ServerIdManager's executor. onBootInfoLoaded dismisses that popup, checks the boot
 * info and either shows a BootErrorPopup through showBootError or saves the info and opens the
 * profile, login or tab screen. The "from" extra is passed on to the ID-setting and login screens.
 */
package safe.imcaqfe2.xrb64ls6pt

import android.content.Intent
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.util.Preconditions.Messages
import app.animation2.Logger
import app.binding.LayoutBinding
import app.callback.DispatchRunnable
import app.callback2.MultiCallback
import app.analytics.AnalyticsLogger
import app.chat2.ClickActionHandler
import app.event.BootErrorEvent
import app.layout.ActivityMainBinding
import app.media.DialogHelper
import app.net.dns.AppUtils
import util.ViewFinder
import app.popup.PopupConfig
import app.runner.ViewRunnable
import app.server.ServerIdManager
import app.session.SessionHolder
import app.theme.PaintHolder
import bundle.ContactsRefreshTask
import com.chat.base.base.WKBaseActivity
import com.chat.base.config.AppConfig
import com.chat.base.config.ConfigStore
import com.chat.base.racing.models.BootInfo
import com.chat.login.BootErrorPopup
import com.chat.login.ui.IDSettingActivity
import com.chat.login.ui.PerfectUserInfoActivity
import com.chat.login.ui.WKLoginActivity
import com.chat.uikit.TabActivity
import com.lorvevan.wukongim.WKIM

class MainActivity : WKBaseActivity<LayoutBinding>() {
    /**
     * Makes the status bar transparent and picks icon colours that contrast with the theme: light
     * icons in dark mode, dark icons otherwise. Nothing happens when the activity has no window
     * yet.
     */
    public override fun toggleStatusBarMode() {
        val window = window
        if (window != null) {
            AppUtils.setTransparentStatusBar(window)
            if (PaintHolder.isDarkMode(this)) {
                AppUtils.setLightStatusBarIcons(window)
            } else {
                AppUtils.setDarkStatusBarIcons(window)
            }
        }
    }

    fun checkServerId() {
        // An empty token sends the user to IDSettingActivity, and finish() removes this screen
        // from the back stack.
        if (TextUtils.isEmpty(AppConfig.getUserInfo().token)) {
            val intent = Intent(this, IDSettingActivity::class.java)
            intent.putExtra("from", getIntent().getIntExtra("from", defaultFrom))
            startActivity(intent)
            finish()
        } else {
            val bootInfo = AppConfig.getBootInfo()
            // The stored boot info must carry a non-empty id. The lookup is keyed by that id, so a
            // null boot info or blank id also goes to IDSettingActivity.
            if (bootInfo != null && !TextUtils.isEmpty(bootInfo.id)) {
                val id = bootInfo.id
                val serverIdManager = ServerIdManager.getInstance()
                val callback = ContactsRefreshTask(21, this, id)
                // Skip the lookup while another one is still running
                if (serverIdManager.closed.get()) {
                    // In this branch the loading popup is not shown, so nothing is left for
                    // onBootInfoLoaded to dismiss.
                    Logger.warn("ServerIDManager", Messages.get(""))
                } else {
                    loadingPopup.show()
                    // The popup is shown before the task is queued, so it is already visible when
                    // the executor starts the lookup.
                    serverIdManager.executor.execute(DispatchRunnable(serverIdManager, 10, id, callback))
                }
            } else {
                val intent = Intent(this, IDSettingActivity::class.java)
                intent.putExtra("from", getIntent().getIntExtra("from", defaultFrom))
                startActivity(intent)
                finish()
            }
        }
    }

    public override fun initView() {
        super.initView()
        (wkVBinding as ActivityMainBinding).ivChatIcon.setVisibility(View.GONE)
        val intent = getIntent()
        // Only an ACTION_MAIN intent with the LAUNCHER category counts as a launcher start. Any
        // other intent, such as one carrying a "from" extra, skips the delay.
        if ("android.intent.action.MAIN" == intent.getAction() && intent.hasCategory("android.intent.category.LAUNCHER")) {
            // Started from the launcher: continue after a short delay
            Handler().postDelayed(ViewRunnable(this, 23), 1500L)
        } else {
            checkAgreement()
        }
    }

    fun checkAgreement() {
        val configStore = ConfigStore.getInstance()
        // When the flag is set, this method opens the dialog and does not call checkServerId
        // itself. The next step depends on the dialog's click handler.
        if (configStore.getBoolean("show_agreement_dialog")) {
            val str = getString(R.string.risk_tip)
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(str)
            DialogHelper.showDialog(this, getString(R.string.service_tip), spannableStringBuilder, false, getString(R.string.exit), getString(R.string.read_the_agreement), ClickActionHandler(this, 8))
        } else {
            checkServerId()
        }
    }

    /**
     * Inflates activity_main without attaching it to a parent, then wraps the root and the chat
     * icon in the binding. If ivChatIcon is missing, a NullPointerException is thrown whose
     * message ends with that view's resource name.
     */
    public override fun getViewBinding(): LayoutBinding {
        /* Get the layout inflater */
        val inflater = layoutInflater
        /* Inflate the view*/
        val view = inflater.inflate(R.layout.activity_main, null as ViewGroup?, false)
        /* Return the binding with the root view and the chat icon view */
        return ActivityMainBinding(
            view as RelativeLayout,
            ViewFinder.findChildViewById(R.id.ivChatIcon, view) as AppCompatImageView?
                ?: throw NullPointerException(
                    Messages.get(
                        ""
                    ) + view.getResources().getResourceName(R.id.ivChatIcon)
                )
        )
    }

    companion object {
        /**
         * Value used for the "from" extra when the starting intent does not carry one.
         */
        const val defaultFrom = 0

        /**
         * Runs its checks in a fixed order, and the first failure decides the error message. For
         * example, with isIdExist true, ban false and both apiUrl and tcpAddress empty, the user
         * sees only can_not_find_api. Every error branch leaves the activity open, and every
         * success branch ends with finish().
         */
        @JvmStatic
        fun onBootInfoLoaded(activity: MainActivity, serverId: String?, bootInfo: BootInfo?) {
            activity.loadingPopup.dismiss()
            // A null boot info and a boot info without ossInfo both produce the same error_403
            // message.
            if (bootInfo == null || bootInfo.ossInfo == null) {
                activity.showBootError(activity.getString(R.string.error_403), serverId)
            } else {
                val ossInfo = bootInfo.ossInfo
                val apiUrl = bootInfo.apiUrl
                val tcpAddress = bootInfo.tcpAddress
                if (!ossInfo.isIdExist) {
                    activity.showBootError(activity.getString(R.string.account_not_exist), serverId)
                } else if (ossInfo.ban) {
                    activity.showBootError(
                        activity.getString(R.string.account_been_banned), serverId
                    )
                } else if (TextUtils.isEmpty(apiUrl)) {
                    activity.showBootError(activity.getString(R.string.can_not_find_api), serverId)
                } else if (TextUtils.isEmpty(tcpAddress)) {
                    activity.showBootError(
                        activity.getString(R.string.can_not_find_node), serverId
                    )
                } else {
                    // The API URL is passed to initBaseUrl before the boot info is saved. Only
                    // info that passed every check above is stored.
                    AnalyticsLogger.instance.invokeFirst(apiUrl, "initBaseUrl")
                    AppConfig.saveBootInfo(bootInfo)
                    // An empty uid means the user has never logged in, so they go to
                    // WKLoginActivity. The profile check below is skipped.
                    if (!TextUtils.isEmpty(AppConfig.getUid())) {
                        // A logged-in user with an empty name is sent to PerfectUserInfoActivity
                        // to fill in a profile before anything else.
                        if (TextUtils.isEmpty(
                                AppConfig.getUserInfo().name
                            )
                        ) {
                            val intent = Intent(activity, PerfectUserInfoActivity::class.java)
                            activity.startActivity(intent)
                        } else {
                            // When the IM command manager has no RSA public key, the user is sent
                            // back through WKLoginActivity instead of opening the tabs.
                            if (TextUtils.isEmpty(WKIM.getInstance().cmdManager.rsaPublicKey)) {
                                val bootInfo = AppConfig.getBootInfo()
                                if (bootInfo != null) {
                                    SessionHolder.getInstance().key = String.format(
                                        "",
                                        bootInfo.id
                                    )
                                }
                                val intent = Intent(activity, WKLoginActivity::class.java)
                                intent.putExtra(
                                    "from",
                                    activity.getIntent().getIntExtra("from", defaultFrom)
                                )
                                activity.startActivity(intent)
                            } else {
                                val bootInfo = AppConfig.getBootInfo()
                                val userInfo = AppConfig.getUserInfo()
                                if (bootInfo != null) {
                                    // The session key is the boot id, a dash and the login string,
                                    // with null parts treated as empty. For example, id "a1" with
                                    // a null loginStr gives "a1-".
                                    SessionHolder.getInstance().key =
                                        (bootInfo.id ?: "") + "-" + (userInfo.loginStr ?: "")
                                }
                                activity.startActivity(Intent(activity, TabActivity::class.java))
                            }
                        }
                    } else {
                        val intent = Intent(activity, WKLoginActivity::class.java)
                        intent.putExtra(
                            "from",
                            activity.getIntent().getIntExtra("from", defaultFrom)
                        )
                        activity.startActivity(intent)
                    }
                    // Every success branch reaches this call, so the next screen replaces this one
                    // on the back stack.
                    activity.finish()
                }
            }
        }
    }

    /**
     * Logs a BootErrorEvent, then shows a popup with the message that can be dismissed by back
     * press or an outside tap. The button listener is attached after show() and gets the serverId
     * that failed.
     */
    fun showBootError(message: String?, serverId: String?) {
        Logger.logEvent(BootErrorEvent())
        val bootErrorPopup = BootErrorPopup(this)
        bootErrorPopup.message = message
        val popupConfig = PopupConfig()
        popupConfig.dismissOnBackPressed = true
        popupConfig.dismissOnTouchOutside = true
        popupConfig.autoDismiss = true
        popupConfig.hasBlurBg = false
        popupConfig.atView = null
        popupConfig.popupAnimation = null
        popupConfig.borderRadius = 15.0f
        popupConfig.isMoveUpToKeyboard = false
        popupConfig.hasStatusBar = true
        popupConfig.hasStatusBarShadow = false
        popupConfig.hasNavigationBar = true
        popupConfig.isCenterHorizontal = false
        popupConfig.isDarkTheme = false
        popupConfig.isDestroyOnDismiss = false
        popupConfig.positionMode = 1
        bootErrorPopup.popupConfig = popupConfig
        bootErrorPopup.show()
        bootErrorPopup.setOnButtonClickListener(
            MultiCallback(
                18,
                this,
                serverId
            )
        )
    }
}
