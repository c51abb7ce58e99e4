package com.lorrarel.tik.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.DebugLogManager;
import com.lorrarel.tik.logic.LogicUserOperate;
import com.lorrarel.tik.logic.api.ShowGeoSetting;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.DeviceInfo;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.ToastUtils;

/**
 * Other settings: block list, language, about, the location switch, device checks (microphone and
 * camera, network, notifications), debug-log upload, contact and logout. Views and click
 * forwarders are bound by VideoOtherSettingActivity_ViewBinding.
 */
public class VideoOtherSettingActivity extends BaseActivity {
    private static final int REQUEST_MIC_CAMERA = 10003;

    SwitchCompat scLocationSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The switch shows the stored setting; "1" means the location is shown.
        ShowGeoSetting settings = AppPrefs.getSettings();
        scLocationSwitch.setChecked(settings != null && "1".equals(settings.getShowGeo()));
    }

    public void onBack() {
        finish();
    }

    public void goToBlockList() {
        PageRouter.openBlockList();
    }

    public void goToLanguageScreen() {
        PageRouter.openLanguage();
    }

    public void goToAbout() {
        PageRouter.openAbout();
    }

    /**
     * The switch has already toggled itself when this runs; its new state is stored and sent.
     */
    public void scLocationSwitchOnClick() {
        ShowGeoSetting settings = new ShowGeoSetting();
        settings.setShowGeo(scLocationSwitch.isChecked() ? "1" : "0");
        AppPrefs.setSettings(settings);
        LogicUserOperate.getInstance().updateShowGeo(settings);
    }

    /**
     * Asks for whichever of the microphone and camera permissions is missing; with both granted
     * it only says so.
     */
    public void checkMicAndCamera() {
        boolean mic = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        boolean camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (mic && camera) {
            ToastUtils.showShortRes(R.string.setting_check_ok);
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, REQUEST_MIC_CAMERA);
    }

    /**
     * Shows the current network type, or that there is none.
     */
    public void checkNetwork() {
        String network = DeviceInfo.getNetworkName();
        if (network == null || network.isEmpty()) {
            ToastUtils.showShortRes(R.string.setting_check_no_network);
        } else {
            ToastUtils.showShort(network);
        }
    }

    /**
     * With notifications blocked, opens the system notification settings of the app.
     */
    public void checkNotification() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            ToastUtils.showShortRes(R.string.setting_check_ok);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }

    /**
     * Opens a mail composer whose subject names the app and its version.
     */
    public void contactUs() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.getStringById(R.string.app_name) + " " + DeviceInfo.getAppVersionName());
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public void uploadDebugLogClick() {
        DebugLogManager.getInstance().uploadLogFiles(9);
        ToastUtils.showShortRes(R.string.setting_upload_log_started);
    }

    /**
     * Logout needs confirmation; OtherSettingLogoutListener sends it.
     */
    public void quitClick() {
        DialogFactory.showHint(this, ResourceUtils.getStringById(R.string.setting_logout_hint), new OtherSettingLogoutListener(this));
    }
}
