/*
 * Rebuilds the activity's judgeTagList from the selected indexes each time the tag layout's
 * selection changes.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.videogame.model.Tag;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

class TagSelectionListener implements TagFlowLayout.OnSelectListener {
    final VideoGameActivity activity;
    final ArrayList tags;

    TagSelectionListener(VideoGameActivity videoGameActivity, ArrayList arrayList) {
        this.activity = videoGameActivity;
        this.tags = arrayList;
    }

    @Override
    public void onSelected(Set<Integer> set) {
        // Clearing first makes the list mirror the whole selection. For example, the set {0, 2}
        // yields the tags at positions 0 and 2.
        this.activity.judgeTagList.clear();
        for (Integer intValue : set) {
            this.activity.judgeTagList.add((Tag) this.tags.get(intValue.intValue()));
        }
    }
}
