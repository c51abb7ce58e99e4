package com.lorrarel.tik.logic.upload;

/**
 * Body of an UploadRequest as JSON: the signed policy and signature of a form upload and the
 * local file to send. HttpRequestManager reads it back to build the multipart form.
 */
public class UploadParams {
    /**
     * Full path of the local file; UploadRequest sets it from its file name, which holds the path.
     */
    private String filePath;
    private String signature;
    private String policy;
    private int fileType;

    public void setFileName(String fileName) {
        this.filePath = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
