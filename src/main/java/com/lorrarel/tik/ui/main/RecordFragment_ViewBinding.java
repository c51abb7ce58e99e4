/*
 * Binds the record screen's views to RecordFragment's fields and routes their touch and click
 * events to the fragment's handler methods. The constructor looks up each required view by id and
 * casts it into the matching field. For each interactive view it also keeps a private reference,
 * so unbind can detach the listener later. Click listeners are debounced, while the camera view
 * gets a plain touch listener. unbind clears the target and every tracked view, and a second call
 * throws.
 */
package com.lorrarel.tik.ui.main;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seu.magicfilter.widget.MagicCameraView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.RecordProgressBar;
import com.lorrarel.tik.ui.widget.recyclerview.CCRecyclerView;

public class RecordFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind, which is how a repeated unbind call is
     * detected.
     */
    private RecordFragment target;

    /**
     * One field per view that received a listener, kept so unbind can remove it. Views bound only
     * into fragment fields, such as ccrv or rlFilter, get no listener and need no entry.
     */
    private View viewMagicCamera;
    private View viewPbRecord;
    private View viewIvClose;
    private View viewIvLight;
    private View viewIvSwitchCamera;
    private View viewIvBottomLeft;
    private View viewIvBottomRight;
    private View viewIvLomo;
    private View viewSwitchFilter;
    private View viewRandomFilter;

    @SuppressLint("ClickableViewAccessibility")
    public RecordFragment_ViewBinding(final RecordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, quoting the description
        // string in the message. castView then throws if the view is not a MagicCameraView.
        view = Utils.findRequiredView(source, R.id.magiccameracc, "field 'magicCameraView' and method 'onMagicCameraViewTouch'");
        target.magicCameraView = Utils.castView(view, R.id.magiccameracc, "field 'magicCameraView'", MagicCameraView.class);

        viewMagicCamera = view;
        // Raw touch listener, not debounced. Every MotionEvent reaches onMagicCameraViewTouch, and
        // that method's boolean return decides whether the camera view consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onMagicCameraViewTouch(v, event);
            }
        });


        view = Utils.findRequiredView(source, R.id.pb_record, "field 'pbRecord' and method 'record'");
        target.pbRecord = Utils.castView(view, R.id.pb_record, "field 'pbRecord'", RecordProgressBar.class);
        viewPbRecord = view;
        // Debounced, so a second tap arriving before the first click's posted reset is ignored and
        // record is not started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.record(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'toChat'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toChat();
            }
        });
        // ivLight, ivSwitchCamera and the bottom and lomo buttons repeat the same find, cast,
        // track and listen sequence. Only the fragment method called differs.
        view = Utils.findRequiredView(source, R.id.ivLight, "field 'ivLight' and method 'switchLight'");
        target.ivLight = Utils.castView(view, R.id.ivLight, "field 'ivLight'", ImageView.class);
        viewIvLight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchLight();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSwitchCamera, "field 'ivSwitchCamera' and method 'switchCamera'");
        target.ivSwitchCamera = Utils.castView(view, R.id.ivSwitchCamera, "field 'ivSwitchCamera'", ImageView.class);
        viewIvSwitchCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchCamera(v);
            }
        });
        // These views are bound for field access only and get no listener. They therefore have no
        // tracking field and are just nulled in unbind.
        target.ccrv = Utils.findRequiredViewAsType(source, R.id.ccrv, "field 'ccrv'", CCRecyclerView.class);
        target.rlFilter = Utils.findRequiredView(source, R.id.rlFilter, "field 'rlFilter'");
        target.rlRecord = Utils.findRequiredView(source, R.id.rlRecord, "field 'rlRecord'");
        target.operationLayout = Utils.findRequiredView(source, R.id.operationLayout, "field 'operationLayout'");
        view = Utils.findRequiredView(source, R.id.ivBottomLeft, "field 'ivBottomLeft' and method 'onBottomLeftClick'");
        target.ivBottomLeft = Utils.castView(view, R.id.ivBottomLeft, "field 'ivBottomLeft'", ImageView.class);
        viewIvBottomLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomLeftClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBottomRight, "field 'ivBottomRight' and method 'onBottomRightClick'");
        target.ivBottomRight = Utils.castView(view, R.id.ivBottomRight, "field 'ivBottomRight'", ImageView.class);
        viewIvBottomRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomRightClick(v);
            }
        });

        target.recordDot0 = Utils.findRequiredViewAsType(source, R.id.recordDot0, "field 'recordDot0'", ImageView.class);
        target.recordDot2 = Utils.findRequiredViewAsType(source, R.id.recordDot2, "field 'recordDot2'", ImageView.class);
        target.pbCenter = Utils.findRequiredViewAsType(source, R.id.pbCenter, "field 'pbCenter'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ivLomo, "field 'ivLomo' and method 'lomo'");
        target.ivLomo = Utils.castView(view, R.id.ivLomo, "field 'ivLomo'", ImageView.class);
        viewIvLomo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lomo(v);
            }
        });

        // switchFilter and randomFilter drive methods only. No fragment field holds them, so the
        // tracking field is their sole reference here.
        view = Utils.findRequiredView(source, R.id.switchFilter, "method 'switchFilter'");
        viewSwitchFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchFilter(v);
            }
        });

        // Only setRandomFilter is invoked on click. The description string matters only for the
        // error message when the id is absent.
        view = Utils.findRequiredView(source, R.id.randomFilter, "method 'setRandomFilter' and method 'randomFilter'");
        viewRandomFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setRandomFilter();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read, checked and cleared before anything else. A second call therefore
        // throws instead of clearing twice.
        RecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to this layout's views, so fragment code running after
        // unbind sees null fields.
        target.magicCameraView = null;
        target.pbRecord = null;
        target.ivClose = null;
        target.ivLight = null;
        target.ivSwitchCamera = null;
        target.ccrv = null;
        target.rlFilter = null;
        target.rlRecord = null;
        target.operationLayout = null;
        target.ivBottomLeft = null;
        target.ivBottomRight = null;
        target.recordDot0 = null;
        target.recordDot2 = null;
        target.pbCenter = null;
        target.ivLomo = null;
        // Removing the listeners detaches the anonymous listeners, which capture target, so the
        // views no longer reach the fragment.
        viewMagicCamera.setOnTouchListener(null);
        viewMagicCamera = null;
        viewPbRecord.setOnClickListener(null);
        viewPbRecord = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvLight.setOnClickListener(null);
        viewIvLight = null;
        viewIvSwitchCamera.setOnClickListener(null);
        viewIvSwitchCamera = null;
        viewIvBottomLeft.setOnClickListener(null);
        viewIvBottomLeft = null;
        viewIvBottomRight.setOnClickListener(null);
        viewIvBottomRight = null;
        viewIvLomo.setOnClickListener(null);
        viewIvLomo = null;
        viewSwitchFilter.setOnClickListener(null);
        viewSwitchFilter = null;
        viewRandomFilter.setOnClickListener(null);
        viewRandomFilter = null;
    }
}
