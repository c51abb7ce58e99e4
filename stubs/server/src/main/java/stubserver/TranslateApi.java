/*
 * Stand-in for the translation service the app's chat uses (ServerUrls.translateUrl, its host set
 * by tik.translate.host), which can't be had here: POST /translate with {q, source, target,
 * format} in JSON, answered with {translatedText}. It translates nothing: the text comes back
 * marked with the target language ("[es] Hello"), which is enough for the app's path to run.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class TranslateApi {
    static final String PATH = "/translate";

    private TranslateApi() {
    }

    /** The text marked with its target language; 400 with the reason when either is missing. */
    static MockResponse answer(RecordedRequest request) {
        JsonObject answer = new JsonObject();
        int code = 200;
        String q = null;
        String target = null;
        try {
            JsonObject body = JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
            q = string(body.get("q"));
            target = string(body.get("target"));
        } catch (RuntimeException e) {
            // not a JSON object: answered as a request without its fields
        }
        if (q == null || target == null || target.isEmpty()) {
            code = 400;
            answer.addProperty("error", "q and target are required");
        } else {
            answer.addProperty("translatedText", "[" + target + "] " + q);
        }
        StubServer.log("POST translate -> " + answer);
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json;charset=UTF-8").setBody(answer.toString());
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
