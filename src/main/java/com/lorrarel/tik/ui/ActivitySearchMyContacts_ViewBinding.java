/*
 * Binds the contact search screen's ten views into ActivitySearchMyContacts. It puts click
 * listeners on the cancel text and the clear icon, the two ids that
 * ActivitySearchMyContacts.onClick switches on. unbind reverses this: it nulls every target field,
 * detaches both listeners through the references kept here, and throws if called again.
 */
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

import com.lorrarel.tik.R;

public class ActivitySearchMyContacts_ViewBinding implements Unbinder {
  private ActivitySearchMyContacts target;

  /**
   * Kept apart from the target fields so unbind can detach the listeners after those fields are
   * nulled.
   */
  private View cancelView;

  private View clearView;

  /**
   * A missing id or a wrong view class throws from the Utils helpers with the quoted field name,
   * so the layout must carry all ten ids.
   */
  public ActivitySearchMyContacts_ViewBinding(ActivitySearchMyContacts target, View source) {
    this.target = target;

    View view;
    // The layout id btn_cancel maps to the field btnCancel, and edit_query maps to editQuery
    // below; renaming either side must keep these pairs.
    target.btnCancel = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'"), R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new SearchContactsClickListener(this, target));
    target.tipsInfo = Utils.findRequiredViewAsType(source, R.id.tipsInfo, "field 'tipsInfo'", LinearLayout.class);
    target.myUsername = Utils.findRequiredViewAsType(source, R.id.myUsername, "field 'myUsername'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.tipImage = Utils.findRequiredViewAsType(source, R.id.tipImage, "field 'tipImage'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    target.clear = Utils.castView(view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'"), R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new SearchMyContactsClickListener(this, target));
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", ImageButton.class);
    // status_title is bound last but is needed early, by WidgetStyles.applyStyle in onCreate.
    target.status_title = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'status_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivitySearchMyContacts target = this.target;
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
