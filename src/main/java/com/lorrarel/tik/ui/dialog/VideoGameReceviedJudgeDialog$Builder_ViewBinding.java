/*
 * Binds the judge dialog layout's views into the package-private fields of
 * VideoGameReceviedJudgeDialog.Builder and wires the close button to onClose. ButterKnife.bind in
 * the builder's constructor finds this class by its name. unbind reverses both steps and may run
 * only once, because the cleared target makes a second call throw.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import com.lorrarel.tik.R;

public class VideoGameReceviedJudgeDialog$Builder_ViewBinding implements Unbinder {
  private VideoGameReceviedJudgeDialog.Builder target;

  private View closeView;

  public VideoGameReceviedJudgeDialog$Builder_ViewBinding(VideoGameReceviedJudgeDialog.Builder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // a different type, so the layout must contain every id listed here.
    target.ivReceiveJudge = Utils.findRequiredViewAsType(source, R.id.ivReceiveJudge, "field 'ivReceiveJudge'", ImageView.class);
    // The close button is found once as a plain View. The same reference is cast into the field
    // and also keeps the click listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.ibCloseReceiveJudge, "field 'ibCloseReceiveJudge' and method 'onClose'");
    target.ibCloseReceiveJudge = Utils.castView(view, R.id.ibCloseReceiveJudge, "field 'ibCloseReceiveJudge'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new ReceiveJudgeCloseClickListener(this, target));
    target.tvTitleReceiveJudge = Utils.findRequiredViewAsType(source, R.id.tvTitleReceiveJudge, "field 'tvTitleReceiveJudge'", TextView.class);
    target.hostRecvTagLayout = Utils.findRequiredViewAsType(source, R.id.hostRecvTagLayout, "field 'hostRecvTagLayout'", TagFlowLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
    // Several fields bind to ids with different names, such as userNick to title, tvCommnet to tv
    // and recvJudgeTime to textView2. Renaming those ids in the layout breaks this binding.
    target.userNick = Utils.findRequiredViewAsType(source, R.id.title, "field 'userNick'", TextView.class);
    target.ratingbarReceiveJudge = Utils.findRequiredViewAsType(source, R.id.judgeItemLevelbg, "field 'ratingbarReceiveJudge'", RatingBar.class);
    target.tvCommnet = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvCommnet'", TextView.class);
    target.recvJudgeTime = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'recvJudgeTime'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoGameReceviedJudgeDialog.Builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReceiveJudge = null;
    target.ibCloseReceiveJudge = null;
    target.tvTitleReceiveJudge = null;
    target.hostRecvTagLayout = null;
    target.userHead = null;
    target.userNick = null;
    target.ratingbarReceiveJudge = null;
    target.tvCommnet = null;
    target.recvJudgeTime = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
