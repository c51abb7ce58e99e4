package com.lorrarel.tik.ui.play;

/**
 * Thrown by IMPlayer when a source can't be set or played.
 */
public class MPlayerException extends Exception {

    public MPlayerException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
