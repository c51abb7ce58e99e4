/*
 * Runs the nickname step whose result goes to ActivitySignUp.setNickName: it shows a title and a
 * username field whose length UsernameTextWatcher checks to enable the continue button. onClick
 * handles the btn_back and btn_continue ids. Back posts a BackEvent; continue logs an analytics
 * event, stores the typed name on the host activity and posts a StepChangeEvent. Both events carry
 * the page position given to newInstance, and NickNameFragment_ViewBinding assigns the views.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.ui.ActivitySignUp;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.event.BackEvent;
import com.lorrarel.tik.ui.event.StepChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NickNameFragment extends BaseFragment {

    ImageButton btnBack;
    EditText etUsername;
    TextView tvErrorInfo;
    Button btnContinue;
    RelativeLayout lodingView;
    TextView tvTitleName;

    /**
     * onClick reads the position argument back, so create instances through this method; otherwise
     * getArguments has nothing to supply.
     */
    public static NickNameFragment newInstance(int page) {
        NickNameFragment fragment = new NickNameFragment();
        Bundle args = new Bundle();
        args.putInt("position", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nick_name, container, false);
        ButterKnife.bind(this, view);

        // The loading overlay is hidden as soon as the view is built.
        lodingView.setVisibility(View.GONE);

        tvTitleName.setText(R.string.nickname_title);
        etUsername.requestFocus();
        // Starts disabled, as on the number and password steps; UsernameTextWatcher enables it.
        btnContinue.setEnabled(false);
        // The watcher rereads etUsername on every change. For example, typing the fourth character
        // makes the length 4 and enables continue, and typing a sixteenth disables it again.
        etUsername.addTextChangedListener(new UsernameTextWatcher(this));
        return view;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                BackEvent backEvent = new BackEvent();
                // The position is the page number that newInstance stored in the arguments.
                backEvent.position = getArguments().getInt("position");
                EventBus.getDefault().post(backEvent);
                break;
            }
            case R.id.btn_continue: {
                AnalyticsMgr.getInstance().logEvent(getActivity(),"注册昵称设置确认");
                StepChangeEvent stepChangeEvent = new StepChangeEvent();
                stepChangeEvent.step = getArguments().getInt("position");
                ((ActivitySignUp) getActivity()).setNickName(etUsername.getText().toString());
                // Posted only after setNickName, so every subscriber receives the event with the
                // nickname already stored. The cast above requires the host activity to be an
                // ActivitySignUp.
                EventBus.getDefault().post(stepChangeEvent);
                break;
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
