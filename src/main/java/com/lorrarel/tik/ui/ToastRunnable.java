package com.lorrarel.tik.ui;

import com.lorrarel.tik.R;

class ToastRunnable implements Runnable {
    final VideoChatImCallback owner;

    ToastRunnable(VideoChatImCallback owner) {
        this.owner = owner;
    }

    /**
     * Shows the socket error string through the owner's activity.
     */
    @Override
    public void run() {
        owner.activity.showToast(R.string.generate_socket_error);
    }
}
