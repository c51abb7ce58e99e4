/*
 * Shows a rating left for the host in a dialog whose window fills the screen in both directions.
 * Its Builder inflates the layout and has ButterKnife fill its view fields in the constructor.
 * bindJudge copies a GameRating into those views, and build attaches the content to the dialog.
 * The close button calls Builder.onClose, which dismisses the dialog.
 */
package com.lorrarel.tik.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.adapter.FlowTagAdapter;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Full-screen dialog that shows a judge received from a user.
 */
public class VideoGameReceviedJudgeDialog extends Dialog {
    
    private Context context;
    
    public VideoGameReceviedJudgeDialog(Context context, int theme) {
        super(context, theme);
        setupFullScreenWindow();
        
        this.context = context;
    }
    
    /**
     * -1 for both width and height is MATCH_PARENT, and the zero decor padding lets the content
     * reach every edge.
     */
    private void setupFullScreenWindow() {
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = -1;
        lp.height = -1;
        win.setAttributes(lp);
    }
    
    public void dismiss() {
        super.dismiss();
    }
    
    public void show() {
        super.show();
    }
    
    public static class Builder {
        private Context context;
        
        private View contentView;
        private VideoGameReceviedJudgeDialog dialog;
        
        ImageView ivReceiveJudge;
        ImageButton ibCloseReceiveJudge;
        TextView tvTitleReceiveJudge;
        TagFlowLayout hostRecvTagLayout;
        CircleImageView userHead;
        TextView userNick;
        RatingBar ratingbarReceiveJudge;
        TextView tvCommnet;
        TextView recvJudgeTime;
        
        public Builder(Context context) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            
            dialog = new VideoGameReceviedJudgeDialog(context, R.style.WidthLimitedDialogStyle);
            contentView = inflater.inflate(R.layout.dialog_video_game_recevied_judge, null);
            ButterKnife.bind(this, contentView);
            
        }
        
        /**
         * Order matters here. A null rating returns before anything happens. A null profile
         * returns only after the page route has fired, which leaves the views unfilled. The
         * profile is not read beyond that null check.
         */
        public void bindJudge(LogicVideoGameMgr.GameRating rating,AnchorProfile profile) {
            if(rating == null) return;
            PageRouter.openPageById(context, "Open_Maser_Receive_Judge");
            if(profile == null) return;
            userNick.setText(rating.getNickName());
            
            // The date shown is the moment bindJudge runs, formatted as year.month.day, not a
            // value taken from the rating.
            Date dt = new Date();
            SimpleDateFormat format = TimeUtils.newDateFormat("yyyy.MM.dd");
            recvJudgeTime.setText(format.format(dt));
            
            // One avatar URL feeds both the large image and the round head. With an empty URL
            // neither is loaded, and both keep whatever the layout shows.
            if (!StringUtils.isEmpty(rating.getAvatarUrl())) {
                GlideUtils.getInstance().displayImageWithOptions(ivReceiveJudge, rating.getAvatarUrl());
                GlideUtils.getInstance().displayImageWithOptions(userHead, rating.getAvatarUrl());
            }
            
            if (!ArrayUtils.isEmptyArray(rating.getTags())) {
                // The tags array is copied into a mutable list for the adapter. When isEmptyArray
                // reports no tags, the tag area is hidden.
                List<String> tags = new ArrayList<String>(Arrays.asList(rating.getTags()));
                hostRecvTagLayout.setAdapter(new FlowTagAdapter<String>(tags, hostRecvTagLayout));
                hostRecvTagLayout.setVisibility(View.VISIBLE);
            } else {
                hostRecvTagLayout.setVisibility(View.GONE);
            }
            
            if(!StringUtils.isEmpty(rating.getKeys())) {
                tvCommnet.setText(rating.getKeys());
                tvCommnet.setVisibility(View.VISIBLE);
            } else {
                tvCommnet.setVisibility(View.GONE);
            }
            
            // The score is halved for the bar; for example, a score of 8 shows as 4.
            ratingbarReceiveJudge.setRating(rating.getScore() / 2);
        }
        
        public void onClose() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        
        /**
         * Attaches the inflated view to the dialog; call this before show. bindJudge may run
         * before or after, since it writes into the same views.
         */
        public VideoGameReceviedJudgeDialog build() {
            dialog.setContentView(contentView);
            return dialog;
        }
    }
}
