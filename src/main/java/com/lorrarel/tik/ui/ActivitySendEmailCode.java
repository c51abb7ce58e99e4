/*
 * Collects an email address. If the address passes the emptiness and format checks, it asks
 * LogicAuth to check the account name and opens ActivityEmailCode for that address. Clicks on
 * back, clear and send all arrive at onViewClicked, which dispatches on the view id.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.StringUtils;

public class ActivitySendEmailCode extends BaseActivity {

    TextView tvTitle;
    EditText editEmail;
    ImageView ivClear;
    Button btnSendCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_email_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is blanked on every create, replacing whatever the layout sets.
        tvTitle.setText("");

        editEmail.addTextChangedListener(new SendEmailTextWatcher(this));


    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnBack:
                //返回上一页
                finish();
                break;
            case R.id.iv_clear:
                //清除
                editEmail.setText("");
                break;
            case R.id.btn_send_code:
                sendCode();
                break;
        }
    }

    private void sendCode() {

        String email = editEmail.getText().toString().trim();
        if (StringUtils.isEmpty(email)) {
            return;
        }

        // 不是邮箱
        if (!StringUtils.isEmail(email)) {
            return;
        }

        LogicAuth logicAuth = LogicAuth.getInstance();
        // 1 + "" is the string "1". ActivityEmailCode.start follows right after, and nothing in
        // this method waits on or reads a result from this call.
        logicAuth.checkAccountName(email, 1 + "");


        ActivityEmailCode.start(this, email);

    }
}
