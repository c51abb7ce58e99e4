package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

public class PayloadResponse extends BaseResponse {
    private static final long serialVersionUID = -1837255355997237570L;
    /**
     * Parsed from the "data" key as AnchorProfile. SignUpRequest replies land here.
     */
    private AnchorProfile data;

    public AnchorProfile getData() {
        return data;
    }

    public void setData(AnchorProfile data) {
        this.data = data;
    }
}
