package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

/**
 * Login reply carrying an AnchorProfile in data and three string flags parsed alongside it. The
 * class has no logic, so callers get the values exactly as they were deserialized or set.
 */
public class LoginResponse extends BaseResponse {

    private static final long serialVersionUID = 4828353549650313128L;

    private AnchorProfile data;
    /**
     * matchSwitch has a getter but no setter, so it is filled only by a deserializer such as Gson,
     * which writes fields directly.
     */
    private String matchSwitch;
    private String nearbyCostId;
    private String nearbySwitch;

    public AnchorProfile getData() {
        return data;
    }

    public String getMatchSwitch() {
        return matchSwitch;
    }

    public String getNearbyCostId() {
        return nearbyCostId;
    }

    public String getNearbySwitch() {
        return nearbySwitch;
    }

    public void setData(AnchorProfile data) {
        this.data = data;
    }

    public void setNearbyCostId(String nearbyCostId) {
        this.nearbyCostId = nearbyCostId;
    }

    public void setNearbySwitch(String nearbySwitch) {
        this.nearbySwitch = nearbySwitch;
    }

}
