/*
 * Shared base for Find-list holders that carries the item size and score flag FindAdapter sets
 * when it creates each holder; subclasses read them in bindData to size the header image, cap the
 * name width and show or hide ratings.
 */
package com.lorrarel.tik.ui.adapter.find;

import android.view.View;

import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.adapter.base.BaseViewHolder;

public abstract class BaseFindHolder extends BaseViewHolder<AnchorProfile> {
    protected int itemHeight;
    protected int itemWidth;
    protected boolean showScore;

    public boolean getShowScore() {
        return this.showScore;
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public BaseFindHolder(View view) {
        super(view);
    }
}
