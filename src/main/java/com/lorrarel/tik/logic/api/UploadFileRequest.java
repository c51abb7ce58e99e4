/*
 * Describes a file upload under command id 113. Files go into a name-to-File map, the format code
 * picks the MIME type, the text body is null, and the reply is parsed as an UploadFileResponse.
 * The UMessage and the head-image flag are kept so callers can read them back.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.message.UMessage;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

public class UploadFileRequest extends BaseRequest implements Serializable {
    private static final long serialVersionUID = -5748034837589814648L;
    /**
     * 文件格式：1 JPG，2 PNG，3 MP4，4 MP3
     */
    private byte format;
    private UMessage msg;
    private boolean isHeadImage = false;

    public UploadFileRequest() {
        setCommandId(113);
    }

    /**
     * Keyed by parameter name. Adding the same name again replaces its file.
     */
    private HashMap<String, File> params = new HashMap<String, File>();

    /**
     * 添加post参数
     */
    public void addParams(String paramName, File value) {
        params.put(paramName, value);

    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, UploadFileResponse.class);
    }

    public String getContentType() {
        // Codes 1 to 4 map to their types. Any other code, including the default 0 when setFormat
        // is never called, falls back to image/jpeg.
        if (getFormat() == 1) {
            return "image/jpeg";
        } else if (getFormat() == 2) {
            return "image/png";
        } else if (getFormat() == 3) {
            return "video/mp4";
        } else if (getFormat() == 4) {
            return "audio/mp3";
        } else {
            return "image/jpeg";
        }
    }

    public byte getFormat() {
        return format;
    }

    public String getHttpEntity() {
        // Returns null; the files are exposed through getParams instead.
        return null;
    }

    public UMessage getMsg() {
        return msg;
    }

    public HashMap<String, File> getParams() {
        return params;
    }

    public int getMethod() {
        return 1;
    }

    public String getUrl() {
        return ServerUrls.uploadUrl;
    }

    public boolean isHeadImage() {
        return isHeadImage;
    }

    public void setFormat(byte format) {
        this.format = format;
    }

    public void setHeadImage(boolean headImage) {
        isHeadImage = headImage;
    }

    public void setMsg(UMessage msg) {
        this.msg = msg;
    }
}
