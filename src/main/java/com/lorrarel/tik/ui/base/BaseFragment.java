/*
 * Base for the app's fragments. It tracks whether the fragment is visible to the user, firing
 * onVisible and onHidden from both show or hide transactions and pager visibility hints. EventBus
 * registration is limited to the span between onStart and onStop, and PageRouter is told of each
 * resume and pause. Permission results are split into granted or denied hooks and then forwarded
 * to PermissionHelper. Subclasses must implement usesEventBus.
 */
package com.lorrarel.tik.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.dialog.DialogHelper;
import com.lorrarel.tik.util.permission.PermissionHelper;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unused")
public abstract class BaseFragment extends Fragment {
    protected boolean visibleToUser;
    private Dialog processDialog;

    /**
     * Grows the header by the system status-bar height and pads its top by the same amount. For
     * example, a 144 px header with a 72 px bar becomes 216 px with 72 px top padding. Each call
     * adds the height again, so call it once per header.
     */
    public void applyStatusBarPadding(View headerLayout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int identifier = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = this.getResources().getDimensionPixelSize(identifier);
            ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
            layoutParams.height += statusBarHeight;
            headerLayout.setLayoutParams(layoutParams);
            headerLayout.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        PermissionHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onVisible runs after the flag is set, and onHidden runs before it is cleared, so both
        // hooks see visibleToUser as true.
        if (!hidden) {
            visibleToUser = true;
            this.onVisible();
        } else {
            this.onHidden();
            visibleToUser = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        PageRouter.openPageClass(this.getActivity(), this.getClass());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides. For example, [GRANTED, DENIED] calls
        // onPermissionsGranted, and an empty array calls onPermissionsDenied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.onPermissionsGranted(requestCode, permissions);
        } else {
            this.onPermissionsDenied(requestCode, permissions);
        }

        PermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageRouter.openPageByClass(this.getActivity(), this.getClass());
        // Re-applying a true hint makes setUserVisibleHint call onVisible again, so onVisible
        // fires each time a shown page resumes.
        if (!isHidden()) {
            if (getUserVisibleHint()) {
                setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister(this) in onStop. usesEventBus must return the same value in both.
        if (this.usesEventBus()) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike onHiddenChanged, this path clears the flag before onHidden, so onHidden sees
        // false here.
        if (this.getUserVisibleHint()) {
            this.visibleToUser = true;
            this.onVisible();
        } else {
            this.visibleToUser = false;
            this.onHidden();
        }

    }

    /**
     * Returns whether the input method was active. It needs an attached fragment, since both the
     * service and the window token come from getActivity.
     */
    public boolean hideSoftKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(this.getActivity().getWindow().getDecorView().getWindowToken(), 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The field is not cleared after dismissing; the next showProcessDialog replaces it.
     */
    public void dismissProcessDialog() {
        try {
            if (this.processDialog != null && this.processDialog.isShowing()) {
                this.processDialog.dismiss();
            }
        } catch (Exception e) {
        }

    }

    public void showProcessDialog() {
        this.processDialog = DialogHelper.showLoadingDialog(this.getActivity());
    }

    protected void onHidden() {
    }

    protected void onVisible() {
    }

    protected void onPermissionsDenied(int requestCode, String[] permissions) {
    }

    protected void onPermissionsGranted(int requestCode, String[] permissions) {
    }

    protected abstract boolean usesEventBus();

}
