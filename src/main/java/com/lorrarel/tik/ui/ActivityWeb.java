/*
 * Shows a web page in a WebView and lets the page talk to the app through a JavaScript bridge.
 * getExtra reads the url, navigation, hiddenBack and title extras and appends language, country
 * code and user id query parameters. onCreate then uses those fields to set up the title bar,
 * configure the WebView and load the url. The page reads client data and sends jump commands
 * through the object registered as jscall. Share and withDraw commands set a pending type, and
 * results that arrive later at the @Subscribe methods are passed back to the page by calling its
 * sendServiceResultToWeb function.
 */
package com.lorrarel.tik.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.api.PopupConfig;
import com.lorrarel.tik.logic.share.ShareProvider;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.DeviceInfo;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.ToastUtils;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityWeb extends BaseActivity {


    /**
     * Assigned by ActivityWeb_ViewBinding from the inflated layout, and set back to null by its
     * unbind.
     */
    ImageButton btnBack;
    ImageButton btnRight;
    WebView myWebView;
    RelativeLayout titleLayout;
    TextView tvTitle;
    TextView tvRight;
    View vStatusBar;
    ImageButton btnWebBack;
    /**
     * Set by getExtra only when the intent carries a non-empty url extra; url already holds the
     * appended query parameters.
     */
    private String pageTitle;
    private String url;
    /**
     * Holds the diamonds argument of the most recent withDraw command.
     */
    private String diamondsAmount;
    Boolean showNavigation;
    private boolean hideBackButton;
    /**
     * Event name and data keys the page passes to sendEventToClient and getDataFromClient; these
     * are matched exactly, with case.
     */
    private final String eventJumpName = "EVT_S2C_JUMP";
    private final String uidKey = "DT_UID";
    private final String tokenKey = "DT_TOKEN";
    private final String sessionKey = "DT_SESSION";
    private final String locationKey = "DT_LOCATION";
    private final String allInfoKey = "DT_ALLINFO";
    private final String cverKey = "DT_CVER";
    private final String utypeKey = "DT_UTYPE";
    private final String webBackPage = "webBack";
    private final String webReloadPage = "webReload";
    private final String webForwardPage = "webForward";
    /**
     * Service the next command 127 result is reported under: 1 for share, 2 for withDraw.
     * sendServiceResult does nothing for other values, so the field has no effect until a command
     * sets it.
     */
    private int pendingShareType;
    /**
     * The no-argument Handler constructor binds to the looper of the thread building the activity;
     * messages sent to it carry an image file path.
     */
    final WebImageHandler mHandler = new WebImageHandler(this);

    /**
     * Copies an image file into the device gallery when a message arrives. It holds the activity
     * only weakly, so a queued message does not keep a finished activity alive.
     */
    static class WebImageHandler extends Handler{
        private final WeakReference<ActivityWeb> activityRef;
        public WebImageHandler(ActivityWeb activity){
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message once the activity has been collected.
            ActivityWeb activity = activityRef.get();
            if(activity == null){
                return;
            }
            // msg.obj must be a String file path, and the text after the last '/' becomes the
            // gallery title, e.g. /sdcard/pic/a.jpg gives a.jpg.
            String path = (String) msg.obj;
            String[] tempName = path.split("/");
            String name = tempName[tempName.length -1];
            try {
                // A missing file raises FileNotFoundException, which is printed, and the handler
                // goes on to the scan broadcast.
                MediaStore.Images.Media.insertImage(
                        TIKChatApp.getAppContext().getContentResolver(), path, name, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            TIKChatApp.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
            ToastUtils.showLongRes(R.string.web_load_failed);
        }
    }


    /**
     * Leaves every field at its default unless the url extra is present and non-empty.
     */
    @Override
    protected void getExtra() {
        super.getExtra();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("url")) {
            if (!StringUtils.isNullOrEmpty(extras.getString("url"))) {
                this.url = extras.getString("url");
                this.url =  appendQueryParam(this.url, "language", AppPrefs.getLanguageCode());
                this.url = appendQueryParam(this.url, "countrycode", AppPrefs.getCountryCode());
                String uid = TIKChatApp.getInstance().getCurrentUserId();
                // A null user id becomes an empty string, which appendQueryParam skips, so no uId
                // parameter is added.
                if (uid == null) {
                    uid = "";
                }
                this.url = appendQueryParam(this.url, "uId", uid);
                // Navigation is shown by default and changes only if a non-empty extra is given;
                // any value other than "1", case ignored, hides it.
                this.showNavigation = true;
                String tempShowNavigation = extras.getString("navigation");
                if (!StringUtils.isEmpty(tempShowNavigation)) {
                    this.showNavigation = tempShowNavigation.equalsIgnoreCase("1");
                }
                // The back button is visible by default; only "1" in hiddenBack hides it.
                this.hideBackButton = false;
                String tempHideBackButton = extras.getString("hiddenBack");
                if (!StringUtils.isEmpty(tempHideBackButton)) {
                    this.hideBackButton = tempHideBackButton.equalsIgnoreCase("1");
                }
                this.pageTitle = extras.getString("title");
            }
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Click target for the floating web back button. Like the back key, it steps back through page
     * history before leaving.
     */
    public void buttonWebBackOnClick() {
        this.onBack();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The floating web back button is visible only when the status bar and title bar are
        // hidden.
        this.btnWebBack.setVisibility(View.GONE);
        if (!this.showNavigation) {
            this.vStatusBar.setVisibility(View.GONE);
            this.titleLayout.setVisibility(View.GONE);
            this.btnWebBack.setVisibility(View.VISIBLE);
        }
        this.btnBack.setVisibility(this.hideBackButton ? View.GONE : View.VISIBLE);
        this.tvTitle.setText(this.pageTitle);
            // Settings and the jscall bridge are applied before loadUrl, so the first page already
            // sees them.
            this.configureWebView();
            this.myWebView.loadUrl(url);
            // With a plain WebViewClient, link navigations stay inside this WebView instead of
            // opening another app.
            this.myWebView.setWebViewClient(new WebViewClient());

        this.myWebView.setWebChromeClient(new WebChromeClientImpl(this));
        this.myWebView.setOnLongClickListener(new WebImageLongClickListener(this));
    }


    /**
     * Turns on JavaScript, DOM storage, page-opened windows and media autoplay, and turns off
     * caching so each load is fetched fresh. It also blocks mixed content on Lollipop and later,
     * then registers the bridge.
     */
    private void configureWebView() {
        final WebSettings webSettings = this.myWebView.getSettings();
        // A failure while enabling DOM storage is ignored, so the rest of the setup still runs.
        try {
            webSettings.setDomStorageEnabled(true);
        } catch (Exception ex) {
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String userAgent = webSettings.getUserAgentString();
        // The contains check adds the marker token to the user agent only once, even if this
        // method runs again.
        if (!userAgent.contains("MeowChatWebView")) {
            userAgent = userAgent + " MeowChatWebView";
        }
        webSettings.setUserAgentString(userAgent);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Page scripts see this object as window.jscall and can call only its @JavascriptInterface
        // methods.
        this.myWebView.addJavascriptInterface(new WebJsBridge(this), "jscall");
    }

    /**
     * Goes back in WebView history when there is any; otherwise passes to onBackPressed.
     */
    public void onBack() {
        if (this.myWebView.canGoBack()) {
            this.myWebView.goBack();
        } else {
            this.onBackPressed();
        }
    }

    /**
     * Bridge that page scripts call as jscall. Its methods are called on the WebView's bridge
     * thread, not the UI thread.
     */
    public class WebJsBridge {
        /**
         * The activity itself; it is passed to PageRouter.shareContent.
         */
        Context context;

        WebJsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getDataFromClient(String key) {
            // Returns null for an empty key or for a key that matches none below.
            if (key == null || key.length() == 0) {
                return null;
            }
            if (uidKey.equals(key)) {
                return this.getUserId();
            }
            if (sessionKey.equals(key)) {
                return this.getSession();
            }
            if (locationKey.equals(key)) {
                // Longitude, latitude and location joined by commas, e.g. 12.5,41.9,Rome.
                return AppPrefs.getLongitude() + "," + AppPrefs.getLatitude() + "," + AppPrefs.getLocation();
            }
            if (allInfoKey.equals(key)) {
                // Six fields joined by ##: the value of getSession, the user id, the constant 3,
                // the app version name, the app session id and the channel.
                StringBuilder builder = new StringBuilder();
                builder.append(this.getSession())
                        .append("##")
                        .append(this.getUserId())
                        .append("##")
                        .append("3")
                        .append("##")
                        .append(DeviceInfo.getAppVersionName()).append("##")
                        .append(TIKChatApp.getInstance().getSessionId()).append("##")
                        .append(AppUtils.getChannel());
                return builder.toString();
            }
            if (cverKey.equals(key)) {
                return DeviceInfo.getAppVersionName();
            }
            if (utypeKey.equals(key)) {
                // The same constant 3 that appears as the third all-info field.
                return "3";
            }
            return null;
        }

        @JavascriptInterface
        public void sendEventToClient(String eventName, String data) {
            // The page calls in on the bridge's own thread; the commands below drive the WebView
            // and open pages, which only the UI thread may do.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Posts this same call to the UI thread and returns, so the dispatch below runs
                // only there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendEventToClient(eventName, data);
                    }
                });
                return;
            }
            // Only EVT_S2C_JUMP is handled. data is PopupConfig JSON, and jumpui.page_id, compared
            // ignoring case, picks the action.
            if (eventJumpName.equals(eventName)) {
                try {
                    Gson gson = new Gson();
                    PopupConfig popupConfig = gson.fromJson(data, PopupConfig.class);
                    // Null data, or a missing jumpui or page_id, ends the call with no action.
                    if (popupConfig == null || popupConfig.jumpui == null || popupConfig.jumpui.page_id == null) {
                        return;
                    }
                    if (popupConfig.jumpui.page_id.equalsIgnoreCase("share")) {
                        // Share progress itself comes back through onShareResultEvent; the type is
                        // set here for any later command 127 event.
                        pendingShareType = 1;
                        PageRouter.shareContent(popupConfig.jumpui, context);
                    } else if (popupConfig.jumpui.page_id.equalsIgnoreCase("withDraw")) {
                        // withDraw keeps the diamonds argument, sets type 2 and starts a video
                        // game list request.
                        pendingShareType = 2;
                        if (popupConfig.jumpui.arguments != null) {
                            diamondsAmount = popupConfig.jumpui.arguments.get("diamonds");
                        }
                        LogicVideoGameMgr.getInstance().requestVgList();
                    } else if (popupConfig.jumpui.page_id.equalsIgnoreCase("webBack")) {
                        // webBack pops page history, or closes the activity when there is none
                        // left.
                        if (myWebView != null && myWebView.canGoBack()) {
                            myWebView.goBack();
                        } else {
                            finish();
                        }
                    } else if (popupConfig.jumpui.page_id.equalsIgnoreCase("webReload")) {
                        if (myWebView != null) {
                            myWebView.reload();
                        }
                    } else if (popupConfig.jumpui.page_id.equalsIgnoreCase("webForward")) {
                        if (myWebView.canGoForward()) {
                            myWebView.goForward();
                        }
                    } else if (popupConfig.jumpui.page_id.equalsIgnoreCase("clearCookies")) {
                        clearCookies();
                    } else if (popupConfig.jumpui.page_id.equalsIgnoreCase("browser")) {
                        // browser hands the url argument to another app with ACTION_VIEW; without
                        // a url argument nothing happens.
                        if (popupConfig.jumpui.arguments != null && popupConfig.jumpui.arguments.containsKey("url")) {
                            String tempUrl = popupConfig.jumpui.arguments.get("url");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(tempUrl);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    } else {
                        // Any other page id goes to PageRouter.navigate.
                        PageRouter.navigate(popupConfig.jumpui);
                    }
                } catch (Exception ex) {
                }
            }
        }

        @JavascriptInterface
        public String getSession() {
            return TIKChatApp.getInstance().getSavedDeviceId();
        }

        @JavascriptInterface
        public String getUserId() {
            return TIKChatApp.getInstance().getCurrentUserId() + "";
        }

        @JavascriptInterface
        public void showToast(String data) {
            ToastUtils.showShort(data);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.myWebView.canGoBack()) {
            this.myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResultEvent(ShareProvider.PlatformResultEvent event) {
        if (event != null) {
            sendServiceResult(1, event.getState() + "", event.getPlatformId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGameMgrEvent(LogicVideoGameMgr.VideoGameMgrEvent event) {
        ULog.logSimple("onVideoGameMgrEvent");
        if (event != null && event.getCommandId() >= 0) {
            if (event.getCommandId() == 127) {
                if (event.getResult() == 0) {
                    sendServiceResult(pendingShareType, "1", null);
                } else {
                    sendServiceResult(pendingShareType, "0", null);
                }
            }
        }
    }

    /**
     * Appends name=value, choosing the separator from what the url already holds. The url comes
     * back unchanged if url, name or value is empty; name and value are added as given.
     */
    public String appendQueryParam(String url, String name, String value) {
        if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(name) && !StringUtils.isEmpty(value)) {
            String paramSeperator;
            if (url.contains("/")) {
                if (url.contains("?") && !url.contains("=")) {
                    paramSeperator = "";
                } else if (url.contains("?") && url.contains("=")) {
                    paramSeperator = "&";
                } else {
                    paramSeperator = "?";
                }
            // a url without '/' is treated as percent-encoded
            } else if (url.contains("%3F") && !url.contains("%3D")) {
                paramSeperator = "";
            } else if (url.contains("%3F") && url.contains("%3D")) {
                paramSeperator = "%26";
            } else {
                paramSeperator = "%3F";
            }

            url = url + paramSeperator + name + "=" + value;
        }
        return url;
    }

    /**
     * Runs the page function sendServiceResultToWeb with the service name, the result and the bag,
     * each in single quotes; a null bag arrives as the text null. Types other than 1 and 2 do
     * nothing. loadUrl needs the UI thread, which the MAIN subscribers supply.
     */
    public void sendServiceResult(int serviceType, String serviceResult, String serviceBag) {
        switch (serviceType) {
            case 1:
                myWebView.loadUrl("javascript:sendServiceResultToWeb('share', '" + serviceResult + "', '" + serviceBag + "')");
                break;
            case 2:
                myWebView.loadUrl("javascript:sendServiceResultToWeb('withDraw', '" + serviceResult + "', '" + serviceBag + "')");
                break;
        }
    }
    /**
     * Creates and starts the cookie sync manager, then removes session cookies only. Any exception
     * is dropped, so the page keeps running.
     */
    private void clearCookies() {
        try {
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().startSync();
            CookieManager.getInstance().removeSessionCookie();
        } catch (Exception exception) {
        }
    }

}
