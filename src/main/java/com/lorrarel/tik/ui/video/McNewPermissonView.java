/*
 * Shows a banner for whichever of the audio and camera permissions the app still lacks. It has a
 * close button and a button that opens the app's system settings page. refresh recomputes the
 * banner: it hides everything, then reveals each row whose permission check fails and shows the
 * banner along with it. The hided flag, set by the close button or by setHided, keeps refresh from
 * showing the banner until the flag is cleared. On API 23 and later a permission counts as held
 * only when both its runtime grant and its app op are allowed.
 */
package com.lorrarel.tik.ui.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.StringUtils;

public class McNewPermissonView extends LinearLayout implements View.OnClickListener {
    private RelativeLayout audioRow;
    private RelativeLayout cameraRow;
    /**
     * Once this is true, refresh leaves the view GONE; setHided(false) is the way to clear it.
     */
    private boolean hided = false;

    public McNewPermissonView(Context context) {
        super(context);

        initViews(context);
    }

    public McNewPermissonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public McNewPermissonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    public McNewPermissonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void refresh() {
        // Starting from GONE means the banner stays hidden when both permissions are held, and
        // each missing permission turns it back on. For example, with audio granted and camera
        // denied, the audio row is GONE and the camera row and the banner are VISIBLE.
        setVisibility(GONE);

        if (hided) {
            return;
        }

        if (hasAudioPermission()) {
            audioRow.setVisibility(GONE);
        } else {
            audioRow.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
        if (hasCameraPermission()) {
            cameraRow.setVisibility(GONE);
        } else {
            cameraRow.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_new_permission, this);

        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.open).setOnClickListener(this);
        audioRow = view.findViewById(R.id.audio);
        cameraRow = view.findViewById(R.id.camera);

        // The view refreshes during construction only when it is already visible, for example from
        // its XML attributes.
        if (getVisibility() == VISIBLE) {
            refresh();
        }
    }

    private void openSettings() {
        openAppSettings(getContext());
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        switch (resId) {
            case R.id.close:
                hide();
                // Setting hided after hiding stops later refresh calls from showing the banner
                // again.
                hided = true;
                break;
            case R.id.open:
                openSettings();
                break;
        }
    }

    private boolean hasAudioPermission() {
        return hasPermission(Manifest.permission.RECORD_AUDIO);
    }

    private boolean hasCameraPermission() {
        return hasPermission(Manifest.permission.CAMERA);
    }

    private boolean hasPermission(String permission) {
        // Below API 23 permissions are granted at install time, so this check reports them as
        // granted.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return true;
        }
        Context context = getContext();

        // granted only if both the runtime permission and its app op are allowed
        if (context != null && permission != null) {
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission)) {

                // AppOpsManagerCompat.permissionToOp gives null for a permission that has no app
                // op. A blank result is treated as not granted.
                String op = AppOpsManagerCompat.permissionToOp(permission);
                if (!StringUtils.isBlank(op)) {

                    // noteProxyOp records the op for this package and returns its mode. Any mode
                    // other than MODE_ALLOWED, such as ignored or errored, counts as not granted.
                    if (AppOpsManagerCompat.noteProxyOp(context, op, context.getPackageName()) != AppOpsManagerCompat.MODE_ALLOWED) {
                        return false;
                    } else {
                        return true;
                    }

                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * A null context returns without doing anything. FLAG_ACTIVITY_NEW_TASK is added because the
     * context might not be an Activity. On GINGERBREAD and later, the standard application-details
     * action is used with a package: URI. The older branch targets the settings app's
     * InstalledAppDetails activity directly.
     */
    public void openAppSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }

        context.startActivity(localIntent);
    }

    public void setHided(boolean hided) {
        this.hided = hided;
    }
}
