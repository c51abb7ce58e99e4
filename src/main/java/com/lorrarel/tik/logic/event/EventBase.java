/*
 * Base for event objects, carrying a command id, an integer result, an error code string and an
 * info string through plain getters and setters.
 */
package com.lorrarel.tik.logic.event;

public class EventBase {
    /**
     * Stays -1 until setCommandId is called; result starts at 0 and both strings at null.
     */
    private int commandId = -1;
    private int result;
    private String errcode;
    private String info;

    public int getCommandId() {
        return commandId;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getInfo() {
        return info;
    }

    public int getResult() {
        return result;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
