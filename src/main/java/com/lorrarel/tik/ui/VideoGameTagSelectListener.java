/*
 * Keeps the video-game activity's praise-tag list in step with the selected positions in a tag
 * flow layout, mapping each position to the tag at that index in the given category.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.videogame.model.GenderCategory;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

class VideoGameTagSelectListener implements TagFlowLayout.OnSelectListener {
    final VideoGameActivity activity;
    final GenderCategory tagSource;

    VideoGameTagSelectListener(VideoGameActivity activity, GenderCategory tagSource) {
        this.activity = activity;
        this.tagSource = tagSource;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // The list is rebuilt from the full selection each time, so deselected tags drop out.
        activity.praiseTagList.clear();
        for (Integer pos : selectPosSet) {
            // Each position must be a valid index into the tags array. For example, the selection
            // {0, 2} gives tags[0] and tags[2], in the set's iteration order.
            activity.praiseTagList.add(tagSource.tags[pos]);
        }
    }
}
