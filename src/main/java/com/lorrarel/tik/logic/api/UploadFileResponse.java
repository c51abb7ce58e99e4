package com.lorrarel.tik.logic.api;

/**
 * Reply to UploadFileRequest (command 113): link is the URL the uploaded file is served from,
 * null when the reply has none.
 */
public class UploadFileResponse extends BaseResponse {

    private static final long serialVersionUID = 2702766425858226733L;
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
