package com.lorrarel.tik.logic.videogame.model;

import java.io.Serializable;

/**
 * Host verification stage of the current user: the auth state (1 passed, 0 rejected, 2 pending,
 * 3 not submitted, 4 no video; see AnchorInfo) and whether an invite code is bound (1).
 */
public class AuthStatus implements Serializable {
    private static final long serialVersionUID = 4675391185513906741L;
    private int authState;
    private int bindInviteCode;

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public int getBindInviteCode() {
        return bindInviteCode;
    }

    public void setBindInviteCode(int bindInviteCode) {
        this.bindInviteCode = bindInviteCode;
    }
}
