/*
 * Shows one call-history list for the selected call type, reading rows live from LogicVGHistoryMgr
 * on every count and bind rather than from a list of its own. setCallType picks which history list
 * getItemCount and onBindViewHolder both read, so they agree as long as the manager's list is not
 * changed between them. In edit mode, set through setFilterMode, rows show checkboxes ticked from
 * the records list, which holds the chosen entries and is emptied when returning to normal mode.
 * Item and delete taps go to listener objects built on each bind from this adapter, the holder and
 * the row.
 */
package com.lorrarel.tik.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.LogicVGHistoryMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.CallBase;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.ui.widget.SlideLayout;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CallHistoryAdapter extends RecyclerView.Adapter<CallHistoryAdapter.UserLevelViewHolder> {
    /**
     * Entries picked in edit mode; onBindViewHolder ticks a row's checkbox when this list contains
     * it, as judged by CallBase.equals. getRecords hands out this live list, not a copy.
     */
    List<CallBase> records = new ArrayList<>();

    public List<CallBase> getRecords() {
        return records;
    }

    /**
     * Chooses which history list the manager returns. Type 0 alone allows the VIP badge; types 0
     * and 3 use the second unanswered icon.
     */
    int callType;

    /**
     * Does not notify the adapter, so callers must refresh the list after changing it.
     */
    public void setCallType(int callType) {
        this.callType = callType;
    }

    @Override
    public void onBindViewHolder(UserLevelViewHolder holder, int position) {
        List<CallBase> history = LogicVGHistoryMgr.getInstance().getHistory(callType);
        // The list is fetched again here and may have changed since getItemCount; an out-of-range
        // position binds nothing instead of throwing.
        if (position < 0 || history == null || position >= history.size()) {
            return;
        }

        final CallBase data = history.get(position);
        if (data == null) {
            return;
        }

        //头像
        GlideUtils.getInstance().displayImageWithOptions(holder.ivHeader, data.headUrl);

        //昵称
        holder.tvName.setText(data.nickName);
        Drawable vipDrawable;
        AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
        // A null user counts as unverified, and because && stops at isVerify, user.getGender()
        // below is never reached with a null user.
        boolean isVerify = user != null ? user.isIdentityVerified() : false;
        // The badge is considered only for call type 0 with a verified current user of gender 0;
        // flags 1 and 2 pick the two badge images.
        if (callType == 0 && isVerify && user.getGender() == 0) {
            int flag = LogicVGUserInfoMgr.getInstance().getRichManFlag(data.uId);
            if (flag == 1) {
                vipDrawable = ContextCompat.getDrawable(TIKChatApp.getAppContext(), R.drawable.ic_vip_drawable);
                // setCompoundDrawables draws with the bounds already set on the drawable, so
                // without this the badge would have empty bounds.
                vipDrawable.setBounds(0, 0, vipDrawable.getIntrinsicWidth(), vipDrawable.getIntrinsicHeight());
                holder.tvName.setCompoundDrawables(null, null, vipDrawable, null);
            } else if (flag == 2) {
                vipDrawable = ContextCompat.getDrawable(TIKChatApp.getAppContext(), R.drawable.ic_vip_drawable_2);
                vipDrawable.setBounds(0, 0, vipDrawable.getIntrinsicWidth(), vipDrawable.getIntrinsicHeight());
                holder.tvName.setCompoundDrawables(null, null, vipDrawable, null);
            } else {
                // Clearing the badge in every other case matters because holders are recycled and
                // would otherwise keep a previous row's icon.
                holder.tvName.setCompoundDrawables(null, null, null, null);
            }
        } else {
            holder.tvName.setCompoundDrawables(null, null, null, null);
        }

        //未接通的通话显示未接听图标
        if ("1".equals(data.endType) || "2".equals(data.endType) || "3".equals(data.endType)) {

            // Both visibilities are set on each bind because a recycled holder may still be
            // showing the other state.
            holder.tvCallTime.setVisibility(View.GONE);
            holder.llUnCall.setVisibility(View.VISIBLE);

            //按通话类型显示对应的未接听图标
            if (callType == 0 || callType == 3) {
                holder.ivUnCall.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.ic_un_call_2));
            } else {
                holder.ivUnCall.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.ic_un_call));
            }

        } else {
            holder.tvCallTime.setVisibility(View.VISIBLE);
            holder.llUnCall.setVisibility(View.GONE);

            //将秒转化为分
            String minutes = TimeUtils.secondsToMinutes(data.playTime);
            String seconds = TimeUtils.secondsPart(data.playTime);
            if (!"0".equals(minutes) && !"0".equals(seconds)) {
                holder.tvCallTime.setText(ResourceUtils.getStringWithArgs(R.string.call_time_minutes_seconds, minutes, seconds));
            } else {
                if ("0".equals(minutes)) {
                    holder.tvCallTime.setText(ResourceUtils.getStringWithArgs(R.string.call_time_seconds, seconds));
                } else {
                    holder.tvCallTime.setText(ResourceUtils.getStringWithArgs(R.string.call_time_minutes, minutes));
                }
            }
        }

        // startTime is treated as milliseconds and shown to the second.
        holder.tvDate.setText(TimeUtils.formatMillisString(data.startTime, "yyyy-MM-dd HH:mm:ss"));

        // A null mode counts as normal; any value other than "normal" binds the row in edit mode.
        if (filterMode == null || filterMode.equals("normal")) {
            //普通状态
            holder.checkBox.setVisibility(View.GONE);
            holder.ibCall.setVisibility(View.VISIBLE);

            if (callType == 3) {
                holder.ibCall.setVisibility(View.GONE);
            } else if (!"1".equals(data.orderStatus)) {
                holder.ibCall.setVisibility(View.GONE);
            } else {
                holder.ibCall.setVisibility(View.GONE);
            }
        } else {

            //编辑模式
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.ibCall.setVisibility(View.GONE);

            // Checked state is set both ways because a recycled checkbox keeps its old state.
            if (records.contains(data)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }

        // Listeners are rebuilt on every bind so they refer to this row's data and the history
        // list read above, not to a recycled holder's earlier row.
        holder.itemView.setOnClickListener(new CallHistoryItemClickListener(this, holder, data, history));
        holder.btnDelete.setOnClickListener(new CallHistoryDeleteListener(this, data, holder));
    }


    @Override
    public UserLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_history, parent, false);
        return new UserLevelViewHolder(root);
    }


    @Override
    public int getItemCount() {
        List<CallBase> list = LogicVGHistoryMgr.getInstance().getHistory(callType);
        // Reads the same manager list as onBindViewHolder; a list that ListUtils.isEmpty reports
        // as empty gives zero rows.
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    /**
     * null or "normal" means normal display; anything else shows checkboxes.
     */
    String filterMode;

    /**
     * 设置筛选菜单模式
     */
    public void setFilterMode(String mode) {
        this.filterMode = mode;
        // Leaving edit mode, including with an empty mode, drops every selection; entering edit
        // mode keeps earlier selections.
        if ("normal".equals(mode) || StringUtils.isEmpty(mode)) {
            if (records != null) {
                records.clear();
            }
        }
        // Rebinds every row so checkbox visibility follows the new mode.
        notifyDataSetChanged();
    }

    public static class UserLevelViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvCallTime;
        TextView tvDate;
        SlideLayout slidLayout;

        CCCircleImageView ivHeader;

        ImageView ibCall;
        CheckBox checkBox;
        LinearLayout llUnCall;
        ImageView ivUnCall;
        TextView btnDelete;

        public UserLevelViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the view fields through the matching _ViewBinding class, which
            // throws if a required view is missing from the row.
            ButterKnife.bind(this, itemView);


        }
    }
}
