package com.lorrarel.tik.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.util.RomUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and tells an AuthCallback how it went. Built with with(activity)
 * or with(fragment); permission() adds the permissions, request() starts the request. The
 * activity or fragment passes its onRequestPermissionsResult and onActivityResult on to
 * handlePermissionResult and handleActivityResult.
 */
public class PermissionHelper {

    private static final int DEFAULT_REQUEST_CODE = 1001;

    /**
     * Requests waiting for their result, by request code.
     */
    private static final SparseArray<PermissionHelper> pending = new SparseArray<>();

    public enum PermissionType {
        CAMERA(Manifest.permission.CAMERA),
        AUDIO(Manifest.permission.RECORD_AUDIO),
        WRITE_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        READ_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
        PHONE_STATE(Manifest.permission.READ_PHONE_STATE);

        final String permission;

        PermissionType(String permission) {
            this.permission = permission;
        }

        public String getPermission() {
            return permission;
        }
    }

    /**
     * Every method gets the request code of the request it answers.
     */
    public interface AuthCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode);

        /**
         * Denied with "don't ask again", so only the settings page can grant it now.
         */
        void onDeniedForever(int requestCode);
    }

    private final Activity activity;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();
    private int requestCode = DEFAULT_REQUEST_CODE;
    private AuthCallback callback;

    private PermissionHelper(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity, null);
    }

    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment.getActivity(), fragment);
    }

    public PermissionHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionHelper permission(PermissionType type) {
        if (!this.permissions.contains(type.permission)) {
            this.permissions.add(type.permission);
        }
        return this;
    }

    /**
     * Asks for the permissions not yet granted. When all are granted already, callback.onGranted
     * runs at once; otherwise it runs when the result comes back.
     */
    public void request(AuthCallback callback) {
        this.callback = callback;
        Context context = getContext();
        List<String> missing = new ArrayList<>();
        for (String permission : this.permissions) {
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted(this.requestCode);
            }
            return;
        }
        pending.put(this.requestCode, this);
        String[] asked = missing.toArray(new String[0]);
        if (this.fragment != null) {
            this.fragment.requestPermissions(asked, this.requestCode);
        } else {
            ActivityCompat.requestPermissions(this.activity, asked, this.requestCode);
        }
    }

    private Context getContext() {
        if (this.activity != null) {
            return this.activity;
        }
        return TIKChatApp.getAppContext();
    }

    private void deliver() {
        if (this.callback == null) {
            return;
        }
        Context context = getContext();
        boolean forever = false;
        boolean denied = false;
        for (String permission : this.permissions) {
            if (!hasPermission(context, permission)) {
                denied = true;
                if (this.activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permission)) {
                    forever = true;
                }
            }
        }
        if (!denied) {
            this.callback.onGranted(this.requestCode);
        } else if (forever) {
            this.callback.onDeniedForever(this.requestCode);
        } else {
            this.callback.onDenied(this.requestCode);
        }
    }

    public static void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        finishRequest(requestCode);
    }

    public static void handlePermissionResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        finishRequest(requestCode);
    }

    /**
     * Back from a page opened for a waiting request: the permissions are checked again and the
     * callback told.
     */
    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        finishRequest(requestCode);
    }

    public static void handleActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        finishRequest(requestCode);
    }

    private static void finishRequest(int requestCode) {
        PermissionHelper helper = pending.get(requestCode);
        if (helper == null) {
            return;
        }
        pending.remove(requestCode);
        helper.deliver();
    }

    /**
     * Asks for camera and microphone, with nobody told of the outcome.
     */
    public static void requestPermissions(Activity activity) {
        if (activity == null) {
            return;
        }
        with(activity).permission(PermissionType.CAMERA).permission(PermissionType.AUDIO).request(null);
    }

    /**
     * Without a context nothing can be checked, so nothing counts as granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context, PermissionType type) {
        return hasPermission(context, type.permission);
    }

    public static boolean isGranted(Context context, PermissionType type) {
        return hasPermission(context, type.permission);
    }

    /**
     * true only when every permission given is granted.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Camera and microphone, which video chat needs, are both granted.
     */
    public static boolean isAllGranted() {
        Context context = TIKChatApp.getAppContext();
        return hasPermission(context, PermissionType.CAMERA) && hasPermission(context, PermissionType.AUDIO);
    }

    /**
     * Opens the system page of this app's details, where its permissions can be changed.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the ROM's own permission manager for this app on MIUI and Flyme; elsewhere, or when
     * that page is missing, the app details page.
     */
    public static void openPermissionSettings(Context context) {
        Intent intent = null;
        if (RomUtils.isMiui()) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", context.getPackageName());
        } else if (RomUtils.isFlyme()) {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", context.getPackageName());
        }
        if (intent != null) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // falls back to the app details page
            }
        }
        openAppSettings(context);
    }
}
