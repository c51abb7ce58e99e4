/*
 * Removes a tapped tag from the selected list of the personal tag screen. It then redraws the
 * chosen tags, hands the removed tag to LogicVGAppraiseMgr for regrouping, refreshes the tag
 * groups and updates the confirm button.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.videogame.LogicVGAppraiseMgr;
import com.lorrarel.tik.logic.videogame.model.Tag;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class PersonalTagItemClickListener implements TagFlowLayout.OnTagClickListener {
    final ActivityPersonalTag tag;

    PersonalTagItemClickListener(ActivityPersonalTag tag) {
        this.tag = tag;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // A position past the end of the selected list changes nothing.
        if (position < this.tag.selectedTags.size()) {
            // The tag is read before removal so it can still be regrouped after it leaves the
            // list.
            Tag deletedTag = this.tag.selectedTags.get(position);
            this.tag.selectedTags.remove(position);
            this.tag.setupChoosedTags();
            LogicVGAppraiseMgr.getInstance().groupTagByTitle(deletedTag);
            this.tag.refreshTagGroups();
            this.tag.updateConfirmButton();
        }

        return false;
    }
}
