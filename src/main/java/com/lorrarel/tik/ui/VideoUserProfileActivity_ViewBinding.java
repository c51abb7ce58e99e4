/*
 * Binds VideoUserProfileActivity's view fields and click listeners to a layout root using
 * ButterKnife's Utils helpers, and undoes this in unbind. The constructor looks up each required
 * view by id, casts it to the field's type where there is a field, and sets a listener built from
 * this binding and the target. Each clickable view is also kept in a private field so unbind can
 * clear its listener. unbind works only once: it throws IllegalStateException if the target is
 * already cleared, then nulls the activity's view fields and every listener.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CCCircleImageView;

public class VideoUserProfileActivity_ViewBinding implements Unbinder {
  private VideoUserProfileActivity target;

  /**
   * One field per clickable view. Five of them (header, signature, mobile, age and nickname rows)
   * have no matching field on the activity.
   */
  private View view2131296361;

  private View view2131296370;

  private View view2131297124;

  private View view2131297252;

  private View view2131297235;

  private View view2131296907;

  private View view2131296947;

  private View view2131296925;

  private View view2131296882;

  private View view2131296932;

  public VideoUserProfileActivity_ViewBinding(final VideoUserProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description, when the id is
    // missing or the view has another type. A layout that drops an id therefore fails here, when
    // binding.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CCCircleImageView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvRight binds to R.id.rightTextButton, an id that does not match its field name.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.rightTextButton, "field 'tvRight'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field, kept
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'btnRightOnClick'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", ImageButton.class);
    view2131296361 = view;
    // Each listener is built with this binding and the target. The description names
    // btnRightOnClick as the method this click maps to.
    view.setOnClickListener(new UserProfileRightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    view2131296370 = view;
    view.setOnClickListener(new UserProfileBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.personalTagLayout, "field 'personalTagLayout' and method 'layoutPersonalTagOnClick'");
    target.personalTagLayout = Utils.castView(view, R.id.personalTagLayout, "field 'personalTagLayout'", RelativeLayout.class);
    view2131297124 = view;
    view.setOnClickListener(new PersonalTagClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rlVideo, "field 'rlVideo' and method 'onRlVideoClick'");
    target.rlVideo = Utils.castView(view, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    view2131297252 = view;
    view.setOnClickListener(new VideoUserProfileVideoClick(this, target));
    view = Utils.findRequiredView(source, R.id.rlPersonalPage, "field 'rlPersonalPage' and method 'onRlPersonalPageClick'");
    target.rlPersonalPage = Utils.castView(view, R.id.rlPersonalPage, "field 'rlPersonalPage'", RelativeLayout.class);
    view2131297235 = view;
    view.setOnClickListener(new VideoUserProfilePersonalPageClick(this, target));
    // From here on the views are click targets only. The activity holds no field for them, so this
    // binding is their only stored reference.
    view = Utils.findRequiredView(source, R.id.layoutHeader, "method 'layoutHeaderOnClick'");
    view2131296907 = view;
    view.setOnClickListener(new VideoUserProfileHeaderClick(this, target));
    view = Utils.findRequiredView(source, R.id.layoutSignature, "method 'layoutSignatureOnClick'");
    view2131296947 = view;
    view.setOnClickListener(new VideoUserProfileSignatureClick(this, target));
    view = Utils.findRequiredView(source, R.id.layoutMobileNumber, "method 'layoutMobileNumberOnClick'");
    view2131296925 = view;
    view.setOnClickListener(new VideoUserProfileMobileClick(this, target));
    view = Utils.findRequiredView(source, R.id.layoutAge, "method 'layoutAgeOnClick'");
    view2131296882 = view;
    view.setOnClickListener(new VideoUserProfileAgeClick(this, target));
    view = Utils.findRequiredView(source, R.id.layoutNickName, "method 'layoutNickNameOnClick'");
    view2131296932 = view;
    view.setOnClickListener(new UserProfileNickNameClickListener(this, target));
  }

  @Override
  public void unbind() {
    VideoUserProfileActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the old views; activity code that uses them after
    // unbind will hit a NullPointerException.
    target.ivHeader = null;
    target.tvID = null;
    target.tvNickName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvMobileNumber = null;
    target.tvSignature = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnRight = null;
    target.btnBack = null;
    target.personalTagLayout = null;
    target.rlVideo = null;
    target.rlPersonalPage = null;

    // Listeners are removed before the stored views are dropped, so the views no longer hold
    // listener objects that were built with the activity.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
