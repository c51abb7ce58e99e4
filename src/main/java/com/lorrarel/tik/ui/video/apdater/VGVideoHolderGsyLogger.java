/*
 * GSY playback callback that VGVideoHolder attaches on every bind. It keeps a reference to its
 * holder, and its prepared, auto-complete and error overrides only call the GSYSampleCallBack
 * versions.
 */
package com.lorrarel.tik.ui.video.apdater;

class VGVideoHolderGsyLogger extends com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack {
    final VGVideoHolder holder;

    VGVideoHolderGsyLogger(VGVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(String msg, Object... obj) {
        super.onPrepared(msg, obj);
    }

    @Override
    public void onAutoComplete(String msg, Object... obj) {
        super.onAutoComplete(msg, obj);
    }

    @Override
    public void onPlayError(String msg, Object... obj) {
        super.onPlayError(msg, obj);

    }
}
