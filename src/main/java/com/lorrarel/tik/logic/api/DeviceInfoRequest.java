/*
 * Reports the device id under command id 28. It sends this object as Gson JSON and parses the
 * reply into a DeviceInfoResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.DeviceInfo;

/**
 * 设备信息请求
 */
public class DeviceInfoRequest extends BaseRequest {

    private static final long serialVersionUID = 3925113999807914414L;
    /**
     * Read from DeviceInfo.getDeviceId once, when the request is built. setImei can replace it
     * before sending, and Gson writes it under the key imei.
     */
    private String imei = DeviceInfo.getDeviceId();

    public DeviceInfoRequest() {
        setCommandId(28);
    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, DeviceInfoResponse.class);
    }

    public String getContentType() {
        return null;
    }

    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    public String getImei() {
        return imei;
    }

    public int getMethod() {
        return 0;
    }

    public String getUrl() {
        return ServerUrls.syncUrl;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
