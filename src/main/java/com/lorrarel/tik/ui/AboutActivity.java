/*
 * Shows the app name and version on the about screen and opens the agreement and privacy URLs
 * through PageRouter.openWeb. The clicks and the tvVersion field are wired by
 * AboutActivity_ViewBinding. onBack simply finishes the activity.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.DeviceInfo;
import com.lorrarel.tik.util.ResourceUtils;

public class AboutActivity extends BaseActivity {
    TextView tvVersion;

    public void onBack() {
        finish();
    }

    public void onClickPrivacy() {
        PageRouter.openWeb(ServerUrls.privacyUrl);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        String str = ResourceUtils.getStringById(R.string.app_name) + " " + DeviceInfo.getAppVersionName();
        if (!TextUtils.isEmpty("")) {
            str += "_" ;
        }
        // tvVersion must already have been assigned by AboutActivity_ViewBinding; if it is still
        // null, this call throws NullPointerException.
        tvVersion.setText(str);
    }

    public void tvAgreementOnClick() {
        PageRouter.openWeb(ServerUrls.agreementUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
