/*
 * Connects the user-name screen's views to fields of UserNameFragment, attaches click listeners to
 * four of them, and undoes all of it in unbind. The constructor looks up each view by id in source
 * and throws with the quoted field text if a required view is missing or has the wrong type. It
 * keeps the four clickable views so unbind can detach their listeners. unbind may run only once.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.KeyboardLayout;

public class UserNameFragment_ViewBinding implements Unbinder {
  private UserNameFragment target;

  private View backClickView;

  private View continueClickView;

  private View termsClickView;

  private View privacyClickView;

  /**
   * Must run on the UI thread with a fully inflated source, because every lookup here is a
   * required one.
   */
  @UiThread
  public UserNameFragment_ViewBinding(UserNameFragment target, View source) {
    this.target = target;

    View view;
    // The lookup result is kept in the shared local view so the same instance can be stored for
    // unbind and given its listener.
    target.btnBack = Utils.castView(view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'"), R.id.btnBack, "field 'btnBack'", ImageButton.class);
    backClickView = view;
    view.setOnClickListener(new UserNameTitleClick(this, target));
    // The layout id here is etUsername_2, so the layout and this line must change together.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername_2, "field 'etUsername'", EditText.class);
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tvErrorInfo, "field 'tvErrorInfo'", TextView.class);
    target.btnContinue = Utils.castView(view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onClick'"), R.id.btnContinue, "field 'btnContinue'", Button.class);
    continueClickView = view;
    view.setOnClickListener(new UserNameNextClick(this, target));
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'tvTitleName'", TextView.class);
    target.lodingView = Utils.findRequiredViewAsType(source, R.id.lodingView, "field 'lodingView'", RelativeLayout.class);
    target.termsView = Utils.findRequiredViewAsType(source, R.id.termsView, "field 'termsView'", RelativeLayout.class);
    // Each click listener is built with both this binding and the fragment, and it stays attached
    // until unbind clears it.
    target.terms = Utils.castView(view = Utils.findRequiredView(source, R.id.terms, "field 'terms' and method 'onClick'"), R.id.terms, "field 'terms'", TextView.class);
    termsClickView = view;
    view.setOnClickListener(new UserNameSaveClick(this, target));
    target.privacy = Utils.castView(view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'"), R.id.privacy, "field 'privacy'", TextView.class);
    privacyClickView = view;
    view.setOnClickListener(new UserNameAvatarClick(this, target));
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Every field the fragment uses is set once the constructor returns, so fragment code that
    // runs after binding can read them.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboardLayout, "field 'keyboardLayout'", KeyboardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNameFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs after unbind must
    // not read them.
    target.btnBack = null;
    target.etUsername = null;
    target.tvErrorInfo = null;
    target.btnContinue = null;
    target.tvTitleName = null;
    target.lodingView = null;
    target.termsView = null;
    target.terms = null;
    target.privacy = null;
    target.scrollView = null;
    target.keyboardLayout = null;

    // Detaching each listener drops the view's reference to a listener that holds this binding and
    // the fragment. Each view is then forgotten.
    backClickView.setOnClickListener(null);
    backClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;
    termsClickView.setOnClickListener(null);
    termsClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
  }
}
