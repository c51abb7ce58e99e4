/*
 * Lets the current user pick personal tags. Tags already on the user's profile seed a selected
 * list shown in one flow layout, and each tag group from LogicVGAppraiseMgr appears below it as a
 * titled flow layout. onCreate fills the selection and asks the manager to load categories, but
 * the group list is built only when the EventBus handler sees command id 146. The OK button,
 * enabled only while the selection is non-empty, passes the selection to saveTags, and the screen
 * closes once an event with id 147 and result 0 arrives.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGAppraiseMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.Tag;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPersonalTag extends BaseActivity {

    ImageView ivBgHeader;
    ImageView btnClose;
    TextView tvHostName;
    TagFlowLayout choosedTagLayout;
    Button btnOK;
    LinearLayout tagList;
    /**
     * Created in the constructor so it already exists when onCreate copies the profile tags into
     * it; read by updateConfirmButton, the selected-tag adapter and saveTags.
     */
    ArrayList<Tag> selectedTags;

    public ActivityPersonalTag() {
        selectedTags = new ArrayList<Tag>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_tag;
    }

    /**
     * onRecvList is an EventBus subscriber, so it gets events only while this activity is
     * registered; this override answers true for that.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * The button state is recomputed only when this runs. For example, an empty list or a null
     * field disables OK, and one selected tag enables it.
     */
    final void updateConfirmButton() {
        if (selectedTags == null || selectedTags.size() == 0) {
            btnOK.setEnabled(false);
        } else {
            btnOK.setEnabled(true);
        }
    }

    final void setupChoosedTags() {
        updateConfirmButton();
        choosedTagLayout.setAdapter(new SelectedTagAdapter<Tag>(selectedTags, choosedTagLayout));
        choosedTagLayout.setOnTagClickListener(new PersonalTagItemClickListener(this));
    }

    final void refreshTagGroups() {
        HashMap<String, ArrayList<Tag>> tagGroups = LogicVGAppraiseMgr.getInstance().getTagsByTitle();
        // Old group views are cleared first, so a repeated 146 event rebuilds the list instead of
        // appending a second copy. A null map leaves the list empty.
        tagList.removeAllViews();
        if (tagGroups != null) {
            // HashMap has no fixed iteration order, so the on-screen order of groups is not
            // guaranteed.
            for (Map.Entry<String, ArrayList<Tag>> entry : tagGroups.entrySet()) {
                String groupName = entry.getKey();
                ArrayList<Tag> tagGroup = entry.getValue();
                View groupView = getLayoutInflater().inflate(R.layout.item_personal_tag_group, null);
                TextView tvGroupName = groupView.findViewById(R.id.tv_group_name);
                TagFlowLayout groupTagLayout = groupView.findViewById(R.id.tag_layout);

                tvGroupName.setText(groupName);
                GroupTagAdapter adapter = new GroupTagAdapter<Tag>(tagGroup, groupTagLayout);
                groupTagLayout.setAdapter(adapter);
                // Each group's listener gets this activity, that group's tag list, the whole map
                // and the group name.
                groupTagLayout.setOnTagClickListener(new PersonalTagSelectListener(this, tagGroup, tagGroups, groupName));
                tagList.addView(groupView);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View fields are used only after super.onCreate; ActivityPersonalTag_ViewBinding assigns
        // them, so it must have run by this point.
        AnchorProfile userInfo = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
        if (userInfo != null) {
            tvHostName.setText(StringUtils.format(getString(R.string.profile_name), userInfo.getNickName()));
            if (userInfo != null && userInfo.getNewTags() != null) {
                // Profile tags start out selected. With no user info the selection starts empty
                // and OK stays disabled.
                for (Tag tag : userInfo.getNewTags()) {
                    selectedTags.add(tag);
                }
            }
        }

        setupChoosedTags();

        // refresh tags
        LogicVGAppraiseMgr.getInstance().loadCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectedTags.clear();
    }

    @Subscribe
    public void onRecvList(LogicVGAppraiseMgr.VGAppraiseMgrEvent event) {
        // Id 146 rebuilds the groups whatever its result. Id 147 closes the screen only with
        // result 0, so a non-zero result keeps the user here with the selection intact.
        if (event.getCommandId() == 146) {
            refreshTagGroups();
        } else if (event.getCommandId() == 147
                && event.getResult() == 0) {
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_ok:
                // Saving does not finish the activity here; that waits for the 147 event in
                // onRecvList.
                LogicVGAppraiseMgr.getInstance().saveTags(selectedTags);
                break;
        }
    }

    /**
     * getView casts the inflated root directly, so item_flow_tag_selected must have a TextView as
     * its root.
     */
    class SelectedTagAdapter<VgTag> extends TagAdapter<Tag> {

        public SelectedTagAdapter(List<Tag> datas, TagFlowLayout tagFlowLayout) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, Tag tag) {
            View tagItemView = getLayoutInflater().inflate(R.layout.item_flow_tag_selected, parent, false);
            TextView tvTag = (TextView)tagItemView;
            tvTag.setText(tag.title);
            return tagItemView;
        }
    }

    /**
     * Works like SelectedTagAdapter but inflates item_flow_tag_group for each group's flow layout.
     */
    class GroupTagAdapter<VgTag> extends TagAdapter<Tag> {

        public GroupTagAdapter(List<Tag> datas, TagFlowLayout tagFlowLayout) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, Tag tag) {
            View tagItemView = getLayoutInflater().inflate(R.layout.item_flow_tag_group, parent, false);
            TextView tvTag = (TextView) tagItemView;
            tvTag.setText(tag.title);
            return tagItemView;
        }
    }
}
