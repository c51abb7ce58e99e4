/*
 * Reply carrying one socoNum string.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.annotations.SerializedName;

public class SocoNumResponse extends BaseResponse {

    private static final long serialVersionUID = 3233660014241810450L;

    /**
     * The explicit name pins the JSON key, so renaming the field does not stop it parsing.
     */
    @SerializedName("socoNum")
    private String socoNum;

    public String getSocoNum() {
        return socoNum;
    }

    public void setSocoNum(String mSocoNum) {
        this.socoNum = mSocoNum;
    }

}
