/*
 * Renders a task row whose click is taken by the rlTask panel, since the constructor turns off the
 * whole-row click. bindData takes the title from the avatar URL getter, the diamond count from
 * followers and a state value from likes. That state selects both the subtitle source and the
 * background, and is passed with the nickname to a new MeTaskClickListener on each bind.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lorrarel.tik.R;

public class MeTaskHolder extends MeBaseHolder<MeUserItem> {

    RelativeLayout rlTask;

    TextView tvTitle;

    TextView tvValue;

    TextView tvDiamond;

    View vLine;

    private MeTaskActionListener listener;

    public MeTaskHolder(View itemView) {
        super(itemView);
        // clicks are handled by rlTask instead of the item view
        setClickableView(null);
    }

    public MeTaskActionListener getListener() {
        return listener;
    }

    public void setListener(MeTaskActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(MeUserItem item, int position) {
        String title = "";
        String subtitle = "";
        int content = 0;
        int diamond = 0;
        int resColor = R.drawable.ic_res_color_2;
        if (item != null) {
            if (item.getAvatarUrl() != null)
                title = item.getAvatarUrl();
            diamond = item.getFollowers();
            content = item.getLikes();
            // Likes 0 shows the signature, and any other value shows the cover URL text. With
            // likes 1 the background becomes ic_res_color, while 0 or 2 keep ic_res_color_2.
            if (content == 0) {
                if (item.getSignature() != null)
                    subtitle = item.getSignature();
            } else {
                if (item.getCoverUrl() != null)
                    subtitle = item.getCoverUrl();
            }
            String string = item.getNickname();
            rlTask.setOnClickListener(new MeTaskClickListener(this, content, string));
            if (content == 1) resColor = R.drawable.ic_res_color;
        }
        tvTitle.setText(title);
        // Appending "" makes a String; setText with a bare int would be read as a string resource
        // id.
        tvDiamond.setText(diamond + "");
        tvValue.setText(subtitle);
        tvValue.setBackgroundResource(resColor);
    }
}
