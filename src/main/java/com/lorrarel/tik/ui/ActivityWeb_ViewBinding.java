/*
 * Binds ActivityWeb's view fields to views in its layout and attaches click listeners to the two
 * back buttons; unbind undoes both. Each lookup uses the Utils helpers, which throw when the id is
 * missing and, for the typed lookups, when the view has the wrong class. The layout must therefore
 * hold all eight ids.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class ActivityWeb_ViewBinding implements Unbinder {
  private ActivityWeb target;

  /**
   * Kept so that unbind can remove the click listeners set here.
   */
  private View backButtonView;

  private View webBackButtonView;

  public ActivityWeb_ViewBinding(final ActivityWeb target, View source) {
    this.target = target;

    View view;
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'myWebView'", WebView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new WebBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_web_back, "field 'btnWebBack' and method 'buttonWebBackOnClick'");
    target.btnWebBack = Utils.castView(view, R.id.btn_web_back, "field 'btnWebBack'", ImageButton.class);
    webBackButtonView = view;
    view.setOnClickListener(new WebPageBackClickListener(this, target));
    target.vStatusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'vStatusBar'");
  }

  @Override
  public void unbind() {
    ActivityWeb target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the activity no longer points at the views.
    target.myWebView = null;
    target.titleLayout = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnRight = null;
    target.btnBack = null;
    target.btnWebBack = null;
    target.vStatusBar = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    webBackButtonView.setOnClickListener(null);
    webBackButtonView = null;
  }
}
