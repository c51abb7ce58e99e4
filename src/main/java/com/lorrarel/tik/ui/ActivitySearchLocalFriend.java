/*
 * Screen for finding friends by nickname. onCreate attaches a SearchFriendAdapter and a linear
 * layout manager to the list and a text watcher to the input. onViewClicked either runs the search
 * or closes the screen, depending on the searching flag. Results come from LogicRelationMgr and
 * are handed to the adapter in one call.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.api.UserInfo;
import com.lorrarel.tik.ui.adapter.SearchFriendAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;

import java.util.ArrayList;

/**
 * 描述: 查询好友
 *
 */

public class ActivitySearchLocalFriend extends BaseActivity {

    TextView tvCancel;
    RelativeLayout searchLayout;
    RecyclerView recyclerView;
    EditText etInput;

    SearchFriendAdapter searchAdapter;//查找的适配器
    /**
     * Chooses the branch in onViewClicked: true runs a search with the current input, false closes
     * the screen.
     */
    boolean searching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields must already be populated when super.onCreate returns, since
        // recyclerView and etInput are used directly below.
        super.onCreate(savedInstanceState);

        searchAdapter = new SearchFriendAdapter();
        recyclerView.setAdapter(searchAdapter);

        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));


        etInput.addTextChangedListener(new SearchFriendTextWatcher(this));

    }

    /**
     * The query is the raw input text, not trimmed. After the adapter receives the results, the
     * input is emptied, which also fires the watcher added in onCreate.
     */
    public void onViewClicked() {
        if (searching) {
            String search = etInput.getText().toString();
            ArrayList<UserInfo> users = LogicRelationMgr.getInstance().searchByNickname(search);
            searchAdapter.setFriends(users);
            etInput.setText("");
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_local_friend;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }


}
