/*
 * Drives the web container, the web-page screen, the floating window and the HTTP client under
 * Robolectric against a StandInServer loaded from the wallet seed. Most tests log in, build
 * activities with Robolectric and click the bound views. They then read state back from the shared
 * FloatWindowController, from the web views' shadows, or by fetching the loaded URL over plain
 * HTTP. The after-hook releases the floating window, unregisters the container's events and clears
 * the DNS service property, so singleton state does not carry into the next test.
 */
package com.chat.base;

import static com.chat.redenvelop.WalletTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.floating.fixed.WebContainerActivity;
import com.chat.base.jsbrigde.BridgeWebView;
import com.chat.redenvelop.WalletTestSupport;
import com.chat.uikit.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import api.ApiModel;
import api.ApiService;
import app.analytics.AnalyticsLogger;
import app.chat.ui3.ChatPresenter;
import app.image.MultiHolder;
import app.net.RequestCallback;
import app.net.dns.DnsInfo;
import app.net.dns.DnsManager;
import app.vallavio.FloatWindowClickListener;
import app.vallavio.FloatWindowHolder;
import app.vallavio.VallaVioHelper;
import floatwindow.FloatWindowController;
import jsbridge.Message;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import report.HostStats;
import standin.StandInServer;

/**
 * Web pages, the floating window and the HTTP client's interceptor and HTTP-DNS, on the stand-in
 * with its seed (users alice and bob, group g_team). The host has no web engine: where a device's engine would call the
 * web view's clients (a title, progress, a file chooser, a link tap, a finished page) or keep its history, the test
 * calls the clients the app set and keeps the history.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends WalletTestSupport {
    /**
     * The app-wide controller taken from FloatWindowHolder, so the window the app opens is the
     * same object the test inspects and then closes.
     */
    private final FloatWindowController controller = FloatWindowHolder.controller;

    /**
     * Overrides the base setup so the server starts from the wallet seed and the app's API URL
     * points at it before any screen is built.
     */
    @Before
    @Override
    public void startServer() throws Exception {
        server = new StandInServer(0, 0, null, Paths.get("stubs/standin/wallet.json"));
        server.start();
        // Every request the app builds afterwards goes to this server. A test that changes the API
        // URL later is undone by this setup before the next test.
        AppConfig.setApiUrl(server.apiUrl());
    }

    /**
     * Runs after every test, because the controller, the event registry and the system property
     * all outlive a single activity.
     */
    @After
    public void closeWindows() {
        controller.release();
        // Clearing the field as well means that a later cast of controller.window only sees a
        // window that test opened itself.
        controller.window = null;
        // the containers left open keep their events in the app-wide registry
        for (String event : new String[]{"update_web_progress", "find_page_upload_file", "find_page_finished"}) {
            AnalyticsLogger.instance.unregister(event);
        }
        // Without this, the DNS test's service URL would stay in force for every later test in the
        // same JVM.
        System.clearProperty(DnsInfo.SERVICE_PROPERTY);
    }


    /**
     * Fetches a URL with a fresh OkHttpClient, separate from the app's configured client, and
     * returns the body; try-with-resources closes the response. The tests use it to read what a
     * loaded URL serves, because the host's web view renders nothing.
     */
    private String page(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * The last URL handed to the web view for loading, as recorded by Robolectric's WebView
     * shadow.
     */
    private static String url(BridgeWebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    /** The web container on the find page, opened from the find window as the me tab's entry shows it. */
    private ActivityController<WebContainerActivity> findPage() throws Exception {
        // Order matters: logging in first makes the home screen build for a signed-in user. Then
        // the me tab's Discover entry shows the find window, and that window's webIv button starts
        // the container.
        login("alice", "alice123");
        TabActivity home = Robolectric.buildActivity(TabActivity.class).setup().get();
        home.selectTab(TabActivity.TAB_ME);
        find(home.getWindow().getDecorView(), "Discover").performClick();
        // The window the Discover entry opened, read from the shared controller rather than from
        // the activity.
        FloatWindowClickListener findWindow = (FloatWindowClickListener) controller.window;
        assertTrue(findWindow.isShowing());
        findWindow.findViewById(R.id.webIv).performClick();
        // The intent recorded for the tap is checked for its target class and then used to build
        // the container itself.
        Intent intent = started();
        assertEquals(WebContainerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebContainerActivity.class, intent).setup();
    }

    @Test
    public void theFindEntryOpensTheFindPageInTheWebContainer() throws Exception {
        WebContainerActivity container = findPage().get();
        // The find page is the API base URL plus web/find/, and opening it hides the find window.
        assertEquals(server.apiUrl() + "web/find/", url(container.webView));
        assertFalse(((FloatWindowClickListener) controller.window).isShowing());
        // The page is fetched over HTTP because nothing renders on the host; the seed's team group
        // is listed with two members.
        assertTrue(page(url(container.webView)).contains("<a href=\"group/g_team\">Team</a> (2 members)"));
    }

    @Test
    public void smallerShrinksThePageIntoTheFloatingWindowAndTheFindWindowOrEnlargeRestoresIt() throws Exception {
        WebContainerActivity container = findPage().get();
        // Tapping smaller finishes the container and moves its own WebView instance into the
        // floating window's webContent, shown at 0.6 scale. The wait polls until the container
        // reports finishing before the window is inspected.
        container.wkVBinding.ivWindowWebSmaller.performClick();
        await(container::isFinishing);
        VallaVioHelper window = (VallaVioHelper) controller.helper;
        assertTrue(window.isShowing());
        assertSame(window.webContent, container.webView.getParent());
        assertEquals(0.6f, window.scale, 0f);

        // Minimize hides the floating page and brings back the find window, whose webIv button
        // shows the floating page again.
        window.minimizeButton.performClick();
        assertFalse(window.isShowing());
        FloatWindowClickListener findWindow = (FloatWindowClickListener) controller.window;
        assertTrue(findWindow.isShowing());
        findWindow.findViewById(R.id.webIv).performClick();
        assertTrue(window.isShowing());

        // Larger returns the page to a full container. The started intent carries from_window=true
        // and the floating window hides. A container built from that intent holds the web view in
        // windowWebContent, still at the find URL.
        window.largerButton.performClick();
        Intent intent = started();
        assertTrue(intent.getBooleanExtra("from_window", false));
        assertFalse(window.isShowing());
        WebContainerActivity again = Robolectric.buildActivity(WebContainerActivity.class, intent).setup().get();
        assertSame(again.wkVBinding.windowWebContent, again.webView.getParent());
        assertEquals(server.apiUrl() + "web/find/", url(again.webView));
    }

    @Test
    public void backForwardAndCloseOfTheWebContainer() throws Exception {
        ActivityController<WebContainerActivity> screen = findPage();
        WebContainerActivity container = screen.get();
        String findUrl = url(container.webView);
        // Before any history exists, a back tap leaves the button at the dimmed 0.3 alpha.
        container.wkVBinding.ivWindowWebBack.performClick();
        assertEquals(0.3f, container.wkVBinding.ivWindowWebBack.getAlpha(), 0f);

        // the page loaded, then a tap on its link to the group
        shadowOf(container.webView).pushEntryToHistory(findUrl);
        // Calling the installed client's shouldOverrideUrlLoading is what a link tap would
        // trigger. The container then loads the group URL, whose page lists both members.
        shadowOf(container.webView).getWebViewClient().shouldOverrideUrlLoading(container.webView, findUrl + "group/g_team");
        assertTrue(page(url(container.webView)).contains("Members: Alice, Bob"));
        // The second entry is pushed by hand as well. Idling the main looper for a second lets
        // queued work run before back and forward are tried.
        shadowOf(container.webView).pushEntryToHistory(url(container.webView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        container.wkVBinding.ivWindowWebBack.performClick();
        // Back and forward move between the two pushed entries: the find page and the group page.
        assertEquals(findUrl, container.webView.getUrl());
        container.wkVBinding.ivWindowWebForward.performClick();
        assertEquals(findUrl + "group/g_team", container.webView.getUrl());

        // Close finishes the container and also resets the controller, so no web view remains and
        // its mode returns to 0.
        container.wkVBinding.ivWindowWebClose.performClick();
        assertTrue(container.isFinishing());
        assertNull(controller.webView);
        assertEquals(0, controller.mode);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theChromeClientShowsProgressAndPicksFilesInTheContainerButRefusesThemInTheWindow() throws Exception {
        WebContainerActivity container = findPage().get();
        WebChromeClient chrome = shadowOf(container.webView).getWebChromeClient();
        // A value of 40 shows the bar at 40; a value of 100 hides it.
        chrome.onProgressChanged(container.webView, 40);
        assertEquals(View.VISIBLE, container.wkVBinding.progress.getVisibility());
        assertEquals(40, container.wkVBinding.progress.getProgress());
        chrome.onProgressChanged(container.webView, 100);
        assertEquals(View.GONE, container.wkVBinding.progress.getVisibility());

        // The file callback collects each array it is given, so the test can read what the page
        // would have received.
        List<Uri[]> chosen = new ArrayList<>();
        ValueCallback<Uri[]> pick = chosen::add;
        // Returning true means the app takes over the chooser. It starts an ACTION_GET_CONTENT
        // picker for a result, and the URI returned as OK result data reaches the callback as the
        // array's first element.
        assertTrue(chrome.onShowFileChooser(container.webView, pick, null));
        Intent chooser = shadowOf(container).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        shadowOf(container).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, chosen.get(0)[0]);

        // Once the page sits in the floating window, the same chrome client drives the window's
        // own progress bar. A file chooser there is still claimed, but it is answered with null
        // and followed by a toast.
        container.wkVBinding.ivWindowWebSmaller.performClick();
        await(container::isFinishing);
        VallaVioHelper window = (VallaVioHelper) controller.helper;
        chrome.onProgressChanged(container.webView, 70);
        assertEquals(View.VISIBLE, window.progressBar.getVisibility());
        assertEquals(70, window.progressBar.getProgress());
        assertTrue(chrome.onShowFileChooser(container.webView, pick, null));
        // Index 1, because the first pick is still in the list; null means the page gets no file.
        assertNull(chosen.get(1));
        await(() -> "Too many retries".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theFloatingWindowFollowsTheAppToTheBackgroundAndBack() throws Exception {
        login("alice", "alice123");
        ActivityController<TabActivity> home = Robolectric.buildActivity(TabActivity.class).setup();
        // Opened directly with the configured find URL rather than through the Discover entry.
        Intent intent = new Intent(home.get(), WebContainerActivity.class).putExtra("url", AppConfig.getInstance().findUrl);
        ActivityController<WebContainerActivity> screen = Robolectric.buildActivity(WebContainerActivity.class, intent).setup();
        screen.get().wkVBinding.ivWindowWebSmaller.performClick();
        await(screen.get()::isFinishing);
        // The container is fully destroyed, so only the floating window remains showing.
        screen.pause().stop().destroy();
        VallaVioHelper window = (VallaVioHelper) controller.helper;
        assertTrue(window.isShowing());

        // The window hides when the home activity stops and shows again when it restarts,
        // following the app between background and foreground.
        home.pause().stop();
        assertFalse(window.isShowing());
        home.start();
        assertTrue(window.isShowing());
    }

    @Test
    public void aWebPageScreenShowsItsPageTitleProgressAndPicksAFile() throws Exception {
        login("alice", "alice123");
        TabActivity home = Robolectric.buildActivity(TabActivity.class).setup().get();
        String url = AppConfig.getInstance().findUrl + "group/g_team";
        // A MultiHolder of kind 0, given a chat presenter and a URL, starts WKWebViewActivity for
        // that URL when clicked.
        new MultiHolder(0, new ChatPresenter(home), url).onClick(new View(home));
        Intent intent = started();
        assertEquals(WKWebViewActivity.class.getName(), intent.getComponent().getClassName());
        WKWebViewActivity screen = Robolectric.buildActivity(WKWebViewActivity.class, intent).setup().get();
        assertEquals(url, url(screen.webView));

        WebChromeClient chrome = shadowOf(screen.webView).getWebChromeClient();
        // The title reported by the chrome client becomes the screen title. Its progress drives
        // the screen's own bar, which is hidden at 100.
        chrome.onReceivedTitle(screen.webView, "Team");
        assertEquals("Team", screen.titleView.getText().toString());
        chrome.onProgressChanged(screen.webView, 30);
        assertEquals(30, screen.webBinding.progressBar.getProgress());
        chrome.onProgressChanged(screen.webView, 100);
        assertEquals(View.GONE, screen.webBinding.progressBar.getVisibility());

        // Same picker round trip as in the container: the URI in the result data reaches the
        // page's callback.
        List<Uri[]> chosen = new ArrayList<>();
        chrome.onShowFileChooser(screen.webView, chosen::add, null);
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/2");
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, chosen.get(0)[0]);
    }

    @Test
    public void theBridgeSendsItsQueuedMessagesWhenThePageHasLoaded() throws Exception {
        login("alice", "alice123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WKWebViewActivity.class)
                .putExtra("url", AppConfig.getInstance().findUrl);
        WKWebViewActivity screen = Robolectric.buildActivity(WKWebViewActivity.class, intent).setup().get();
        // A startup message queued before the page has finished loading.
        Message message = new Message();
        message.handlerName = "ready";
        message.data = "{}";
        screen.webView.getStartupMessage().add(message);

        // Reporting the page as finished flushes the queue: the startup list becomes null. The
        // queued message is sent by loading a javascript: URL that passes its JSON, quoted as a JS
        // string, to the bridge's _handleMessageFromNative.
        shadowOf(screen.webView).getWebViewClient().onPageFinished(screen.webView, AppConfig.getInstance().findUrl);
        assertNull(screen.webView.getStartupMessage());
        assertEquals("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + org.json.JSONObject.quote(
                message.toJson()) + ");", url(screen.webView));
    }

    /**
     * Records the outcome of one request: 200 on success, or the failure code otherwise. The field
     * is volatile so the polling test thread sees a value written by the callback's thread.
     */
    private static final class Answer implements RequestCallback {
        volatile Integer code;

        @Override
        public void onSuccess(Object result) {
            code = 200;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
        }
    }

    /**
     * Sends the ApiService fetch call through ApiModel and waits until the callback has answered.
     * The tests find its URL logged as user/online.
     */
    private static Answer whoIsOnline() throws InterruptedException {
        Answer answer = new Answer();
        ApiModel.instance.request(WKBaseModel.createService(ApiService.class).fetch(), answer);
        await(() -> answer.code != null);
        return answer;
    }

    @Test
    public void theClientLogsTheCallsThatFail() throws Exception {
        ShadowLog.clear();
        // Without a login the server answers 401, and the failing call is logged under the Logger
        // tag with its full URL.
        assertEquals(401, whoIsOnline().code.intValue());
        assertTrue(ShadowLog.getLogsForTag("Logger").stream().anyMatch(l -> l.msg.contains(server.apiUrl() + "user/online")));

        login("alice", "alice123");
        // With the server stopped the call cannot succeed, and that failure is logged in the same
        // way.
        server.stop();
        ShadowLog.clear();
        assertTrue(whoIsOnline().code != 200);
        assertTrue(ShadowLog.getLogsForTag("Logger").stream().anyMatch(l -> l.msg.contains(server.apiUrl() + "user/online")));
    }

    @Test
    public void theClientResolvesHostsThroughTheHttpDnsServiceAndFallsBackToTheSystem() throws Exception {
        login("alice", "alice123");
        // Points the HTTP-DNS lookup at the server's dns endpoint and the API at localhost on the
        // same port, so the host name has to be resolved.
        System.setProperty(DnsInfo.SERVICE_PROPERTY, server.apiUrl() + "dns");
        int port = Uri.parse(server.apiUrl()).getPort();
        AppConfig.setApiUrl("http://localhost:" + port + "/api/");
        // The count of answers the DNS manager recorded for localhost on its default server; a
        // rise shows that the service was asked.
        HostStats stats = DnsManager.stats(DnsManager.defaultServer, "localhost", "1");
        int before = stats.hitCount.get();
        assertEquals(200, whoIsOnline().code.intValue());
        int answered = stats.hitCount.get();
        assertTrue(answered > before);

        // a name the service does not know: neither the local resolver nor the system finds it
        AppConfig.setApiUrl("http://nowhere.invalid:" + port + "/api/");
        assertTrue(whoIsOnline().code != 200);

        // the service cannot be reached: the system resolves the host
        System.setProperty(DnsInfo.SERVICE_PROPERTY, "http://127.0.0.1:1/");
        AppConfig.setApiUrl("http://localhost:" + port + "/api/");
        // Pooled connections to localhost would be reused without any lookup, so the pool is
        // emptied to force a fresh resolution.
        WKBaseModel.getClient().connectionPool().evictAll();
        assertEquals(200, whoIsOnline().code.intValue());
        // The hit count is unchanged, so the address came from the system resolver and not from
        // the service.
        assertEquals(answered, stats.hitCount.get());
    }
}
