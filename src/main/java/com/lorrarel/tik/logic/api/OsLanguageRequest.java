/*
 * Request for command 177. The suid is placed into the URL and is also sent in the JSON body, and
 * the reply is read as OsLanguageResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

public class OsLanguageRequest extends BaseRequest {
    private static final long serialVersionUID = 704167272696988209L;
    private String suid;

    public OsLanguageRequest() {
        setCommandId(177);
    }

    @Override
    public Object dePackage(String str) {
        return new Gson().fromJson(str, OsLanguageResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    public String getSuid() {
        return this.suid;
    }

    /**
     * The URL is built from suid each time it is asked for, so setSuid must be called before this.
     */
    @Override
    public String getUrl() {
        return StringUtils.format(ServerUrls.userOsLanguageUrlFormat, new Object[]{this.suid});
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
