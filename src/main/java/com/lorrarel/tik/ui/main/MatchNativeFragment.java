/*
 * Shows the match screen with a price label and a camera preview placed inside a frame layout.
 * Creating the view binds the fields, fills the price text and asks for audio and camera
 * permissions. When the fragment becomes visible after its view exists, checkPermissionsAndStart
 * either shows a permission dialog or inserts a texture view whose surface is handed to the shared
 * camera facade. Pausing or hiding removes the preview from the layout, and destroying the surface
 * pauses the camera preview. Clicks on the layout open a random match, and the log link opens call
 * history.
 */
package com.lorrarel.tik.ui.main;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.CameraFacade;
import com.lorrarel.tik.logic.camera.CameraInfo;
import com.lorrarel.tik.logic.liveroom.player.LRTextureView;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.dialog.DialogFactory;
import com.lorrarel.tik.ui.dialog.PermissionDialog;
import com.lorrarel.tik.util.permission.PermissionHelper;

public class MatchNativeFragment extends BaseFragment implements TextureView.SurfaceTextureListener {
    FrameLayout frameLayout;
    TextView tvPriceChat;

    /**
     * Created lazily once and then reused: detachPreview only hides and detaches it, so later
     * starts re-add the same instance.
     */
    LRTextureView textureView;

    private PermissionDialog permissionDialog;

    /**
     * Lets onVisible run the permission check and preview start only between onCreateView and
     * onDestroyView, while the bound views exist.
     */
    private boolean viewCreated;


    @Override
    protected boolean usesEventBus() {
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_native, container, false);
        ButterKnife.bind(this, view);
        viewCreated = true;
        updatePriceText();
        requestPermissions();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    private void requestPermissions() {
        PermissionHelper helper = PermissionHelper.with(this);
        helper.permission(PermissionHelper.PermissionType.AUDIO);
        helper.permission(PermissionHelper.PermissionType.CAMERA);
        helper.request(new MatchNativeRefreshListener(this));
    }

    public void onMatchClicked() {
        PageRouter.openRandomMatch();
    }

    public void onMatchLogClicked() {
        PageRouter.openCallHistory(3);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview is detached whenever the fragment pauses, so it does not stay attached while
        // the screen is in the background.
        stopPreview();
    }


    private FrameLayout getFrameLayout() {
        return frameLayout;
    }

    private void startPreview() {
        createTextureView();
        attachTextureView();
    }

    private void updatePriceText() {
        // With no current user the label keeps its layout text. Gender 1 formats the match price
        // into the anchor string; any other gender formats the match ratio into the audience
        // string.
        AnchorProfile anchor = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (anchor != null) {
            if (1 == anchor.getGender()) {
                tvPriceChat.setText(String.format(getString(R.string.match_price_anchor), anchor.getMatchPrice()));
            } else {
                tvPriceChat.setText(String.format(getString(R.string.match_price_audience), anchor.getMatchRatio()));
            }
        }
    }

    private void createTextureView() {
        if (null == textureView) {
            textureView = new LRTextureView(getActivity());
            textureView.setSurfaceTextureListener(this);
        }
    }

    private void detachPreview() {
        // The null check lets stopPreview run from onPause or onHidden even when frameLayout is
        // unset.
        if (getFrameLayout() != null && getFrameLayout().getChildCount() > 0) {
            getFrameLayout().removeAllViews();
        }
        if (textureView != null) {
            textureView.setVisibility(View.GONE);
        }
    }

    final void checkPermissionsAndStart() {
        String permissionTip = null;
        boolean audioPermission = PermissionHelper.isGranted(getActivity(), PermissionHelper.PermissionType.AUDIO);
        boolean cameraPermission = PermissionHelper.isGranted(getActivity(), PermissionHelper.PermissionType.CAMERA);
        // Bit 1 marks missing audio and bit 2 missing camera. For example, only camera denied
        // gives 2 and both denied give 3; 0 leaves permissionTip null, which leads to the preview
        // branch.
        int code = 0;
        if (!audioPermission) {
            code += 1;
        }
        if (!cameraPermission) {
            code += 2;
        }
        switch (code) {
            case 1:
                permissionTip = getResources().getString(R.string.permission_tip_for_audio);
                break;
            case 2:
                permissionTip = getResources().getString(R.string.permission_tip_for_camera);
                break;
            case 3:
                permissionTip = getResources().getString(R.string.permission_tip_for_camera_and_audio);
                break;
            default:
                break;
        }
        if (permissionTip != null) {
            // The dialog is created once and reshown on later checks, so repeated checks do not
            // stack new dialogs.
            if (permissionDialog == null) {
                permissionDialog = DialogFactory.showPermissionRequest(getActivity(), new MatchNativeDialogListener(this));
            } else if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        } else {
            // Once both permissions are granted, any dialog still showing is dismissed before the
            // preview is attached.
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            startPreview();
        }
    }

    private void stopPreview() {
        detachPreview();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        CameraFacade.getInstance().setPreviewTexture(surface, true);
        //预览的大小
        CameraInfo cameraConfig = CameraFacade.getInstance().getCameraConfig();
        if (null != cameraConfig) {
            // vw takes the preview height and vh the width, so the call passes width then height:
            // a 1280 by 720 configuration gives setPreviewSize(1280, 720).
            int vw = cameraConfig.getPreviewHeight();
            int vh = cameraConfig.getPreviewWith();
            if (null != textureView) {
                textureView.setPreviewSize(vh, vw);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The camera preview is paused because its target surface is going away. Returning true
        // lets TextureView release the SurfaceTexture itself.
        CameraFacade.getInstance().pausePreview();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private void attachTextureView() {
        // Removing first keeps addView from failing when the texture view is still a child of this
        // layout from an earlier start.
        getFrameLayout().removeView(textureView);
        textureView.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        // Index 0 places the preview beneath the layout's other children, centered at its own
        // wrapped size.
        getFrameLayout().addView(textureView, 0, param);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // onVisible can fire before the view exists or after it is destroyed; the flag skips the
        // start in those cases.
        if (viewCreated) {
            checkPermissionsAndStart();
        }
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        stopPreview();
    }
}
