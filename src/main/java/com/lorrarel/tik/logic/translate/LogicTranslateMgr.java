/*
 * Singleton that posts text to a translation endpoint and reports each result on the main thread
 * through TranslateHandler, which turns it into an EventBus event. Each translate or doTranslate
 * call enqueues one okhttp request, and its callback is given the handler and the original text so
 * the reply can carry that text back. The socket test uses the same path with a fixed marker text;
 * for that text, TranslateHandler only sets socketTestPassed and posts no event.
 */
package com.lorrarel.tik.logic.translate;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.util.StringUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.concurrent.TimeUnit;

public class LogicTranslateMgr {
    private Handler handler;
    /**
     * Created eagerly when the class loads, so the handler is bound to the main looper at that
     * point.
     */
    private static LogicTranslateMgr instance = new LogicTranslateMgr();
    private final OkHttpClient httpClient;
    /**
     * Package-private so that TranslateHandler can set it. It becomes true after a success reply
     * to the marker text, and false after a failure reply to the marker or a call to
     * stopSocketTest.
     */
    boolean socketTestPassed;
    private String targetLanguage;

    private LogicTranslateMgr() {
        handler = new TranslateHandler(this, Looper.getMainLooper());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Failed connections are not retried, and the connect and read phases each wait at most 20
        // seconds, so a stalled request ends within those limits.
        builder.retryOnConnectionFailure(false);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        httpClient = builder.build();
        targetLanguage = "";
    }

    public boolean isSocketTestPassed() {
        return socketTestPassed;
    }

    public void stopSocketTest() {
        socketTestPassed = false;
        // Drops pending replies of all three kinds TranslateHandler handles, so a test reply that
        // was already queued cannot set the flag back to true after the stop.
        handler.removeMessages(-1);
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    public void startSocketTest() {
        // Sends the marker text socket_time_test from auto-detect to English. TranslateHandler
        // recognises that exact text.
        doTranslate(TranslateLanguages.getAutoLanguageCode(), TranslateLanguages.getLanguageCode("en"), "socket_time_test");
    }

    public void setTargetLanguage(String targetLanguage) {
        // Null and empty values are ignored, so the previous language is kept.
        if (!StringUtils.isNull(targetLanguage) && !targetLanguage.equals("")) {
            this.targetLanguage = targetLanguage;
        }
    }

    public static LogicTranslateMgr getInstance() {
        return instance;
    }

    public void translate(String targetLanguageCode, String text) {
        doTranslate(TranslateLanguages.getAutoLanguageCode(), targetLanguageCode, text);
    }

    /**
     * Asks the translation service (ServerUrls.translateUrl) on okhttp's own threads; the answer
     * reaches handler as TranslateHandler reads it. With no target language, "en" is the target.
     */
    public void doTranslate(String originLanguageCode, String targetLanguageCode, String text) {
        if (StringUtils.isEmpty(targetLanguageCode)) {
            targetLanguageCode = TranslateLanguages.getLanguageCode("en");
        }
        JsonObject body = new JsonObject();
        // The JSON body has q, source, target and format fields, for example
        // {"q":"hola","source":"auto","target":"en","format":"text"}.
        body.addProperty("q", text);
        body.addProperty("source", originLanguageCode);
        body.addProperty("target", targetLanguageCode);
        body.addProperty("format", "text");
        Request request = new Request.Builder().url(ServerUrls.translateUrl)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        // enqueue returns at once. The original text travels with the callback so that the reply
        // message can carry it back.
        httpClient.newCall(request).enqueue(new TranslateCallback(handler, text));
    }

    /**
     * Posted by TranslateHandler. translatedText is set only for success messages (what 1) and is
     * null otherwise.
     */
    public static class TranslateEvent extends EventBase {
        public String originalText;
        public String translatedText;
    }
}
