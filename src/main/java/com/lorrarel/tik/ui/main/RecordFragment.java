/*
 * Declares the view references and handler methods of a camera recording screen built on
 * BaseFragment. The views include a MagicCameraView preview, a RecordProgressBar, a CCRecyclerView
 * and several image buttons, all held in public fields. Click listeners in this package, such as
 * RecordLomoClickListener and RecordSwitchFilterClickListener, call its package-private handlers
 * and pass the tapped view.
 */
package com.lorrarel.tik.ui.main;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seu.magicfilter.widget.MagicCameraView;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.widget.RecordProgressBar;
import com.lorrarel.tik.ui.widget.recyclerview.CCRecyclerView;

public class RecordFragment extends BaseFragment {
    public CCRecyclerView ccrv;
    public ImageView ivLight;
    public ImageView ivSwitchCamera;
    public ImageView ivLomo;
    public ImageView recordDot0;
    public ImageView ivClose;
    public View operationLayout;
    public ProgressBar pbCenter;
    public View rlFilter;

    public ImageView recordDot2;
    public View rlRecord;
    public RecordProgressBar pbRecord;

    public MagicCameraView magicCameraView;

    public ImageView ivBottomLeft;
    public ImageView ivBottomRight;


    protected boolean usesEventBus() {
        throw new AbstractMethodError();
    }

    void switchFilter(View view) {
        throw null;
    }

    void onBottomRightClick(View view) {
        throw null;
    }

    void onBottomLeftClick(View view) {
        throw null;
    }

    boolean onMagicCameraViewTouch(View view, MotionEvent event) {
        throw null;
    }

    void setRandomFilter() {
        throw null;
    }

    void switchCamera(View view) {
        throw null;
    }



    void switchLight() {
        throw null;
    }

    void lomo(View view) {
        throw null;
    }

    void record(View view) {
        throw null;
    }

    public void toChat() {
        throw null;
    }

}
