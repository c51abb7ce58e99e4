/*
 * Reply whose only field is uId; a non-empty uId means the checked name is taken.
 */
package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.util.StringUtils;

public class NameCheckResponse extends BaseResponse {

    private static final long serialVersionUID = -7536479827982864728L;

    private String uId;

    public boolean isNameUsed() {
        return !StringUtils.isEmpty(uId);
    }
}
