package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

/**
 * Binds ActivitySearchMyContacts. btnCancel and clear both route to onClick, so both views are
 * kept for unbind.
 */
public class ActivitySearchMyContacts_ViewBinding implements Unbinder {
  private ActivitySearchMyContacts target;

  private View cancelView;

  private View clearView;

  public ActivitySearchMyContacts_ViewBinding(ActivitySearchMyContacts target, View source) {
    this.target = target;

    View view;
    // The activity's onClick switches on R.id.btn_cancel and R.id.clear, so the literal ids bound
    // here must equal those constants, or clicks fall through the switch.
    target.btnCancel = Utils.castView(view = Utils.findRequiredView(source, 2131296373, "field 'btnCancel' and method 'onClick'"), 2131296373, "field 'btnCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new SearchContactsClickListener(this, target));
    target.tipsInfo = Utils.findRequiredViewAsType(source, 2131297409, "field 'tipsInfo'", LinearLayout.class);
    target.myUsername = Utils.findRequiredViewAsType(source, 2131297078, "field 'myUsername'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, 2131297395, "field 'text2'", TextView.class);
    target.tipImage = Utils.findRequiredViewAsType(source, 2131297407, "field 'tipImage'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, 2131296973, "field 'list'", RecyclerView.class);
    // editQuery is the one view looked up through com.facebook.R instead of a literal; that
    // constant must match the id used in the layout.
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    target.clear = Utils.castView(view = Utils.findRequiredView(source, 2131296462, "field 'clear' and method 'onClick'"), 2131296462, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new SearchMyContactsClickListener(this, target));
    target.btnSend = Utils.findRequiredViewAsType(source, 2131296395, "field 'btnSend'", ImageButton.class);
    target.status_title = Utils.findRequiredViewAsType(source, 2131297354, "field 'status_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivitySearchMyContacts target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.tipsInfo = null;
    target.myUsername = null;
    target.text2 = null;
    target.tipImage = null;
    target.list = null;
    target.editQuery = null;
    target.clear = null;
    target.btnSend = null;
    target.status_title = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
