package com.lorrarel.tik.ui;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.ToastUtils;

class ToastRunnable implements Runnable {
    final VideoChatImCallback owner;

    ToastRunnable(VideoChatImCallback owner) {
        this.owner = owner;
    }

    /**
     * Shows the socket error string as a short toast.
     */
    @Override
    public void run() {
        ToastUtils.showShortRes(R.string.generate_socket_error);
    }
}
