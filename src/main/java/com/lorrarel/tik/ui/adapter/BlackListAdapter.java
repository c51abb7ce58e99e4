/*
 * Shows the block list held by the LogicBlackMgr singleton as a RecyclerView of rows with avatar,
 * nickname and a remove button. The adapter keeps no copy of the list: the item count and every
 * bind read the manager's list afresh, so changes there must be followed by a notify call on this
 * adapter. Each remove button gets a BlackListUnblockListener holding this adapter and that row's
 * profile.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.util.DisplayUtils;

import java.util.ArrayList;

public class BlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    @Override
    public int getItemCount() {
        ArrayList<AnchorProfile> blockList = LogicBlackMgr.getInstance().getBlockList();
        // A null list is shown as an empty one.
        return blockList == null ? 0 : blockList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(TIKChatApp.getInstance());
        // Inflated without a parent, so the next line sets the row's size: full width (-1 is
        // MATCH_PARENT) and a fixed 60dp height.
        View v=layoutInflater.inflate(R.layout.item_black_list, null);
        v.setLayoutParams(new RelativeLayout.LayoutParams(-1, DisplayUtils.dpToPx(60f)));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<AnchorProfile> blockList = LogicBlackMgr.getInstance().getBlockList();
        // Leaves the row unbound if the list is null or was emptied after the count was taken.
        if (blockList == null || blockList.size() == 0) {
            return;
        }

        AnchorProfile anchorProfile = blockList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        GlideUtils.getInstance().displayImageWithDefaultPlaceholder(viewHolder.ivHeader, anchorProfile.getHeadImg());
        viewHolder.tvName.setText(anchorProfile.getNickName());

        // A new listener replaces the one on a recycled holder, so the button acts on the profile
        // now shown.
        viewHolder.btnRemove.setOnClickListener(new BlackListUnblockListener(this, anchorProfile));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CCCircleImageView ivHeader;
        TextView tvName;
        TextView btnRemove;

        ViewHolder(View view) {
            super(view);
            // Fills ivHeader, tvName and btnRemove from the row's ids through the binding class.
            ButterKnife.bind(this, view);
        }
    }
}
