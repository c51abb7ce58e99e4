/*
 * Request for command 178 that sends a paged album-group query with method code 0. Its fields are
 * placed into the URL by format and are also serialized as the JSON body. The reply becomes a
 * GroupListResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

public class GroupListRequest extends BaseRequest {
    private static final long serialVersionUID = 704167272696988209L;
    private String groupType;
    private int page;
    private int size;
    private String tid;
    private String type;

    public GroupListRequest() {
        setCommandId(178);
    }

    @Override
    public Object dePackage(String json) {
        return new Gson().fromJson(json, GroupListResponse.class);
    }

    public String getGroupType() {
        return this.groupType;
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    public int getPage() {
        return this.page;
    }

    public int getSize() {
        return this.size;
    }

    public String getTid() {
        return this.tid;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String getUrl() {
        // Arguments go in the order type, groupType, tid, page, size, and must line up with the
        // placeholders in albumGroupListUrlFormat. page and size are boxed ints, so they appear as
        // 0 when never set; e.g. page 2 and size 20 fill the last two slots with 2 and 20.
        return StringUtils.format(ServerUrls.albumGroupListUrlFormat, new Object[]{this.type, this.groupType, this.tid, Integer.valueOf(this.page), Integer.valueOf(this.size)});
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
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
