/*
 * Rebuilds an McPermissionsView's list of missing permissions and resizes the view to fit. It
 * checks the microphone, then the camera, then isGranted, and adds one PermissionItem for each
 * check that fails, carrying an action id, an icon and a localized title and description. When
 * something is missing and the adapter exists, it shows the view, sets the height from
 * headerHeight and itemSpacing, and hands the new list to the adapter. When nothing is missing, it
 * hides the view.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;
import android.view.ViewGroup;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.ResourceUtils;

import java.util.ArrayList;

class PermissionsRefreshTask implements Runnable {
    final McPermissionsView view;
    PermissionsRefreshTask(McPermissionsView view) {
        this.view = view;
    }
    @Override
    public void run() {
        // A capacity of 3 matches the three checks below, which add at most one item each.
        ArrayList<McPermissionsView.PermissionItem> list = new ArrayList<>(3);
        if (!view.hasAudioPermission()) {
            McPermissionsView.PermissionItem audioPermission = view.new PermissionItem();
            // Action ids tag each row for whoever handles the click: 3 for the microphone, 4 for
            // the camera and 1 for the isGranted row.
            audioPermission.setActionId(3);
            audioPermission.setIconRes(R.drawable.bg_icon_microphone);
            audioPermission.setTitle(ResourceUtils.getStringById(R.string.forward_sub_title_microphone));
            audioPermission.setDesc(ResourceUtils.getStringById(R.string.forward_desc_microphone));
            list.add(audioPermission);
        }
        if (!view.hasCameraPermission()) {
            McPermissionsView.PermissionItem cameraPermission = view.new PermissionItem();
            cameraPermission.setActionId(4);
            cameraPermission.setIconRes(R.drawable.bg_icon_camera);
            cameraPermission.setTitle(ResourceUtils.getStringById(R.string.forward_sub_title_camera));
            cameraPermission.setDesc(ResourceUtils.getStringById(R.string.forward_desc_camera));
            list.add(cameraPermission);
        }
        if (!view.isGranted()) {
            McPermissionsView.PermissionItem noticePermission = view.new PermissionItem();
            noticePermission.setActionId(1);
            noticePermission.setIconRes(R.drawable.bg_icon_info);
            noticePermission.setTitle(ResourceUtils.getStringById(R.string.forward_sub_title_info));
            noticePermission.setDesc(ResourceUtils.getStringById(R.string.forward_desc_info));
            list.add(noticePermission);
        }
        int sz = list.size();
        // With nothing missing the view is hidden; otherwise, without an adapter, visibility,
        // height and items are all left as they were.
        if (view.adapter != null && sz > 0) {
            view.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (sz > 3) {
                lp.height = view.headerHeight * 3 + view.itemSpacing;
            } else {
                // One header height per row plus one spacing; for example, two missing items with
                // headerHeight 100 and itemSpacing 20 give 2 * 100 + 20 = 220 pixels.
                lp.height = view.headerHeight * sz + view.itemSpacing;
            }
            // Setting the params back is what makes the new height take effect in the next layout
            // pass.
            view.setLayoutParams(lp);
            view.adapter.setItems(list);
            // The whole list was replaced, so every row is redrawn.
            view.adapter.notifyDataSetChanged();
        } else if (sz == 0) {
            view.setVisibility(View.GONE);
        }
    }
}
