/*
 * Part of the stand-in backend (see StubServer): what the settings screens reach. The languages a
 * user's app sends with every request (headers "language" and "os_Language", noted by heard())
 * are told to other users who ask; the version check compares the app's version (header
 * "client_version") with the latest release the server holds, whose package is served from
 * /files/; the web pages (log/ServerUrls builds them as /h5/<name>.html) are served as plain
 * HTML in the language the page's query asks for; debug logs come as signed form uploads
 * (UploadRequest: parts "file", "signature", "policy"; the policy is the Base64 of a JSON object
 * naming "bucket", "save-key" and "expiration") posted to /<bucket>/.
 *
 * Routes (route -> request class -> response class):
 *   user/oslanguage/{uid}   api.OsLanguageRequest -> api.OsLanguageResponse {osLanguage}
 *   checkVersion            api.AppVersionRequest -> api.AppVersionResponse {data: AppVersionInfo
 *                           {version, isForce, packageUrl, changeLog (JSON text: language -> text)}},
 *                           no data when the app is up to date or nothing was published
 * Outside /app/ (outside()):
 *   GET /h5/{name}.html?language=..   text/html
 *   POST /{bucket}/                   multipart form upload -> {"code":200,"message":"ok","url":save-key,"time":..}
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class SettingsApi {
    /** The web pages' path on the server. */
    static final String PAGES_PATH = "/h5/";

    private SettingsApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        SettingsStore settings = store.settings;

        s.route("user/oslanguage/", c -> {
            if (c.caller == null) {
                return s.error(401, "not signed in");
            }
            Account a = store.byUid(VideoApi.tail(c.route, "user/oslanguage/"));
            if (a == null) {
                return s.error(404, "no such user");
            }
            String language = settings.osLanguage(a.uid);
            if (language == null) {
                return s.error(404, "language not known");
            }
            JsonObject o = s.ok(null);
            o.addProperty("osLanguage", language);
            return o;
        });

        s.route("checkVersion", c -> {
            String mine = c.request.getHeader("client_version");
            SettingsStore.Release r = settings.release();
            if (r == null || (mine != null && compareVersions(mine, r.version) >= 0)) {
                return s.ok(null);
            }
            JsonObject info = new JsonObject();
            info.addProperty("version", r.version);
            boolean force = mine != null && r.minVersion != null && compareVersions(mine, r.minVersion) < 0;
            info.addProperty("isForce", force ? "1" : "0");
            info.addProperty("packageUrl", selfUrl(c.request, ProfileApi.FILES_PATH + r.fileId).toString());
            info.addProperty("changeLog", new Gson().toJson(r.changeLog));
            return s.ok(info);
        });
    }

    /** A URL of this server at the path, under the host the app called (its Host header). */
    static HttpUrl selfUrl(RecordedRequest request, String path) {
        HttpUrl called = request.getRequestUrl();
        String host = request.getHeader("Host");
        HttpUrl base = host == null ? null : HttpUrl.parse(called.scheme() + "://" + host + "/");
        return (base != null ? base : called).newBuilder().encodedPath(path).query(null).build();
    }

    /** Notes the languages the caller's app sent with this request. */
    static void heard(StubServer s, Account caller, RecordedRequest request) {
        if (caller != null) {
            s.store.settings.heard(caller.uid, request.getHeader("language"), request.getHeader("os_Language"));
        }
    }

    /** Answers the requests outside /app/ that this part serves; null for any other. */
    static MockResponse outside(StubServer s, RecordedRequest request, String path, Map<String, String> query) {
        if (path.startsWith(PAGES_PATH) && "GET".equals(request.getMethod())) {
            return page(s, path.substring(PAGES_PATH.length()), query.get("language"));
        }
        String type = request.getHeader("Content-Type");
        if ("POST".equals(request.getMethod()) && type != null && type.startsWith("multipart/")
                && path.matches("/[^/]+/")) {
            return formUpload(s, path.substring(1, path.length() - 1), type, request.getBody().clone().readByteArray());
        }
        return null;
    }

    private static MockResponse page(StubServer s, String file, String language) {
        if (!file.endsWith(".html")) {
            return new MockResponse().setResponseCode(404);
        }
        SettingsStore.Page p = s.store.settings.page(file.substring(0, file.length() - 5), language);
        if (p == null) {
            return new MockResponse().setResponseCode(404);
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(escape(p.title)).append("</title></head>\n<body><h1>").append(escape(p.title)).append("</h1>\n");
        for (String para : p.paragraphs) {
            html.append("<p>").append(escape(para)).append("</p>\n");
        }
        html.append("</body></html>\n");
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8").setBody(html.toString());
    }

    /** Keeps a log file whose policy names this bucket, a save key and an expiry not yet passed. */
    private static MockResponse formUpload(StubServer s, String bucket, String contentType, byte[] body) {
        List<Part> parts = parts(contentType, body);
        Part file = null;
        String policy = null;
        for (Part p : parts) {
            if ("file".equals(p.name) && p.fileName != null) {
                file = p;
            } else if ("policy".equals(p.name)) {
                policy = new String(p.bytes, StandardCharsets.UTF_8);
            }
        }
        JsonObject terms = null;
        try {
            if (policy != null) {
                terms = JsonParser.parseString(new String(Base64.getDecoder().decode(policy.trim()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (RuntimeException e) {
            terms = null;
        }
        if (file == null || terms == null) {
            return uploadAnswer(400, "file and policy are needed", null);
        }
        String saveKey = VideoApi.str(terms, "save-key");
        long expiry = terms.has("expiration") ? terms.get("expiration").getAsLong() : 0;
        if (!bucket.equals(VideoApi.str(terms, "bucket")) || VideoApi.blank(saveKey)) {
            return uploadAnswer(403, "policy does not name this bucket and a save key", null);
        }
        if (expiry < System.currentTimeMillis() / 1000) {
            return uploadAnswer(403, "policy expired", null);
        }
        s.store.settings.addLog(bucket, saveKey, file.fileName, file.bytes);
        return uploadAnswer(200, "ok", saveKey);
    }

    private static MockResponse uploadAnswer(int code, String message, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (url != null) {
            o.addProperty("url", url);
        }
        o.addProperty("time", System.currentTimeMillis() / 1000);
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(o.toString());
    }

    /** Compares dotted version numbers part by part ("1.0.10" is after "1.0.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("[^0-9]+");
        String[] y = b.trim().split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long v = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (u != v) {
                return u < v ? -1 : 1;
            }
        }
        return 0;
    }

    private static String escape(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        String contentType = "application/octet-stream";
        byte[] bytes;
    }

    /** The parts of a multipart/form-data body, in order. */
    static List<Part> parts(String contentType, byte[] body) {
        List<Part> list = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return list;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            int headEnd = indexOf(body, sep, start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0 || headEnd > next) {
                break;
            }
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                } else if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    for (String piece : line.split(";")) {
                        String t = piece.trim();
                        if (t.startsWith("name=")) {
                            p.name = t.substring(5).replace("\"", "");
                        } else if (t.startsWith("filename=")) {
                            p.fileName = t.substring(9).replace("\"", "");
                        }
                    }
                }
            }
            int dataStart = headEnd + sep.length;
            int dataEnd = Math.max(dataStart, next - 2); // the CRLF before the delimiter
            p.bytes = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, p.bytes, 0, p.bytes.length);
            list.add(p);
            at = next;
        }
        return list;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
