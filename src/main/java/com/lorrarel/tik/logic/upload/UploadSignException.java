package com.lorrarel.tik.logic.upload;

/**
 * Thrown when an upload policy cannot be built, e.g. without a save key.
 */
public class UploadSignException extends Exception {
    private static final long serialVersionUID = -3315238474123407811L;

    public UploadSignException(String message) {
        super(message);
    }

    public UploadSignException(String message, Throwable cause) {
        super(message, cause);
    }
}
