/*
 * Wires VideoOtherSettingActivity's layout. Each of eleven views is found by id, kept in a private
 * field, and given its own listener, built from this binding and the activity. Only the location
 * switch is also cast into an activity field. Construction needs the inflated layout, because a
 * missing id throws. unbind() first clears the switch field and then removes the listeners from
 * the same eleven views in the order they were attached.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.lorrarel.tik.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binder for VideoOtherSettingActivity: keeps the location switch in its field and attaches one
 * debounced click forwarder per row; unbind() undoes both exactly once.
 */
public class VideoOtherSettingActivity_ViewBinding implements Unbinder {
  /**
   * This field becomes null in unbind(), and that null is what makes a second unbind() throw.
   */
  private VideoOtherSettingActivity target;
  /**
   * Each of these View fields holds a clicked view only so that unbind() can remove its listener.
   */
  private View ivBackView;
  private View layoutBlockListView;
  private View layoutLanguageView;
  private View layoutAboutView;
  private View scLocationSwitchView;
  private View layoutMicCameraView;
  private View layoutNetworkView;
  private View layoutNotificationView;
  private View layoutContactView;
  private View layoutUploadLogView;
  private View btnQuitView;

  public VideoOtherSettingActivity_ViewBinding(VideoOtherSettingActivity target, View source) {
    this.target = target;

    // One local variable is reused for every lookup. Each result is copied into its field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    this.ivBackView = view;
    view.setOnClickListener(new VideoOtherSettingBackClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_block_list, "method 'goToBlockList'");
    this.layoutBlockListView = view;
    view.setOnClickListener(new OtherSettingBlockListClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_language, "method 'goToLanguageScreen'");
    this.layoutLanguageView = view;
    view.setOnClickListener(new OtherSettingLanguageClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'goToAbout'");
    this.layoutAboutView = view;
    view.setOnClickListener(new VideoOtherSettingAboutClick(this, target));
    // onCreate calls setChecked on scLocationSwitch right after super.onCreate, so this cast must
    // already have run by then, or that call hits null.
    view = Utils.findRequiredView(source, R.id.sc_location_switch, "field 'scLocationSwitch' and method 'scLocationSwitchOnClick'");
    target.scLocationSwitch = Utils.castView(view, R.id.sc_location_switch, "field 'scLocationSwitch'", SwitchCompat.class);
    this.scLocationSwitchView = view;
    // This is a click listener, not a checked-change listener, so the setChecked call in onCreate
    // does not trigger a save; only a user tap does.
    view.setOnClickListener(new VideoOtherSettingLocationClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_mic_camera, "method 'checkMicAndCamera'");
    this.layoutMicCameraView = view;
    view.setOnClickListener(new OtherSettingMicCameraClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_network, "method 'checkNetwork'");
    this.layoutNetworkView = view;
    view.setOnClickListener(new OtherSettingNetworkClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_notification, "method 'checkNotification'");
    this.layoutNotificationView = view;
    view.setOnClickListener(new OtherSettingNotificationClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_contact, "method 'contactUs'");
    this.layoutContactView = view;
    view.setOnClickListener(new VideoOtherSettingContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_upload_log, "method 'uploadDebugLogClick'");
    this.layoutUploadLogView = view;
    view.setOnClickListener(new VideoOtherSettingUploadLogClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'quitClick'");
    this.btnQuitView = view;
    view.setOnClickListener(new VideoOtherSettingQuitClick(this, target));
  }

  @Override
  public void unbind() {
    VideoOtherSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The switch is the only view stored in the activity, so it is the one activity field cleared
    // here.
    target.scLocationSwitch = null;

    // These pairs match the constructor view for view. A view added there needs a matching pair
    // here, or it keeps its listener after unbind.
    this.ivBackView.setOnClickListener(null);
    this.ivBackView = null;
    this.layoutBlockListView.setOnClickListener(null);
    this.layoutBlockListView = null;
    this.layoutLanguageView.setOnClickListener(null);
    this.layoutLanguageView = null;
    this.layoutAboutView.setOnClickListener(null);
    this.layoutAboutView = null;
    this.scLocationSwitchView.setOnClickListener(null);
    this.scLocationSwitchView = null;
    this.layoutMicCameraView.setOnClickListener(null);
    this.layoutMicCameraView = null;
    this.layoutNetworkView.setOnClickListener(null);
    this.layoutNetworkView = null;
    this.layoutNotificationView.setOnClickListener(null);
    this.layoutNotificationView = null;
    this.layoutContactView.setOnClickListener(null);
    this.layoutContactView = null;
    this.layoutUploadLogView.setOnClickListener(null);
    this.layoutUploadLogView = null;
    this.btnQuitView.setOnClickListener(null);
    this.btnQuitView = null;
  }
}
