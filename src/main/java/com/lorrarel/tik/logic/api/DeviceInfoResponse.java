/*
 * Gson target for the device reply: an app store flag, a device id and a numeric user status.
 */
package com.lorrarel.tik.logic.api;

public class DeviceInfoResponse extends BaseResponse {
    private static final long serialVersionUID = 620300942866997054L;

    private String appstore;
    private String deviceId;
    /**
     * An int, so a reply without userStatus leaves it at 0.
     */
    private int userStatus;

    public String getAppstore() {
        return appstore;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public boolean isVerifyChannel() {
        // True only for the exact string "1"; null, "0" or any other value gives false. The null
        // check comes first, so equals never runs on null.
        return (appstore != null) && (appstore.equals("1"));
    }

    public void setAppstore(String appstore) {
        this.appstore = appstore;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
