/*
 * Reply model for QueryRequest. Gson fills data from the JSON key "data", and it stays null if
 * that key is absent.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class TruthDareResponse extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -758504195818803307L;

    private TruthDareData data;

    public TruthDareData getData() {
        return data;
    }

    public void setData(TruthDareData data) {
        this.data = data;
    }


}
