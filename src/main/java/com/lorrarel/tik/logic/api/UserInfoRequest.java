/*
 * Searches users by name under command id 24. getUrl puts the encoded username into the query
 * string, and the reply is parsed as a UserSearchResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 按用户名搜索用户请求
 */
public class UserInfoRequest extends BaseRequest {

    private static final long serialVersionUID = 6540309208607592445L;
    private String username;

    public UserInfoRequest() {
        setCommandId(24);
    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, UserSearchResponse.class);
    }

    public String getContentType() {
        return null;
    }

    public String getHttpEntity() {
        // Also serializes this object, so the username appears here as JSON, e.g.
        // {"username":"abc"}; a null username gives {}.
        return new Gson().toJson(this);
    }

    public int getMethod() {
        return 0;
    }

    /**
     * username is URL-encoded as UTF-8, and an unset one becomes "username=null". Example: "abc" gives
     * "...?username=abc".
     */
    public String getUrl() {
        try {
            // URLEncoder turns spaces into + and escapes reserved characters, e.g. "a b&c" becomes
            // a+b%26c.
            return ServerUrls.searchUsersUrl + "?username="
                    + URLEncoder.encode(String.valueOf(username), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Not reached in practice, because every Java platform must support UTF-8. Wrapping it
            // keeps the checked exception out of the signature.
            throw new IllegalStateException(e);
        }
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
