/*
 * Defines the common shape of an outgoing request: each subclass supplies the URL, a method code,
 * a content type, a body and a parser for the reply. This base class holds the headers, optional
 * URL parameters, a command id and a sequence string. getMethod returns one of the int constants
 * below. Fields marked transient stay out of Java serialization and out of default Gson output, so
 * when a subclass serializes itself the only base field that goes out is seq.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;
import java.util.HashMap;

public abstract class BaseRequest implements Serializable {

    private static final long serialVersionUID = -5086584519977759688L;
    public static final int HTTP_GET = 0;
    public static final int HTTP_POST = 1;
    public static final int HTTP_PUT = 2;
    public static final int HTTP_PATCH = 3;
    public static final int HTTP_DELETE = 4;
    public static final int HTTP_POST_UPYUN = 5;
    public static final int HTTP_S3 = 6;
    public static final int WEBSOCKET = 7;

    public static final String CONTENT_TYPE_URLENCODED = "application/x-www-form-urlencoded;charset=UTF-8";
    public static final String CONTENT_TYPE_GSON = "application/json;charset=UTF-8";

    protected transient int commandId;

    /**
     * The headers map is created eagerly, so getHeaders never returns null; putting a key a second
     * time replaces its value.
     */
    private transient HashMap<String, String> headers = new HashMap();
    /**
     * The URL parameter map stays null until the first addUrlParams call.
     */
    private transient HashMap<String, String> urlParams;

    public String seq;

    public BaseRequest() {
    }

    public void addHeader(String key, String value) {
        this.headers.put(key, value);
    }

    /**
     * The map is created before the null check, so after any call getUrlParams is non-null even if
     * that pair was dropped for a null key or value.
     */
    public void addUrlParams(String key, String value) {
        if (urlParams == null) {
            urlParams = new HashMap<>();
        }
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public abstract Object dePackage(String content);

    public abstract String getContentType();

    public int getCommandId() {
        return this.commandId;
    }

    public HashMap<String, String> getHeaders() {
        return this.headers;
    }

    public abstract String getHttpEntity();

    public abstract int getMethod();

    public String getSeq() {
        return this.seq;
    }

    public abstract String getUrl();

    public HashMap<String, String> getUrlParams() {
        return urlParams;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
