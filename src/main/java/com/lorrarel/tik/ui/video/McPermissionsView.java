/*
 * Renders a vertical RecyclerView list of permission items. Each item carries an icon, a title, a
 * description and an action id that decides what a tap opens. The adapter binds PermissionItem
 * data into PermissionViewHolder rows and sends each click through PermissionItemClickListener
 * with that item's action id. onItemClick maps ids 1 to 4 to the permission settings, a help web
 * page or the app's settings page. Permission checks and settings screens go through
 * PermissionHelper. scheduleRefresh queues PermissionsCallback after 500 ms, while refreshOnUi
 * posts PermissionsRefreshTask to the UI thread.
 */
package com.lorrarel.tik.ui.video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class McPermissionsView extends RelativeLayout {
    /**
     * Both values are pixel sizes set in initView. itemSpacing comes from 18dp, and headerHeight
     * is 50dp plus itemSpacing. For example, at a 2x density these give 36 and 136 pixels.
     */
    int headerHeight;
    int itemSpacing;

    /**
     * A plain data holder. actionId is the value onItemClick switches on; its default of 0 matches
     * no case, so such a row does nothing when tapped.
     */
    public class PermissionItem {
        private String title;
        private String desc;
        private int iconRes;
        private int actionId;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setActionId(int actionId) {
            this.actionId = actionId;
        }

        public int getActionId() {
            return actionId;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so binding only has to set their
     * values.
     */
    protected class PermissionViewHolder extends RecyclerView.ViewHolder {
        private View itemRoot;
        private ImageView icon;
        private TextView titleText;
        private TextView descText;
        private ImageView arrowIcon;

        public PermissionViewHolder(View itemView) {
            super(itemView);

            itemRoot = itemView;
            icon = itemView.findViewById(R.id.icon);
            titleText = itemView.findViewById(R.id.title);
            descText = itemView.findViewById(R.id.desc);
            arrowIcon = itemView.findViewById(R.id.arrow);
        }
    }

    private RecyclerView list;
    PermissionAdapter adapter;

    /**
     * The adapter uses the raw Adapter type, so onBindViewHolder casts each holder to
     * PermissionViewHolder, which is the only type onCreateViewHolder creates.
     */
    public class PermissionAdapter extends RecyclerView.Adapter {
        final McPermissionsView outer = McPermissionsView.this;
        private Context context;
        private List<PermissionItem> items = new ArrayList<>();
        private LayoutInflater inflater;

        public PermissionAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * The caller's list reference is stored as it is, and no notify method is called here. A
         * null list yields zero rows through getItemCount.
         */
        public void setItems(List<PermissionItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
            // so that the row's layout params are built for it.
            View view = inflater.inflate(R.layout.item_permission, parent, false);
            return new PermissionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (holder != null) {
                PermissionViewHolder viewHolder = (PermissionViewHolder) holder;
                PermissionItem item = items.get(position);
                viewHolder.icon.setImageResource(item.getIconRes());
                viewHolder.titleText.setText(item.getTitle());
                viewHolder.descText.setText(item.getDesc());
                // A new listener is created on each bind to capture this position's action id, so
                // a recycled row never keeps the id of its previous item.
                final int actionId = item.getActionId();
                viewHolder.itemRoot.setOnClickListener(new PermissionItemClickListener(this, actionId));
            }
        }
    }

    /**
     * spacing is copied from itemSpacing when the decoration is constructed, so itemSpacing has to
     * be set before that, as initView does.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing = itemSpacing;
        private RecyclerView.Adapter adapter;

        public SpacingDecoration(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With 3 items, positions 0 to 2 get spacing above them, and position 2 also gets it
            // below. A view with no adapter position returns -1, which matches the last-row test
            // only when the count is 0.
            int position = parent.getChildAdapterPosition(view);
            outRect.top = spacing;
            outRect.bottom = 0;

            // the last item also gets spacing below it
            if (adapter != null && adapter.getItemCount() - 1 == position) {
                outRect.bottom = spacing;
            }
        }
    }

    public McPermissionsView(Context context) {
        super(context);
        initView(context);
    }

    public McPermissionsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public McPermissionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public McPermissionsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    final boolean hasCameraPermission() {
        return checkPermission(Manifest.permission.CAMERA);
    }

    final boolean hasAudioPermission() {
        return checkPermission(Manifest.permission.RECORD_AUDIO);
    }

    private boolean checkPermission(String checkPermission) {
        Context context = getContext();
        return PermissionHelper.hasPermission(context, checkPermission);
    }

    public void openAppSettings(Context context) {
        PermissionHelper.openAppSettings(context);
    }

    public boolean isGranted() {
        return PermissionHelper.isAllGranted();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Nothing happens unless the context is an Activity, because runOnUiThread is an Activity
     * method.
     */
    final void refreshOnUi() {
        Context context = getContext();
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new PermissionsRefreshTask(this));
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_permission_list, this);

        list = view.findViewById(R.id.list);

        headerHeight = DisplayUtils.dpToPx(50.0F);
        itemSpacing = DisplayUtils.dpToPx(18.0F);
        headerHeight += itemSpacing;

        // The layout manager, decoration and adapter are set up together. The decoration receives
        // the adapter so it can find the last row.
        if (adapter == null) {
            adapter = new PermissionAdapter(context);
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
            list.setLayoutManager(layoutManager);
            RecyclerView.ItemDecoration decoration = new SpacingDecoration(adapter);
            list.addItemDecoration(decoration);
            list.setAdapter(adapter);
        }
    }

    private void openAppSettingsFromItem() {
        openAppSettings(getContext());
    }

    private void openPermissionSettings() {
        PermissionHelper.openPermissionSettings(getContext());
    }

    private void openHelpPage() {
        PageRouter.openWeb("http://help.videoapp.example/back_run_help/index.html");
    }

    /**
     * Ids 3 and 4 both open the app's settings page. Id 0 and any unknown id do nothing.
     */
    protected void onItemClick(int actionId) {
        switch (actionId) {
            case 1:
                openPermissionSettings();
                break;
            case 2:
                openHelpPage();
                break;
            case 3:
                openAppSettingsFromItem();
                break;
            case 4:
                openAppSettingsFromItem();
                break;
        }
    }

    public void scheduleRefresh() {
        CallbackScheduler.runDelayed(500L, new PermissionsCallback(this));
    }
}
