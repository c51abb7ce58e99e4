package com.lorrarel.tik.logic.api;

/**
 * Reply to the account bind-status check (command 143). Only the fields BaseResponse defines are
 * read; a failure's errinfo is shown to the user.
 */
public class BindStatusResponse extends BaseResponse {

    private static final long serialVersionUID = 7350917209628914231L;
}
