/*
 * Screen that takes an account name twice and, when both entries match, closes and posts the value
 * on the default EventBus as a BindPaypalEvent for any subscriber. Its two text fields and both
 * click handlers are wired by ActivityBindPaypal_ViewBinding.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ActivityBindPaypal extends BaseActivity {
    EditText etPaypal;
    EditText etPaypal1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_paypal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void onIvCloseClick() {
        finish();
    }

    /**
     * Shows a toast if either entry fails StringUtils.isEmpty or the two differ, for example "ab"
     * against "aB"; on a match the activity finishes and then posts the typed string.
     */
    void onBtnOkClick() {
        String paypal = etPaypal.getText().toString();
        String paypal1 = etPaypal1.getText().toString();
        if (StringUtils.isEmpty(paypal) || StringUtils.isEmpty(paypal1) || !paypal.equals(paypal1)) {
            ToastUtils.showShortRes(R.string.paypal_error);
        } else {
            finish();
            EventBus.getDefault().post(new BindPaypalEvent(paypal));
        }
    }

    public static class BindPaypalEvent {
        private String account;

        public BindPaypalEvent(String account) {
            this.account = account;
        }

        public String getAccount() {
            return this.account;
        }
    }
}
