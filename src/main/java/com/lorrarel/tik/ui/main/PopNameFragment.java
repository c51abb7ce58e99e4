/*
 * Popup for editing the user's nickname: it prefills the current nickname from the user-info
 * manager and validates the entry on the second tab. It closes by posting a PopEditEvent tagged
 * with the fragment's type argument, either on cancel or when a manager event with command 20
 * succeeds. The second tab only reports errors; when validation passes it clears the error text
 * and hides the keyboard.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.event.PopEditEvent;
import com.lorrarel.tik.util.KeyboardUtils;
import com.lorrarel.tik.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PopNameFragment extends ButtonTabFragment {

    EditText etUsername;
    TextView tvErrorInfo;
    RelativeLayout lodingView;

    @Override
    protected void onFirstTabClick(View v) {
        // 取消该操作
        KeyboardUtils.hideSoftInput(etUsername, getActivity());
        PopEditEvent event = new PopEditEvent();
        event.type = getArguments().getInt(FRAGMENT_TYPE_KEY);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onSecondTabClick(View v) {
        String name = etUsername.getText().toString();
        // Rejects empty names, names shorter than 4 or longer than 15 characters, and names that
        // NetworkUtils.isValidName refuses. For example, "abc" fails on length while "abcd" passes
        // the length test. One message covers every failure.
        if (TextUtils.isEmpty(name) || name.length() < 4 || name.length() > 15 || !NetworkUtils.isValidName((CharSequence) name)) {
            tvErrorInfo.setText(getResources().getString(R.string.pnf_username_empty_err));
            return;
        }
        tvErrorInfo.setText("");
        KeyboardUtils.hideSoftInput(etUsername, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootV = super.onCreateView(inflater, container, savedInstanceState);
        View first = inflater.inflate(R.layout.pop_edit_username_fragment, null);
        layoutFirst.addView(first, -1, -1);
        ButterKnife.bind(this, rootV);

        lodingView.setVisibility(View.GONE);

        etUsername.requestFocus();
        // The watcher is added before setText below, so it is notified of the prefilled nickname
        // as well as of later typing.
        etUsername.addTextChangedListener(new PopNameTextWatcher(this));

        // 如果存在,直接展示
        AnchorProfile profile = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
        if (profile != null) {
            etUsername.setText(profile.getNickName());
        }

        return rootV;
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Subscribe
    public void onLogicCallBack(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        // Every manager event hides the loading view, but only command 20 with result 0 closes the
        // popup.
        lodingView.setVisibility(View.GONE);
        if (event.getCommandId() == 20) {
            if (event.getResult() == 0) {
                // 关闭弹窗
                PopEditEvent editEvent = new PopEditEvent();
                editEvent.type = getArguments().getInt(FRAGMENT_TYPE_KEY);
                EventBus.getDefault().post(editEvent);
            }
        }
    }

}
