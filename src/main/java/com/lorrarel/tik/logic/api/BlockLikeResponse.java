/*
 * Reads a relation-status reply whose nested data object carries two string flags, and turns each
 * flag into a boolean.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;

public class BlockLikeResponse extends BaseResponse {
    private static final long serialVersionUID = 3898545171898244965L;

    private BlockLikeData data;

    private static class BlockLikeData implements Serializable {

        private static final long serialVersionUID = -8736188876052118976L;

        public String isBlock;

        public String isLike;

    }

    public boolean isLiked() {
        // True only when data exists and the flag equals "1"; a missing data object, a null flag
        // or "0" all give false.
        return null != data && "1".equals(data.isLike);
    }

    public boolean isBlock() {
        return null != data && "1".equals(data.isBlock);
    }
}
