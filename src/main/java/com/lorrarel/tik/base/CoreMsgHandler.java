/*
 * Handler whose messages run on the shared "core_msg" thread.
 */
package com.lorrarel.tik.base;

public class CoreMsgHandler extends ThreadHandler {

    protected CoreMsgHandler() {
        super(HandlerThreadManager.getHandlerThread("core_msg").getLooper());
    }
}
