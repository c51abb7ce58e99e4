package com.lorrarel.tik.ui.video.apdater;

/**
 * Each override passes its message and arguments unchanged to the base implementation.
 */
class VGVideoHolderGsyLogger extends com.shuyu.gsyvideoplayer.c.b_2 {
    final VGVideoHolder holder;

    VGVideoHolderGsyLogger(VGVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void f(String msg, Object... obj) {
        super.f(msg, obj);
    }

    @Override
    public void i(String msg, Object... obj) {
        super.i(msg, obj);
    }

    @Override
    public void t(String msg, Object... obj) {
        super.t(msg, obj);

    }
}
