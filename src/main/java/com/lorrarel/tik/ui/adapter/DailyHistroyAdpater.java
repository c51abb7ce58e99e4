/*
 * Displays record rows with avatar, name, time, diamond amount, an optional type label and an
 * optional price, filled from each CallBase passed to bindData. Layout and holder creation go
 * through BaseRecyclerAdapter hooks: getItemLayoutId gives the row layout, createViewHolder wraps
 * the row, and bindData fills it. The type label appears only after setShowType(true).
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.model.CallBase;
import com.lorrarel.tik.ui.adapter.base.BaseRecyclerAdapter;
import com.lorrarel.tik.ui.adapter.base.BaseViewHolder;
import com.lorrarel.tik.ui.widget.CCCircleImageView;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.TimeUtils;

/**
 * 钻石、兑换券记录
 */
public class DailyHistroyAdpater extends BaseRecyclerAdapter<CallBase, DailyHistroyAdpater.DailyHistroyHolder> {

    /**
     * When false, the type column is left empty for every row.
     */
    private boolean showType;

    public void setShowType(boolean showType) {
        this.showType = showType;
    }

    @Override
    protected DailyHistroyHolder createViewHolder(View convertView, int viewType) {
        return new DailyHistroyHolder(convertView);
    }

    /**
     * Non-static inner class so bindData can read the adapter's showType.
     */
    public class DailyHistroyHolder extends BaseViewHolder<CallBase> {

        CCCircleImageView ivHeader;
        TextView tvName;
        TextView tvDate;
        TextView tvDiamond;
        TextView tvType;
        TextView tvCard;

        public DailyHistroyHolder(View convertView) {
            super(convertView);

        }


        /**
         * Maps a record type to its label: 2 and 3 share one string, 5 to 7 share another, and any
         * other value, such as 9 or 10, gives an empty string.
         */
        public String getTypeName(int type) {
            String typeName = "";
            switch (type) {
                case 0:
                    typeName = ResourceUtils.getStringById(R.string.record_hint_0);
                    break;
                case 1:
                    typeName = ResourceUtils.getStringById(R.string.record_hint_1);
                    break;
                case 2:
                case 3:
                    typeName = ResourceUtils.getStringById(R.string.record_hint_2_3);

                    break;
                case 4:
                    typeName = ResourceUtils.getStringById(R.string.record_hint_4);
                    break;
                case 5:
                case 6:
                case 7:
                    typeName = ResourceUtils.getStringById(R.string.record_hint_5_to_7);
                    break;
                case 8:
                    typeName = ResourceUtils.getStringById(R.string.record_hint_8);
                    break;
                case 11:
                    typeName = ResourceUtils.getStringById(R.string.record_hint_11);
                    break;
            }
            return typeName;
        }

        @Override
        public void bindData(CallBase data, int position) {
            // These defaults keep a null record bindable: no image URL, empty texts, zero diamonds
            // and a hidden price.
            String headUrl = null;
            String nickName = "";
            String date = "";
            int diamond = 0;
            String typeName = "";
            int cardPrice = 0;
            if (data != null) {

                headUrl = data.headUrl;
                nickName = null == data.nickName ? "" : data.nickName;
                // startTime is only null-checked here; a non-null value is formatted as
                // milliseconds.
                date = null != data.startTime ? TimeUtils.formatMillisString(data.startTime, "yyyy-MM-dd HH:mm:ss") : "";
                String type = data.orderStatus;
                if (showType) {
                    typeName = getTypeName(data.type);
                }
                diamond = data.diamond;
                cardPrice = data.price;
            }
            // Every view is set on each bind, even from defaults, so recycled rows never keep old
            // values.
            GlideUtils.getInstance().displayView(ivHeader, headUrl, R.drawable.ic_avatar);
            tvName.setText(nickName);
            tvDate.setText(date);
            tvDiamond.setText(diamond + "");
            tvType.setText(typeName);

            // Price shows only when positive: e.g. 0 or -5 hides the view, while 30 shows "30".
            if (cardPrice > 0) {
                tvCard.setVisibility(View.VISIBLE);
                tvCard.setText(cardPrice + "");
            } else {
                tvCard.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemLayoutId(int i) {
        return R.layout.item_daily_histroy;
    }

}
