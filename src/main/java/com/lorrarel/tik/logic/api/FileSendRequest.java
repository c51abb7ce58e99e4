/*
 * Request object for sending a file: getHttpEntity serializes the path and type to JSON, and
 * dePackage parses replies into UploadProgressResponse objects that carry byte counts.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.logic.message.UMessage;

public class FileSendRequest extends BaseRequest {

    private static final long serialVersionUID = -798124529590756267L;
    private String filePath;
    private String fileType;
    /**
     * Marked transient, so both Gson and Java serialization skip the message; it lives only on
     * this in-memory instance until the caller reads it back with getNewMsg.
     */
    transient UMessage newMsg;

    public FileSendRequest() {
        setCommandId(35);
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, UploadProgressResponse.class);

    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    @Override
    public String getHttpEntity() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public UMessage getNewMsg() {
        return newMsg;
    }

    @Override
    public String getUrl() {
        return "";
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setNewMsg(final UMessage newMsg) {
        this.newMsg = newMsg;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return 6;
    }

}
