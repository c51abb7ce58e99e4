/*
 * Sends a bodiless request under command id 94, whose URL is built from a format string and
 * type_id, and parses the reply into ItemTypeResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

import java.io.Serializable;

public class ItemTypeRequest extends BaseRequest implements Serializable{
    private static final long serialVersionUID = 5845325670982590278L;


    private int type_id;

    public ItemTypeRequest() {
        setCommandId(94);
    }

    @Override
    public Object dePackage(String res)
    {
        Gson gson = new Gson();
        return gson.fromJson(res, ItemTypeResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    public int getType_id() {
        return type_id;
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt on each call from ServerUrls.orderStateUrlFormat and type_id. type_id
        // is an int defaulting to 0, so a request sent before setType_id is formatted with 0.
        return StringUtils.format(ServerUrls.orderStateUrlFormat,type_id);
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

}
