/*
 * Handles the username step of signup. Continue shows a loading view and asks LogicAuth to check
 * the typed name. The answer arrives later as an AuthMgrEvent on EventBus, and only command 11 is
 * acted on. On a zero result the name is stored in the hosting ActivitySignUp and a
 * StepChangeEvent moves the flow on. Otherwise the event's info text is shown as an error.
 */
package com.lorrarel.tik.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.ui.ActivitySignUp;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.event.BackEvent;
import com.lorrarel.tik.ui.event.StepChangeEvent;
import com.lorrarel.tik.ui.widget.KeyboardLayout;

public class UserNameFragment extends BaseFragment {

    ImageButton btnBack;

    TextView tvErrorInfo;

    EditText etUsername;

    RelativeLayout termsView;

    TextView terms;

    TextView privacy;

    Button btnContinue;

    RelativeLayout lodingView;

    TextView tvTitleName;

    ScrollView scrollView;

    KeyboardLayout keyboardLayout;

    /**
     * The step is stored under "position" and is echoed back in both BackEvent and
     * StepChangeEvent.
     */
    public static UserNameFragment newInstance(int step) {
        UserNameFragment fragment = new UserNameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", step);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnBack:
                BackEvent event = new BackEvent();
                event.position = getArguments().getInt("position");
                EventBus.getDefault().post(event);
                break;
            case R.id.btnContinue:
                AnalyticsMgr.getInstance().logEvent(getActivity(),"注册用户名设置确认");
                // The error label and terms row are hidden while the check is pending. The loading
                // view stays until onLogicCallBack receives an AuthMgrEvent.
                lodingView.setVisibility(View.VISIBLE);
                tvErrorInfo.setVisibility(View.GONE);
                termsView.setVisibility(View.GONE);
                // Nothing is returned here. The outcome reaches this fragment only through
                // onLogicCallBack.
                LogicAuth.getInstance().requestUsernameCheck(etUsername.getText().toString());
                break;
            case R.id.terms:
                // The terms and privacy links open in whatever app handles ACTION_VIEW for the
                // URL. startActivity throws ActivityNotFoundException if no app can.
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.videoapp.example/term.html"));
                startActivity(intent);
                break;
            case R.id.privacy:
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.videoapp.example/privacy.html"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_name, container, false);
        ButterKnife.bind(this, rootView);

        lodingView.setVisibility(View.GONE);
        termsView.setVisibility(View.VISIBLE);

        tvTitleName.setText(R.string.username_title);
        btnContinue.setText(R.string.continue_label);
        // Continue starts disabled. UserNameTextWatcher, attached below, sees each change to the
        // name field.
        btnContinue.setEnabled(false);
        etUsername.requestFocus();
        etUsername.addTextChangedListener(new UserNameTextWatcher(this));

        // 键盘隐藏事件
        keyboardLayout.setOnkbdStateListener(new UserNameKeyboardListener(this));

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onLogicCallBack(LogicAuth.AuthMgrEvent event) {
        // Hidden before the command check, so any AuthMgrEvent ends the loading state, even one
        // with a command id other than 11.
        lodingView.setVisibility(View.GONE);
        if (event.getCommandId() == 11) {
            // A result of 0 stores the name in ActivitySignUp before posting the step change; the
            // cast throws under any other host. Any non-zero result puts event.info in the error
            // label and makes that label visible again.
            if (event.getResult() == 0) {
                StepChangeEvent stepChangeEvent = new StepChangeEvent();
                stepChangeEvent.step = getArguments().getInt("position");
                ((ActivitySignUp) getActivity()).setUsername(etUsername.getText().toString());
                EventBus.getDefault().post(stepChangeEvent);
                tvErrorInfo.setText("");
            } else {
                tvErrorInfo.setText(event.info);
                tvErrorInfo.setVisibility(View.VISIBLE);
            }
        }
    }
}
