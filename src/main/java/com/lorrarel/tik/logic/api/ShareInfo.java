/*
 * Plain serializable bean holding a share key, a title and a URL string, returned as the data of
 * ShareInfoResponse. It has no logic, so values come back exactly as set or deserialized.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    private static final long serialVersionUID = 7829720302389491890L;
    private String shareKey;
    private String title;
    private String url;

    public String getShareKey() {
        return shareKey;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
