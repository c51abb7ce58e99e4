/*
 * Click handler made for one row of a PermissionAdapter; it reports the position captured at
 * creation to the adapter's outer view through onItemClick.
 */
package com.lorrarel.tik.ui.video;

import android.view.View;

class PermissionItemClickListener implements View.OnClickListener {

    final McPermissionsView.PermissionAdapter owner;
    final int position;

    PermissionItemClickListener(McPermissionsView.PermissionAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.outer.onItemClick(position);
    }
}
