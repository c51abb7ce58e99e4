/*
 * Holds a page of CallBase entries; hasMore treats any non-zero more as true, and a missing key
 * leaves more at 0, giving false.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.CallBase;

import java.io.Serializable;

public class HistoryResponse extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 1273635184696337446L;
    private CallBase[] data;
    private int more;

    public CallBase[] getData() {
        return data;
    }

    public boolean hasMore() {
        return more != 0;
    }
}
