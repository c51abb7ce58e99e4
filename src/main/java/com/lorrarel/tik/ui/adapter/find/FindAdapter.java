/*
 * Grid adapter for anchor profiles that computes one cell size from the screen width and span
 * count, picks a view type per position from section-title tags and the hot-row count, and builds
 * the matching holder. getSpanSize lets the grid give title rows the full width, and
 * SpacingDecoration reads it together with getHotRowCount to place gaps, so the hot-row count
 * should be set before the data is shown.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.adapter.base.BaseRecyclerAdapter;
import com.lorrarel.tik.util.DisplayUtils;

public class FindAdapter extends BaseRecyclerAdapter<AnchorProfile, BaseFindHolder> {
    private int hotRowCount;
    private int itemHeight;
    private int itemWidth;
    private boolean showScore;
    private int spanCount;

    public FindAdapter(Context context, int spanCount2) {
        this.spanCount = spanCount2;
        // One 4 dp gap per column plus one is removed before dividing: if the screen is 1080 px,
        // dpToPx(4) is 12 and spanCount is 2, then 1080 - 36 = 1044 and 1044 / 2 gives 522 px per
        // cell.
        this.itemWidth = (int) ((((float) (DisplayUtils.getScreenWidthFromContext(context) - (DisplayUtils.dpToPx(4.0f) * (spanCount2 + 1)))) * 1.0f) / ((float) spanCount2));
        // Height is 1.35 times the width, so a 522 px cell is 704 px tall after truncation.
        this.itemHeight = (int) (((float) this.itemWidth) * 1.35f);
    }

    // 3: section title; positions before hotRowCount + 2 use 1 or 2 depending on the span count; the rest use 0
    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(getData().get(position).getJustATagForSectionTitle())) {
            return 3;
        }
        // Example with hotRowCount 4: untagged items at positions 0 to 5 take the hot type and
        // later ones take type 0; title positions count toward this index.
        if (position < this.hotRowCount + 2) {
            // Type 2 falls through to a FindNewHolder in createViewHolder, so FindHotHolder only
            // appears with two spans.
            return this.spanCount == 2 ? 1 : 2;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == 3) {
            return R.layout.item_section_title;
        }
        // Types 0, 1 and 2 share one layout chosen by the span count, so every holder type built
        // on it needs all its view ids there.
        return this.spanCount == 2 ? R.layout.item_find_grid : R.layout.item_find_list;
    }

    public int getHotRowCount() {
        return this.hotRowCount;
    }

    public void setHotRowCount(int hotRowCount) {
        this.hotRowCount = hotRowCount;
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    // Section titles take the whole row, other items a single span
    public int getSpanSize(int position) {
        return getItemViewType(position) == 3 ? this.spanCount : 1;
    }

    @Override
    protected BaseFindHolder createViewHolder(View view, int viewType) {
        BaseFindHolder baseFindHolder;
        if (viewType == 1) {
            baseFindHolder = new FindHotHolder(view);
        } else if (viewType != 3) {
            baseFindHolder = new FindNewHolder(view);
        } else {
            baseFindHolder = new SectionTitleHolder(view);
        }
        // Values are copied into each holder at creation, so a later setShowScore call reaches
        // only holders created afterwards.
        baseFindHolder.setShowScore(this.showScore);
        baseFindHolder.setItemWidth(this.itemWidth);
        baseFindHolder.setItemHeight(this.itemHeight);
        return baseFindHolder;
    }
}
