/*
 * Shows a permission tip whose message text, action label and click behaviour depend on the mode
 * passed to setContent. In mode 1 the action opens permission settings, the close icon is hidden,
 * and the tip hides itself once PermissionHelper reports that all permissions are granted. In mode
 * 2 the action opens a help web page. refresh applies this state, and a true dismissed flag keeps
 * the tip hidden whatever the mode.
 */
package com.lorrarel.tik.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.permission.PermissionHelper;

public class McPermissionTipView extends RelativeLayout {
    private TextView actionText;
    private TextView messageText;
    private ImageView closeIcon;
    /**
     * The default is 0. Until setContent sets 1 or 2, the action click does nothing and refresh
     * shows the close icon.
     */
    private int mode = 0;
    boolean dismissed = false;

    public McPermissionTipView(Context context) {
        super(context);
        initViews(context);
    }

    public McPermissionTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public McPermissionTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public McPermissionTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isGranted() {
        return PermissionHelper.isAllGranted();
    }

    /**
     * The checks run in order: dismissed comes first, then mode 1 with all permissions granted
     * hides the tip. Every other case shows it; for example, mode 2 shows the tip with its close
     * icon even when all permissions are granted.
     */
    public void refresh() {
        if (dismissed) {
            hide();
        } else if (isGranted() && mode == 1) {
            hide();
        } else {
            if (mode == 1) {
                closeIcon.setVisibility(GONE);
            } else {
                closeIcon.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_permisson_tip, this);
        actionText = view.findViewById(R.id.open);
        messageText = view.findViewById(R.id.tip);
        closeIcon = view.findViewById(R.id.close);

        actionText.setOnClickListener(new PermissionTipClickListener(this));
        closeIcon.setOnClickListener(new PermissionTipDismissListener(this));
    }

    private void openPermissionSettings() {
        PermissionHelper.openPermissionSettings(getContext());
    }

    private void openHelpPage() {
        PageRouter.openWeb("http://help.videoapp.example/back_run_help/index.html");
    }

    /**
     * A mode other than 1 or 2 leaves the action click without effect.
     */
    final void onActionClick() {
        switch (mode) {
            case 1:
                openPermissionSettings();
                break;
            case 2:
                openHelpPage();
                break;
            default:
                break;
        }
    }

    /**
     * Null strings become empty text, so an older message or label does not stay on screen. This
     * method does not call refresh, so the new mode only affects visibility at the next refresh.
     */
    public void setContent(String message, String action, int mode) {
        this.mode = mode;
        if (message != null) {
            messageText.setText(message);
        } else {
            messageText.setText("");
        }
        if (action != null) {
            actionText.setText(action);
        } else {
            actionText.setText("");
        }
    }
}
