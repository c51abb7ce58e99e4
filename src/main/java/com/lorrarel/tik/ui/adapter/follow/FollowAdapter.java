/*
 * Supplies a list adapter over UserInfo rows that inflates item_follow for every view type and
 * wraps each inflated view in a FollowHolder, which fills in avatar and name.
 */
package com.lorrarel.tik.ui.adapter.follow;

import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.ui.adapter.base.BaseRecyclerAdapter;

public class FollowAdapter extends BaseRecyclerAdapter<UserInfo, FollowHolder> {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_follow;
    }

    @Override
    protected FollowHolder createViewHolder(View view, int viewType) {
        return new FollowHolder(view);
    }
}
