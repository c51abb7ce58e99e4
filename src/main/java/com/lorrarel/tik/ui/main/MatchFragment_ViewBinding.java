/*
 * Binds MatchFragment to its inflated layout: the constructor looks up the price text and frame
 * layout by id, assigns them into the fragment, and attaches a click listener to the match-log
 * view. unbind reverses this, nulling the fragment's fields and removing the listener so the views
 * and fragment can be released.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrarel.tik.R;

public class MatchFragment_ViewBinding implements Unbinder {
  private MatchFragment fragment;

  private View matchLogView;

  public MatchFragment_ViewBinding(final MatchFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // Required lookups throw if the id is missing from source or names a view of another type, so
    // the layout must contain all three ids.
    fragment.tvPriceChat = Utils.findRequiredViewAsType(source, R.id.tv_price_chat, "field 'tvPriceChat'", TextView.class);
    fragment.fLayout = Utils.findRequiredViewAsType(source, R.id.fLayout, "field 'fLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_match_log, "method 'onMatchLogClicked'");
    matchLogView = view;
    view.setOnClickListener(new MatchFragmentLogClickListener(this, fragment));
  }

  @Override
  public void unbind() {
    MatchFragment fragment = this.fragment;
    // A second unbind finds the reference already null and throws, so unbind may be called at most
    // once per binding.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.tvPriceChat = null;
    fragment.fLayout = null;

    matchLogView.setOnClickListener(null);
    matchLogView = null;
  }
}
