/*
 * Builds an upload descriptor whose main output is the storage key from getKey. setFileType stores
 * the type and picks the prefix, and setFilePath supplies the extension. getKey joins the type,
 * today's date, the prefix and an MD5 hash, then caches the result in k. Both setters must run
 * before the first getKey call, because later calls return the cached key unchanged.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.util.Md5Utils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;

import java.util.Date;

public class FileUploadRequest extends BaseRequest {

    public static String UPLOAD_FILETYPE_AVATAR = "avatar";
    public static String UPLOAD_FILETYPE_VIDEO = "video";
    public static String UPLOAD_FILETYPE_THUMB = "thumbnails";
    private static final long serialVersionUID = 8637790376229843964L;
    private String filePath;
    private String fileType;
    /**
     * the prefix of key of uploaded file, set by {@link #setFileType(String)} for <br/>
     * {@link #UPLOAD_FILETYPE_VIDEO}, {@link #UPLOAD_FILETYPE_AVATAR} and <br/>
     * {@link #UPLOAD_FILETYPE_THUMB}
     */
    private String prefix;
    private String suffix;
    transient UMessage newMsg;
    // upload key, built once by getKey()
    private String k;

    public FileUploadRequest() {
        setCommandId(34);
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, FileUploadResponse.class);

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
        // Gson writes each non-static, non-transient field that is not null, so prefix appears in
        // the body, and so does k once getKey has run; newMsg never does.
        return gson.toJson(this);
    }

    public String getKey() {
        if (StringUtils.isEmpty(k)) {
            // The extension comes from the last dot: /sdcard/clip.mp4 gives .mp4, and a path with
            // no dot gives none. filePath must be set first, or this throws.
            int index = filePath.lastIndexOf('.');
            String subFix = index < 0 ? "" : filePath.substring(index);
            if (UPLOAD_FILETYPE_AVATAR.equals(fileType)) {
                // Avatars always get .jpeg, whatever the source extension.
                subFix = ".jpeg";
            }
            String dateString = TimeUtils.newDateFormat("yyyyMMdd").format(new Date());
            String dirType = fileType;

            // The hash input is the user id joined to the millisecond clock, which yields keys
            // like video/<yyyyMMdd>/v_<md5>.mp4 for a video file.
            String k2 = Md5Utils.md5(TIKChatApp.getInstance().getCurrentUserId() + System.currentTimeMillis());
            k = dirType + "/" + dateString + "/" + prefix + "_" + k2
                    + (StringUtils.isEmpty(subFix) ? "" : subFix);
        }
        return k;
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
        // A null fileType throws here, and values other than the three constants leave prefix
        // unchanged.
        if (fileType.equals(UPLOAD_FILETYPE_VIDEO)) {
            prefix = "v";

        } else if (fileType.equals(UPLOAD_FILETYPE_AVATAR)) {
            prefix = "a";

        } else if (fileType.equals(UPLOAD_FILETYPE_THUMB)) {
            prefix = "t";

        }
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

    public String getBucket() {
        return "example-bucket";
    }

}
