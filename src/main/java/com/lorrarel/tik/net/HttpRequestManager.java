/*
 * Singleton that sends the app's HTTP requests and WebSocket chat messages and routes each reply
 * back to the handler that should receive it. HTTP calls are recorded in obss under an increasing
 * key and then run as HttpRequestTask jobs on a shared three-thread executor. WebSocket messages
 * are recorded in obssWs and sendList, and their key becomes the seq sent with them. Replies come
 * back through reciveWSMessage, which looks up the pending entry by seq and finds a per-channel
 * AsyncMessageHandler registered through setWsCoreHanlder. release clears all pending state and
 * marks the socket as actively closed.
 */
package com.lorrarel.tik.net;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.logic.api.ChatMessage;
import com.lorrarel.tik.logic.api.ResultWrapper;
import com.lorrarel.tik.logic.api.WsRequest;
import com.lorrarel.tik.logic.api.UploadFileRequest;
import com.lorrarel.tik.logic.api.UploadRequest;
import com.lorrarel.tik.logic.api.WsResponse;
import com.lorrarel.tik.logic.message.ChatSocketManager;
import com.lorrarel.tik.logic.message.Packet;
import com.lorrarel.tik.logic.translate.TranslateLanguages;
import com.lorrarel.tik.logic.upload.FormBoundary;
import com.lorrarel.tik.logic.upload.UploadParams;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.DeviceInfo;
import com.lorrarel.tik.util.NetworkUtils;
import com.lorrarel.tik.util.StringUtils;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HttpRequestManager {
    /**
     * Pending HTTP requests keyed by the value addToObss returned, so the request's observer and
     * original request can be recovered later.
     */
    SparseArray<PendingRequest> obss;
    /**
     * Pending WebSocket requests keyed by their seq. There is no observer here; replies go to the
     * handler registered for the request's channel.
     */
    private SparseArray<PendingWsRequest> obssWs;

    private static HttpRequestManager ourInstance = new HttpRequestManager();
    private final int HTTP_TIME_OUT = 30000;
    /**
     * Next key for obss. It starts at 1 and release resets it to 1.
     */
    private int key = 1;
    /**
     * Next seq for WebSocket requests. release does not reset it, so seq numbers keep rising
     * across releases.
     */
    private int keyWs = 1;

    /**
     * Guards msgChannelObsevers, which is read by reply threads and written by setWsCoreHanlder.
     */
    private Object lock = new Object();

    /**
     * Maps a channel id string to the handler that receives WebSocket replies for that channel. It
     * is created lazily on the first registration.
     */
    private HashMap<String, AsyncMessageHandler> msgChannelObsevers = null;
    /**
     * WebSocket requests in the order they were registered. reciveWSMessageError drains this list
     * to fail every request still pending.
     */
    List<WsRequest> sendList = new ArrayList<>();
    /**
     * One pool shared by HTTP tasks, the WebSocket connect task, the send loop and the close task,
     * so at most three of them run at once.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(3);
    Handler mainHandler = new ResponseHandler(this, Looper.getMainLooper());
    private static final int MSG_MAIN_KICKEDOUT = -1010;

    /**
     * ws connection
     */
    static boolean isActiveWsClose = false;                // WS是否主动关闭的。
    WebSocket ws = null;
    boolean wsMessageLooper = false;
    /**
     * True while a WsConnectTask has been started. This stops sendReqestToWSAsyn from starting a
     * second connect attempt.
     */
    boolean wsOpening = false;
    OkHttpClient client;

    public static HttpRequestManager getInstance() {
        return ourInstance;
    }

    /**
     * Synchronized so that concurrent HTTP callers each get a distinct key. The value returned is
     * the key before it is incremented: the first call returns 1 and the next returns 2. An entry
     * already stored under the same key is deleted first, so the new request replaces it. Any
     * exception is swallowed and the key is still returned.
     */
    private synchronized int addToObss(int commandId, AsyncMessageHandler obs, BaseRequest oldReq) {
        if (obss == null)
            obss = new SparseArray<>();
        try {
            PendingRequest req = new PendingRequest();
            req.cmdId = commandId;
            req.obs = obs;
            req.oldReq = oldReq;
            if (obss.indexOfKey(key) != -1)
                obss.delete(key);
            obss.append(key, req);
        } catch (Exception e) {

        }
        return key++;
    }

    /**
     * Mirrors addToObss for WebSocket requests, and also appends the request to sendList so that
     * an error can fail it later. The returned key is written into the request as its seq by
     * sendReqestToWSAsyn.
     */
    private int addToObssWs(int commandId, ChatMessage oldReq) {
        if (obssWs == null) {
            obssWs = new SparseArray<>();
        }
        try {
            PendingWsRequest req = new PendingWsRequest();
            req.cmdId = commandId;

            req.oldReq = oldReq;

            sendList.add(oldReq);
            if (obssWs.indexOfKey(keyWs) != -1)
                obssWs.delete(keyWs);
            obssWs.append(keyWs, req);

        } catch (Exception e) {

        }
        return keyWs++;
    }

    /**
     * Builds the single client that every request and download uses: 30-second connect, write and
     * read timeouts, and HTTP/1.1 only, so the connection is never upgraded to HTTP/2.
     */
    private HttpRequestManager() {
        List<Protocol> protocols = new ArrayList<Protocol>();
        protocols.add(Protocol.HTTP_1_1);

        OkHttpClient.Builder ClientBuilder = new OkHttpClient.Builder();
        ClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        ClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        ClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        ClientBuilder.protocols(protocols);
        setHttps(ClientBuilder);
        client = ClientBuilder.build();
    }

    /**
     * 处理证书验证
     *
     * @param builder
     */
    private void setHttps(OkHttpClient.Builder builder) {
        // If SslConfig throws, the exception is only printed and the builder keeps OkHttp's
        // default SSL settings.
        try {
            SslConfig.SslSocketHolder sslSocket = SslConfig.getSslSocketFactory();
            builder.sslSocketFactory(sslSocket.sSLSocketFactory, sslSocket.trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加url中带参数
     */
    public static String addUrlValue(String url, String key, String value) {
        String param = "";
        if (!StringUtils.isBlank(url) && !StringUtils.isBlank(key) && !StringUtils.isBlank(value)) {
            if (url.contains("/")) {
                if (!url.contains("?") || url.contains("=")) {
                    if (url.contains("?") && url.contains("=")) {
                        param = "&";
                    } else {
                        param = "?";
                    }
                }
            } else if (!url.contains("%3F") || url.contains("%3D")) {
                // the url is already percent-encoded, so the separators are too
                if (url.contains("%3F") && url.contains("%3D")) {
                    param = "%26";
                } else {
                    param = "%3F";
                }
            }
            url = url + param + key + "=" + value;
        }
        return url;
    }

    /**
     * Puts the device and session fields into the query string instead of headers. It is used only
     * for the WebSocket URL that buildRequest builds when given a null request. Blank values, such
     * as an empty latitude, are left out because addUrlValue skips them.
     */
    private String setHeaderForUrl(String url) {
        url = this.addUrlValue(url, "client_version", DeviceInfo.getAppVersionName());
        url = this.addUrlValue(url, "user_type", "3");

        if (AppUtils.getChannel() != null) {
            url = this.addUrlValue(url, "ua", AppUtils.getChannel());
        }
        url = this.addUrlValue(url, "access_token", TIKChatApp.getAccount().getAccessToken());
        url = this.addUrlValue(url, "device_id", TIKChatApp.getAccount().getDeviceId());
        url = this.addUrlValue(url, "manufacturer", Build.BRAND);
        url = this.addUrlValue(url, "model", Build.MODEL);
        url = this.addUrlValue(url, "os", "android");
        url = this.addUrlValue(url, "os_version", DeviceInfo.getSdkVersion() + "");
        url = this.addUrlValue(url, "screen_height", AppUtils.getScreenHeight() + "");
        url = this.addUrlValue(url, "screen_width", AppUtils.getScreenWidth() + "");
        url = this.addUrlValue(url, "wifi", DeviceInfo.isWifiConnected() ? "1" : "0");
        url = this.addUrlValue(url, "carrier", DeviceInfo.getSimOperator2());
        url = this.addUrlValue(url, "network_type", DeviceInfo.getNetworkGeneration());
        url = this.addUrlValue(url, "User-Agent", "tikchat/20_1.0.3");

        TIKChatApp.getAppContext().getResources().getConfiguration();
        if (!StringUtils.isBlank(AppPrefs.getCountryCode())) {
            url = this.addUrlValue(url, "code", AppPrefs.getCountryCode());
        }

        String lc = AppPrefs.getLanguageCode();
        url = this.addUrlValue(url, "language", lc);
        url = this.addUrlValue(url, "isEmulator", AppUtils.isEmulator() ? "1" : "0");
        url = this.addUrlValue(url, "latitude", AppPrefs.getLatitude());
        url = this.addUrlValue(url, "longitude", AppPrefs.getLongitude());
        return url;
    }


    /**
     * 封装请求参数
     *
     * @param rb
     */
    private void setHeader(Request.Builder rb, boolean isAppend) {
        rb.addHeader("client_version", DeviceInfo.getAppVersionName());
        rb.addHeader("user_type", "3");

        // The uid is turned into text, so a missing account value would appear as the text of that
        // value rather than being left out.
        rb.addHeader("uid", TIKChatApp.getAccount().getUid() + "");
        if (AppUtils.getChannel() != null) {
            rb.addHeader("ua", AppUtils.getChannel());
        }
        // okhttp refuses a null header value: a device not yet signed in or not yet given an id
        // sends them empty
        String accessToken = TIKChatApp.getAccount().getAccessToken();
        String deviceId = TIKChatApp.getAccount().getDeviceId();
        rb.addHeader("access_token", accessToken != null ? accessToken : "");
        rb.addHeader("device_id", deviceId != null ? deviceId : "");
        rb.addHeader("manufacturer", Build.BRAND);
        rb.addHeader("model", Build.MODEL);
        rb.addHeader("os", "android");
        rb.addHeader("os_version", DeviceInfo.getSdkVersion() + "");
        rb.addHeader("screen_height", AppUtils.getScreenHeight() + "");
        rb.addHeader("screen_width", AppUtils.getScreenWidth() + "");
        rb.addHeader("wifi", DeviceInfo.isWifiConnected() ? "1" : "0");
        rb.addHeader("carrier", DeviceInfo.getSimOperator2());
        rb.addHeader("network_type", DeviceInfo.getNetworkGeneration());
        rb.addHeader("User-Agent", "TikChat/20_1.0.3");

        // The region comes from DeviceInfo, while code below comes from the saved preference and
        // is sent only when it is not blank.
        rb.addHeader("region", DeviceInfo.getCountryCode());
        if(!StringUtils.isEmpty(AppPrefs.getGcfCountry())){
            rb.addHeader("gcf_country",AppPrefs.getGcfCountry());
        }
        System.out.println("gcf_country="+AppPrefs.getGcfCountry());

        TIKChatApp.getAppContext().getResources().getConfiguration();
        if (!StringUtils.isBlank(AppPrefs.getCountryCode())) {
            rb.addHeader("code", AppPrefs.getCountryCode());
        }

        String lc = AppPrefs.getLanguageCode();
        rb.addHeader("language", lc);
        rb.addHeader("os_Language", TranslateLanguages.getCurrentLanguageCode());

        rb.addHeader("isEmulator", AppUtils.isEmulator() ? "1" : "0");
        // When isAppend is true, latitude and longitude are passed to addHeader unchecked. Unlike
        // the null guard above, a null value here would make OkHttp reject the header.
        if(isAppend){
            rb.addHeader("latitude",AppPrefs.getLatitude());
            rb.addHeader("longitude",AppPrefs.getLongitude());
        }
    }

    /**
     * 用于http上传文件
     */
    final Request buildFormRequest(UploadFileRequest request) {
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);

        if (request.getParams().size() > 0) {
            Iterator iter = request.getParams().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                File val = (File) entry.getValue();
                bodyBuilder.addFormDataPart(key, val.getName(), RequestBody.create(MediaType.parse(request.getContentType()), val));
            }
        }
        MultipartBody body = bodyBuilder.build();
        Request.Builder rb = new Request.Builder();
        rb.url(request.getUrl());
        rb.post(body);
        rb.tag(request);
        return rb.build();
    }

    /**
     * 用于http上传文件
     */
    final Request buildCashFileFormRequest(UploadRequest request) {
        UploadParams up = new Gson().fromJson(request.getHttpEntity(), UploadParams.class);

        FormBoundary boundary = new FormBoundary();
        boundary.add("policy", up.getPolicy());
        boundary.add("signature", up.getSignature());
        File file = new File(up.getFilePath());
        boundary.add("file", file);

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);

        File val = new File(up.getFilePath());
        bodyBuilder.addFormDataPart("file", val.getName(), RequestBody.create(MediaType.parse("multipart/form-data; boundary=" + boundary.getBoundary()), val));

        bodyBuilder.addFormDataPart("signature", up.getSignature());
        bodyBuilder.addFormDataPart("policy", up.getPolicy());

        MultipartBody body = bodyBuilder.build();
        Request.Builder rb = new Request.Builder();
        rb.url(request.getUrl());
        rb.post(body);
        rb.tag(request);
        return rb.build();
    }

    /**
     * 构造okhttp的请求
     */
    final Request buildRequest(BaseRequest req) {
        Request.Builder rb = new Request.Builder();

        if(req !=null){
            String contentType;
            if (req.getContentType()==null){
                contentType = "application/json;charset=UTF-8";
            }else {
                contentType = req.getContentType();
            }
            String url = req.getUrl();
            if (req.getUrlParams()!=null){
                // Each URL parameter goes through addUrlValue, so pairs with a blank key or value
                // are dropped.
                for (Map.Entry<String, String> item : req.getUrlParams().entrySet()) {
                    url = addUrlValue(url, item.getKey(), item.getValue());
                }
            }
            rb.url(url);
            // headers() replaces everything already on the builder, so it has to come before
            // setHeader and the cookies. Called later, it would wipe them.
            if (req.getHeaders().size()>0) {
                rb.headers(Headers.of(req.getHeaders()));
            }
            setHeader(rb, false);
            SessionCookies.AddCookies(rb);
            String httpEntity = req.getHttpEntity();
            // Method codes: 0 GET, 1 POST, 2 PUT, 3 PATCH, 4 DELETE. Code 7 and any unknown code
            // keep the builder's default, which is GET without a body.
            if (req.getMethod() == 0) {
                rb.get();
            }
            if (req.getMethod() == 1) {
                rb.post(RequestBody.create(MediaType.parse(contentType), httpEntity));
            } else if (req.getMethod() == 7) {
                // method 7 sends no body
            } else if (req.getMethod() == 3) {
                rb.patch(RequestBody.create(MediaType.parse(contentType), httpEntity));
            } else if (req.getMethod() == 2) {
                rb.put(RequestBody.create(MediaType.parse(contentType), httpEntity));
            } else if (req.getMethod() == 4) {
                rb.delete(RequestBody.create(MediaType.parse(contentType), httpEntity));
            }
        }else{
            rb.url(setHeaderForUrl(String.format(ServerUrls.wsUidUrlFormat, TIKChatApp.getAccount().getUid() + "")));
        }

        rb.tag(req);
        return rb.build();
    }

    /**
     * Null requests are ignored. When offline, checkNetWork has already told obs, so nothing is
     * registered or sent.
     */
    public void request(BaseRequest req, AsyncMessageHandler obs) {
        if (req == null) return;
        if (!checkNetWork(req, obs))
            return;
        this.sendReqestToAsyn(req, this.addToObss(req.getCommandId(), obs, req));
    }

    /**
     * Registers and queues the message only when the socket has not been actively closed. After
     * release sets that flag, messages are dropped without any reply until setActiveWsClose(false)
     * is called.
     */
    public void requestWSMessage(ChatMessage req) {
        if (req == null) {
            ULog.logSimple("requestWSMessage req==null");
            return;
        }
        if (!checkNetWork(req, null)) {
            ULog.logSimple("requestWSMessage checkNetWork false");
            return;
        }

        ULog.logSimple("requestWSMessage prepare to send msg");
        if (!isActiveWsClose()) {
            ULog.logSimple("req sending channelid=" + req.getChannelId());
            this.sendReqestToWSAsyn(req, this.addToObssWs(req.getCommandId(), req));
        }
    }

    /**
     * Sends no network check first, unlike request. Upload requests go straight to the executor.
     */
    public void formRequest(UploadFileRequest req, AsyncMessageHandler obs) {
        if (req == null) return;
        this.sendReqestToAsyn(req, this.addToObss(req.getCommandId(), obs, req));
    }

    public void buildCashFileFormRequest(UploadRequest req, AsyncMessageHandler obs) {
        if (req == null) return;
        this.sendReqestToAsyn(req, this.addToObss(req.getCommandId(), obs, req));
    }

    /**
     * When offline, sends a result of 1 with a null response to obs, or to the channel handler
     * when obs is null, and asks for a WebSocket reconnect. A caller that passes a null obs must
     * pass a ChatMessage, because the request is cast to one. It returns whether the network is
     * available, and the callers stop when it is false.
     */
    private boolean checkNetWork(final BaseRequest req, AsyncMessageHandler obs) {
        Message msg;
        boolean isNetwork = NetworkUtils.isNetworkAvailable();
        if (!isNetwork) {
            msg = new Message();
            msg.what = req.getCommandId();
            Bundle bundle = new Bundle();
            bundle.putSerializable("req", req);
            bundle.putSerializable("resp", null);
            bundle.putInt("result", 1);
            msg.setData(bundle);
            if (obs == null) {
                // websocket requests are answered through the channel's handler
                AsyncMessageHandler wsCoreHandler = getWsCoreHanlders((ChatMessage) req, null);
                if (wsCoreHandler != null)
                    wsCoreHandler.sendToAsynThread(msg);
            } else {
                obs.sendToAsynThread(msg);
            }
            ULog.logSimple("checkNetWork not connect. start retry ws connection.");
            retryWebSocket();
        }
        return isNetwork;
    }

    /**
     * True if any "encryption" response header equals "1", ignoring case. It is false if there are
     * no such headers.
     */
    final boolean isDecoderKey(Response resp) {
        List<String> s = resp.headers("encryption");
        if (s == null)
            return false;
        for (int i = 0; i < s.size(); i++) {
            String val = s.get(i);
            if (val != null && val.equalsIgnoreCase("1")) {
                return true;
            }
        }
        return false;
    }

    private void sendReqestToAsyn(BaseRequest req, int reqKey) {
        executor.execute(new HttpRequestTask(this, req, reqKey));
    }

    /**
     * Writes the registry key into the message as its seq, so the reply can be matched in obssWs.
     * It only starts a WsConnectTask, and only when there is no socket or the app is not running,
     * and no connect is already under way.
     */
    private void sendReqestToWSAsyn(WsRequest req, int reqKey) {
        req.setSeq(reqKey + "");
        ULog.logSimple("sendReqestToWSAsyn  TIKChatApp.isRunning()=" + TIKChatApp.isRunning()
                + "  wsOpening=" + wsOpening + " ws=" + (ws == null ? "null" : ws.toString()));
        if ((ws == null || !TIKChatApp.isRunning()) && !wsOpening) {
            wsOpening = true;
            executor.execute(new WsConnectTask(this));
        }
    }

    public static synchronized void setActiveWsClose(boolean activeWsClose) {
        ULog.logSimple("setActiveWsClose isActiveWsClose=" + activeWsClose);
        HttpRequestManager.isActiveWsClose = activeWsClose;
    }

    public static boolean isActiveWsClose() {
        return isActiveWsClose;
    }

    /**
     * Does nothing when the socket was closed on purpose, so release is not undone by a later
     * offline check.
     */
    final void retryWebSocket() {
        if (HttpRequestManager.isActiveWsClose()) {
            ULog.logSimple("wsclose commandid activity");
        } else {
            ChatSocketManager.reconnectWebsocket();
            ULog.logSimple("wsclose commandid sending");
        }
    }

    /**
     * Holds the socket weakly so the queued task does not keep it alive. It closes with 1001, the
     * standard WebSocket code for going away.
     */
    private static class WsCloseTask implements Runnable {
        private WeakReference<WebSocket> weakWs;

        public WsCloseTask(WebSocket ws) {
            weakWs = new WeakReference<>(ws);
        }

        @Override
        public void run() {
            try {
                ULog.logSimple("ws close GOING AWAY");
                WebSocket ws = weakWs.get();
                if (ws != null)
                    ws.close(1001, "GOING AWAY");
            } catch (Exception e) {
                ULog.logException("ws close error:", e);
            }
            weakWs = null;
        }
    }

    /**
     * Synchronized together with the wsMessageLooper flag so that only one WsSendLoop runs at a
     * time. release clears the flag.
     */
    final synchronized void sendWSMessage() {
        if (!wsMessageLooper) {
            wsMessageLooper = true;
            executor.execute(new WsSendLoop(this));
        }
    }

    /**
     * Matches a reply to its pending request by seq, removes that entry, and posts the reply to
     * the channel handler with what set to the request's command id. A seq with no pending entry
     * is dropped. The request stays in sendList, so reciveWSMessageError later finds no entry for
     * it and only removes it from the list.
     */
    final void reciveWSMessage(final int responheader, final int seq, final String resp) {
        ULog.logSimple("reciveWSMessage----" + (resp == null ? "null" : resp));
        Message msg = new Message();
        Bundle bundle = new Bundle();
        WsResponse response = new WsResponse();
        response.setContent(resp);
        bundle.putSerializable("resp", response);
        bundle.putInt("result", responheader);
        msg.setData(bundle);
        if (obssWs != null) {
            try {
                PendingWsRequest item = obssWs.get(seq);
                if (item != null) {
                    msg.what = item.cmdId;
                    bundle.putSerializable("req", item.oldReq);
                    obssWs.remove(seq);
                    AsyncMessageHandler handler = this.getWsCoreHanlders(item.oldReq, response);
                    if (handler != null)
                        handler.sendToAsynThread(msg);
                }
            } catch (Exception e) {

            }
        }
    }

    public void reciveWSMessage(final String resp) {
        ULog.logSimple("eventbus-ws respon content=" + resp);
        // the "seq" field links a reply to the request that was sent
        String seq = NetTextUtils.parserPattern("(\"seq\"\\s*\\W*)(\\w*)(\\W*)", resp);
        if(!StringUtils.isEmpty(seq)){
            reciveWSMessage(0, Integer.parseInt(seq), resp);
        } else{
            Message msg = new Message();
            WsResponse response = new WsResponse();
            response.setContent(resp);
            msg.what = 36;
            Bundle bundle = new Bundle();
            bundle.putSerializable("resp", response);
            ResultWrapper temp  = new Gson().fromJson(resp,ResultWrapper.class);
            int ret = (temp.result==null)?0:temp.result.ret;

            ChatMessage chatMessage = new ChatMessage();
            // The server's ret becomes the result, or 1 when the payload has no result object.
            int result = (temp.result!=null)?temp.result.ret:1;
            bundle.putInt("result", result);
            bundle.putSerializable("req", chatMessage);
            msg.setData(bundle);

            AsyncMessageHandler handler = this.getWsCoreHanlders(chatMessage, response);
            if (handler != null)
                handler.sendToAsynThread(msg);
        }
    }

    /**
     * Fails every WebSocket request still waiting for a reply, using the given result code and an
     * empty response. Each step removes index i and then steps i back, so the loop always reads
     * the head until sendList is empty.
     */
    final void reciveWSMessageError(final int result) {
        ULog.logSimple("reciveWSMessageError----");
        WsResponse response = new WsResponse();
        response.setContent(null);
        if(obssWs !=null&& sendList!=null) {
            try {
                for (int i = 0; i < sendList.size(); i++) {
                    PendingWsRequest item = obssWs.get(Integer.parseInt(sendList.get(i).getSeq()));
                    if (item != null) {
                        // each pending request gets its own message and bundle
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("resp", response);
                        bundle.putInt("result", result);
                        msg.setData(bundle);
                        msg.what = item.cmdId;
                        bundle.putSerializable("req", item.oldReq);
                        obssWs.remove(Integer.parseInt(sendList.get(i).getSeq()));
                        AsyncMessageHandler handler = this.getWsCoreHanlders(item.oldReq, response);
                        if (handler != null)
                            handler.sendToAsynThread(msg);
                    }
                    sendList.remove(i);
                    i--;
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * The channel id comes from the request when it has one. Otherwise the response content is
     * parsed as a Packet and its channel is used as text, so channel 3 looks up key "3". It
     * returns null when the content does not parse, no channel matches, or no handler was ever
     * registered.
     */
    public AsyncMessageHandler getWsCoreHanlders(ChatMessage wsrequest, WsResponse response) {
        AsyncMessageHandler ret = null;
        String channelid = null;
        if (wsrequest != null)
            channelid = wsrequest.getChannelId();
        if (channelid == null && response != null) {
            String content = response.getContent();
            Packet message = null;
            try {
                message = new Gson().fromJson(content, Packet.class);
            } catch (Exception e) {

            }
            if (message == null) {
                return ret;
            }

            if (message != null)
                channelid = "" + (int) message.channel;
        }
        synchronized (lock) {
            if (msgChannelObsevers != null)
                ret = msgChannelObsevers.get(channelid);
        }
        return ret;
    }

    /**
     * Ignores an empty channel or a null handler. Registering again for the same channel replaces
     * the earlier handler.
     */
    public void setWsCoreHanlder(String channelid, AsyncMessageHandler obs) {
        if (channelid == null || channelid.length() == 0 || obs == null)
            return;
        synchronized (lock) {
            if (msgChannelObsevers == null)
                msgChannelObsevers = new HashMap<>();
            msgChannelObsevers.remove(channelid);

            msgChannelObsevers.put(channelid, obs);
        }
    }

    /**
     * Writes the body into an in-memory buffer and reads it as UTF-8. An IOException is printed
     * and whatever was already written is returned. An empty body gives "".
     */
    public static String requestBodyToString(final RequestBody request) {
        final okio.Buffer buffer = new okio.Buffer();
        try {
            request.writeTo(buffer);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        String ret = buffer.readUtf8();
        return StringUtils.isNullOrEmpty(ret) ? "" : ret;
    }

    /**
     * Fetches the url as a plain GET without the app headers or cookies. The call is queued
     * asynchronously through the Firebase Performance wrapper, so the callback runs later on an
     * OkHttp thread. It returns false only when the url is empty or there is no callback.
     */
    public boolean download(String url, okhttp3.Callback HttpCallback) {
        if (StringUtils.isEmpty(url) || HttpCallback == null) return false;
        Request.Builder rb = new Request.Builder();
        rb.url(url);
        Request request = rb.build();
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), HttpCallback);
        return true;
    }

    /**
     * Drops every pending HTTP and WebSocket request without notifying anyone and resets the HTTP
     * key. It marks the socket as actively closed, which blocks both reconnects and new chat
     * messages. The socket close is queued on the executor and the field cleared at once, so the
     * next send opens a new connection.
     */
    public void release() {
        if (this.obss != null) {
            this.obss.clear();
        }
        this.key = 1;
        this.obss = null;

        if (obssWs != null) {
            try {
                obssWs.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.obssWs = null;

        this.sendList.clear();
        this.wsMessageLooper = false;
        HttpRequestManager.setActiveWsClose(true);

        if (this.ws != null) {
            executor.execute(new WsCloseTask(ws));
            this.ws = null;
        }
    }

    /**
     * One WebSocket request waiting for its reply. It holds only the command id and the original
     * message, and the message's channel chooses the handler.
     */
    private class PendingWsRequest {
        public int cmdId;
        public ChatMessage oldReq;
    }

    /**
     * One HTTP request waiting for its result, holding its command id, its observer and the
     * original request under the key passed to HttpRequestTask.
     */
    class PendingRequest {
        public int cmdId;
        public AsyncMessageHandler obs;
        public BaseRequest oldReq;

        private PendingRequest() {}
    }
}
