package com.lorrarel.tik.ui.adapter.find;

import android.view.View;

import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.adapter.base.BaseViewHolder;

/**
 * Sizes and the score flag are set by FindAdapter.createHolder after construction, so they are
 * zero or false in the constructor.
 */
public abstract class BaseFindHolder extends BaseViewHolder<AnchorProfile> {
    protected int itemHeight;
    protected int itemWidth;
    protected boolean showScore;

    public boolean getShowScore() {
        return this.showScore;
    }

    public void setShowScore(boolean showScore2) {
        this.showScore = showScore2;
    }

    public void setItemHeight(int itemHeight2) {
        this.itemHeight = itemHeight2;
    }

    public void setItemWidth(int itemWidth2) {
        this.itemWidth = itemWidth2;
    }

    public BaseFindHolder(View view) {
        super(view);
    }
}
