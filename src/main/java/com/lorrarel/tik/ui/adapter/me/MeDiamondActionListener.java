/*
 * Callback contract for the two diamond actions, recharge and withdraw, neither taking arguments.
 */
package com.lorrarel.tik.ui.adapter.me;

public interface MeDiamondActionListener {
    void onRecharge();
    void onWithdraw();
}
