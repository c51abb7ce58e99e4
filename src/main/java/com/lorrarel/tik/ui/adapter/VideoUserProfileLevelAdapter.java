/*
 * RecyclerView adapter that shows a table of levels, one row per GameItem, with four text columns
 * per row. setLevels replaces the data and refreshes the list. The row whose index equals the
 * profile's level number minus one is drawn in color util25 and all others in util19. Rows are
 * inflated from item_sample_level_table and bound through ButterKnife.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.request.PriceConfigs.GameItem;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.util.ArrayUtils;

/**
 * 用户等级适配器
 */
public class VideoUserProfileLevelAdapter extends RecyclerView.Adapter<VideoUserProfileLevelAdapter.UserLevelViewHolder> {

    /**
     * Null until setLevels is called, and getItemCount reports 0 in that state.
     */
    private GameItem[] levels = null;

    /**
     * May be null, in which case no row is highlighted.
     */
    private AnchorProfile userProfile;

    public VideoUserProfileLevelAdapter(AnchorProfile userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Passing null or an empty array empties the list through getItemCount.
     */
    public void setLevels(GameItem[] levels) {
        this.levels = levels;

        notifyDataSetChanged();
    }

    @Override
    public UserLevelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false, so the row gets layout params from the
        // RecyclerView without being added to it here.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sample_level_table, viewGroup, false);
        return new UserLevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserLevelViewHolder holder, int i) {
        // Guards the index against a negative value, a null array and the array's length before
        // indexing.
        if (0 > i || null == levels || i >= levels.length) {
            return;
        }

        GameItem cell = levels[i];
        // A null entry leaves the row's views as they were.
        if (null == cell) {
            return;
        }

        // The level number gets a "LV." prefix, so a level number of 3 shows as "LV.3".
        holder.tvC1.setText("LV." + cell.getLvNum());
        holder.tvC2.setText(cell.getDiamondDesc());
        holder.tvC3.setText(cell.getMaxCard());
        holder.tvC4.setText(cell.getRewardPercent());

        // Level numbers count from 1 and row indices from 0. A profile at level 3 highlights row i
        // = 2.
        if (null != userProfile && i == userProfile.getLvNum() - 1) {
            holder.tvC1.setTextColor(TIKChatApp.getAppContext().getResources().getColor(R.color.util25));
            holder.tvC2.setTextColor(TIKChatApp.getAppContext().getResources().getColor(R.color.util25));
            holder.tvC3.setTextColor(TIKChatApp.getAppContext().getResources().getColor(R.color.util25));
            holder.tvC4.setTextColor(TIKChatApp.getAppContext().getResources().getColor(R.color.util25));
        } else {
            // Both branches set every column's color. A recycled holder that was highlighted
            // before would otherwise keep util25.
            holder.tvC1.setTextColor(TIKChatApp.getAppContext().getResources().getColor(R.color.util19));
            holder.tvC2.setTextColor(TIKChatApp.getAppContext().getResources().getColor(R.color.util19));
            holder.tvC3.setTextColor(TIKChatApp.getAppContext().getResources().getColor(R.color.util19));
            holder.tvC4.setTextColor(TIKChatApp.getAppContext().getResources().getColor(R.color.util19));
        }
    }

    @Override
    public int getItemCount() {
        // The count follows levels.length, and falls back to 0 when ArrayUtils.isEmptyArray
        // reports the array as empty.
        return ArrayUtils.isEmptyArray(levels) ? 0 : levels.length;
    }

    /**
     * The four fields are package-private so the generated _ViewBinding class can assign them.
     */
    static public class UserLevelViewHolder extends RecyclerView.ViewHolder {

        TextView tvC1;

        TextView tvC2;

        TextView tvC3;

        TextView tvC4;

        public UserLevelViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind creates the binding class named after this holder, and that class
            // fills tvC1 through tvC4 from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * No refresh is issued here, so a new profile changes the highlight only for rows bound
     * afterwards.
     */
    public void setUserProfile(AnchorProfile userProfile) {
        this.userProfile = userProfile;
    }
}
