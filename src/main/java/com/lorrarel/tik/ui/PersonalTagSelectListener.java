/*
 * Moves a tapped tag out of one available group and into the activity's selected tags. It then
 * redraws the selected list, writes the shortened group back into the map under its key, refreshes
 * the groups, and updates the confirm button.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.videogame.model.Tag;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

class PersonalTagSelectListener implements TagFlowLayout.OnTagClickListener {
    final String key;
    final ArrayList tags;
    final HashMap tagMap;
    final ActivityPersonalTag activity;

    PersonalTagSelectListener(ActivityPersonalTag activity, ArrayList tags, HashMap tagMap, String key) {
        this.activity = activity;
        this.tags = tags;
        this.tagMap = tagMap;
        this.key = key;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        // at most six tags can be selected
        if (this.tags.size() > position && this.activity.selectedTags.size() < 6) {
            // A position past the end of this group's list is ignored. With six already selected,
            // for example, a tap changes nothing.
            Tag tag = (Tag) this.tags.get(position);
            this.activity.selectedTags.add(tag);
            this.activity.setupChoosedTags();
            // The tag is read before it is removed at the same index, so the moved tag and the
            // removed entry match.
            this.tags.remove(position);
            // The same shortened list is stored under this group's key so later redraws no longer
            // show the tag.
            this.tagMap.put(this.key, this.tags);
            this.activity.refreshTagGroups();
            this.activity.updateConfirmButton();
        }
        return false;
    }
}
