/*
 * Wires MatchNativeFragment to its layout. The frame layout is assigned to the fragment and made
 * clickable to start a match, the price label is assigned, and the match-log view gets its own
 * click listener. unbind clears the fragment fields and both listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class MatchNativeFragment_ViewBinding implements Unbinder {
  private MatchNativeFragment fragment;

  private View frameLayoutView;

  private View matchLogView;

  public MatchNativeFragment_ViewBinding(final MatchNativeFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // One lookup serves both the field and the click handler; castView then fails with a message
    // naming frameLayout if the id refers to a non-FrameLayout view.
    view = Utils.findRequiredView(source, R.id.fLayout, "field 'frameLayout' and method 'onMatchClicked'");
    fragment.frameLayout = Utils.castView(view, R.id.fLayout, "field 'frameLayout'", FrameLayout.class);
    frameLayoutView = view;
    view.setOnClickListener(new MatchClickListener(this, fragment));
    fragment.tvPriceChat = Utils.findRequiredViewAsType(source, R.id.tv_price_chat, "field 'tvPriceChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_match_log, "method 'onMatchLogClicked'");
    matchLogView = view;
    view.setOnClickListener(new MatchLogClickListener(this, fragment));
  }

  @Override
  public void unbind() {
    MatchNativeFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.frameLayout = null;
    fragment.tvPriceChat = null;

    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    matchLogView.setOnClickListener(null);
    matchLogView = null;
  }
}
