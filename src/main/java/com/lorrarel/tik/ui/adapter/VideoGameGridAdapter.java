/*
 * Shows the call steps kept by the LogicVideoGameMgr singleton as grid cells with an avatar and,
 * depending on the mode set by setMode, a stage count with a dice image, the dice image alone, or
 * a stage label. The adapter keeps no list of its own: getItemCount and each bind read the current
 * steps from the manager, so rows follow whatever list it holds at that moment.
 */
package com.lorrarel.tik.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.ResourceUtils;

import java.util.List;

public class VideoGameGridAdapter extends RecyclerView.Adapter<VideoGameGridAdapter.ItemHolder> {
    
    Context context;

    public VideoGameGridAdapter(Context context) {
        this.context = context;
    }
    
    class ItemHolder extends RecyclerView.ViewHolder {
        public CCCircleImageView ivAvatar;
        public ImageView ivIcon;
        public ImageView ivDice;
        public TextView tvCount;

        public ItemHolder(View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.iv_icon);
            ivDice = itemView.findViewById(R.id.iv_dice);
            tvCount = itemView.findViewById(R.id.tv_count);
            ivAvatar = itemView.findViewById(R.id.iv_head);
        }
    }

    @Override
    public void onBindViewHolder(VideoGameGridAdapter.ItemHolder itemHolder, int position) {
        LogicVideoGameMgr mgr = LogicVideoGameMgr.getInstance();

        List<LogicVideoGameMgr.CallStep> callSteps = mgr.getCallSteps();
        // A null or empty step list, or a position past its end after the list changed, returns
        // before touching the row.
        if(position < 0 || ListUtils.isEmpty(callSteps)) {
            return;
        }

        if(position >= callSteps.size()) {
            return;
        }

        LogicVideoGameMgr.CallStep callStep = callSteps.get(position);
        if(callStep == null || itemHolder == null) {
            return;
        }

        // getLabel is used as the avatar image address.
        GlideUtils.getInstance().displayImageWithOptions(itemHolder.ivAvatar, callStep.getLabel());

        // Count text and dice are reset and hidden first, so a recycled cell shows only what the
        // current mode turns back on.
        itemHolder.tvCount.setText("");
        itemHolder.tvCount.setVisibility(View.GONE);
        itemHolder.ivDice.setVisibility(View.GONE);
        // Mode 0, the default since mode starts at zero, shows the stage number in white plus a
        // dice image picked by round.
        if(mode == 0) {
            itemHolder.tvCount.setText("" + callStep.getStage());
            itemHolder.tvCount.setTextColor(ResourceUtils.getColorById(R.color.white));
            int uriId = 0;
            int round = callStep.getRound();
            try {
                // Builds the drawable name from the round, for example round 3 gives
                // icon_dice_count_big_3; if the lookup throws, uriId stays 0.
                uriId = ResourceUtils.getDrawableId("icon_dice_count_big_" + round);
            }catch (Exception e) {
            }
            itemHolder.ivDice.setImageResource(uriId);
            itemHolder.ivDice.setVisibility(View.VISIBLE);
            itemHolder.tvCount.setVisibility(View.VISIBLE);
        }else if(mode == 5) {
            if(callStep.getStage() != 1 && callStep.getStage() != 2) {
                callStep.getStage();
            }
            itemHolder.ivDice.setVisibility(View.VISIBLE);    
        }else if(mode == 4) {
            itemHolder.tvCount.setTextColor(ResourceUtils.getColorById(R.color.primary));
            itemHolder.tvCount.setText(ResourceUtils.getStringById(R.string.text_stage) + callStep.getStage());
            itemHolder.tvCount.setVisibility(View.VISIBLE);
        }    
    }

    public void setMode(int mode) {
        this.mode = mode;
    } 

    /**
     * Set via setMode, which does not notify the RecyclerView, so existing cells change only on
     * their next bind.
     */
    private int mode;

    @Override
    public VideoGameGridAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vg_step,null);
        
        return new VideoGameGridAdapter.ItemHolder(itemView);
    }

    @Override
    public int getItemCount() {
        List<LogicVideoGameMgr.CallStep> callSteps = LogicVideoGameMgr.getInstance().getCallSteps();
        return callSteps == null ? 0 : callSteps.size();
    }

}
