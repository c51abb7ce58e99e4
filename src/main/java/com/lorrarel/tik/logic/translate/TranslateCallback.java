/*
 * Turns the reply to one translation HTTP call, delivered on an OkHttp callback thread, into a
 * message on the given handler, so the result reaches that handler's thread. Failures,
 * unsuccessful statuses and unreadable bodies become what -1; a reply without usable
 * "translatedText" becomes 0; otherwise 1.
 */
package com.lorrarel.tik.logic.translate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrarel.tik.util.StringUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the translation service's answer for one text to the manager's handler: 1 with the text
 * and its "translate_text", 0 when the answer holds no translation, -1 when the call failed.
 */
class TranslateCallback implements Callback {
    final Handler handler;
    /**
     * Echoed back under "text" so the receiver can match each result to the text it asked about.
     */
    final String text;

    TranslateCallback(Handler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        post(-1, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String translated = null;
        try {
            if (!response.isSuccessful()) {
                post(-1, null);
                return;
            }
            // Malformed JSON throws a RuntimeException, which the catch below reports as -1.
            JsonElement answer = JsonParser.parseString(response.body().string());
            if (answer.isJsonObject()) {
                JsonElement value = ((JsonObject) answer).get("translatedText");
                // A missing or JSON-null "translatedText" leaves translated null, and an empty
                // string counts the same, giving what 0.
                translated = value == null || value.isJsonNull() ? null : value.getAsString();
            }
        } catch (IOException | RuntimeException e) {
            post(-1, null);
            return;
        } finally {
            // Runs on every path, early returns included, so the response is always closed.
            response.close();
        }
        // Posted after the finally block, so the response is already closed when the result goes
        // out.
        post(StringUtils.isEmpty(translated) ? 0 : 1, translated);
    }

    private void post(int what, String translated) {
        Message message = handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putString("text", text);
        data.putString("translate_text", translated);
        message.setData(data);
        handler.sendMessage(message);
    }
}
