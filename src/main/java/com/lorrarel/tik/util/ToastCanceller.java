/*
 * Runnable that cancels the toast held in the static ToastUtils.toast field.
 */
package com.lorrarel.tik.util;

final class ToastCanceller implements Runnable {

    @Override
    public void run() {
        ToastUtils.toast.cancel();
    }
}
