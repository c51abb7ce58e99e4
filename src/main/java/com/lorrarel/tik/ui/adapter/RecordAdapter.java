/*
 * Shows withdrawal records from LogicVGWithDrawMgr in a RecyclerView, reading the list on each
 * count and bind instead of holding it. Each row shows the start date and time, the signed diamond
 * amount, and its money value in a currency chosen by channel. It also shows a success or failure
 * status with a matching colour and background.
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
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.videogame.LogicVGWithDrawMgr;
import com.lorrarel.tik.logic.videogame.model.PaidCall;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemCount() {
        List<PaidCall> list = LogicVGWithDrawMgr.getInstance().getWithDrawList();
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the application instance and no parent, so it gets explicit
        // params below: full width and a fixed 64 dp height.
        View v = LayoutInflater.from(TIKChatApp.getInstance())
                .inflate(R.layout.view_withdraw_table_item, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(64.0F));
        v.setLayoutParams(lp);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof ViewHolder)) {
            return;
        }
        final ViewHolder holder = (ViewHolder) viewHolder;
        List<PaidCall> list = LogicVGWithDrawMgr.getInstance().getWithDrawList();
        // A missing list or a position outside it leaves the row unbound.
        if (position < 0 || list == null || position >= list.size()) {
            return;
        }
        PaidCall paidCall = list.get(position);
        if (paidCall == null) {
            return;
        }

        // The same startTime is printed twice: with pattern yy-MM-dd here and HH:mm:ss below.
        holder.tvDate.setText(TimeUtils.formatMillisString(paidCall.startTime,
                "yy-MM-dd"));
        holder.tvTime.setText(TimeUtils.formatMillisString(paidCall.startTime,
                "HH:mm:ss"));

        holder.tvDiamond.setText(paidCall.diamond + "");
        // tvDiamond keeps the sign but the money figure drops it: -500 diamonds are shown beside
        // the money value of 500.
        holder.tvDoller.setText(formatCurrency(Math.abs(paidCall.diamond)));

        // Only status 1 counts as success; any other value gets the failure text, colour and
        // background.
        if (paidCall.getPayStatus() == 1) {
            holder.tvStatus.setText(R.string.withdraw_success);
            holder.tvStatus.setTextColor(ResourceUtils.getColorById(R.color.message_on));
            holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_sign_on);
        } else {
            holder.tvStatus.setText(R.string.withdraw_fail);
            holder.tvStatus.setTextColor(ResourceUtils.getColorById(R.color.message_off));
            holder.tvStatus.setBackgroundResource(R.drawable.bg_circle_sign_off);
        }
    }

    /**
     * Converts diamonds to a money string. The Google channel uses 0.0016 per diamond with the US
     * currency prefix; other channels use 0.01 with the CN prefix. For example, 1000 diamonds give
     * 1.6 or 10 before formatDecimal is called with 2.
     */
    private String formatCurrency(int d) {
        String amount;

        if (AppUtils.isGoogleChannel()) {
            amount = ResourceUtils.getStringById(R.string.currency_us) +
                    StringUtils.formatDecimal(d * 0.0016, 2);
        }
        else {
            amount = ResourceUtils.getStringById(R.string.currency_cn) +
                    StringUtils.formatDecimal(d * 0.01, 2);
        }
        return amount;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvTime;
        TextView tvDiamond;
        TextView tvDoller;
        TextView tvStatus;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }


}
