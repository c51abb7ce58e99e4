/*
 * Lists chat sessions in a RecyclerView without storing data of its own: both count and bind read
 * ChatFriendMgr's friend list at call time. Each bound row shows the avatar, name, an optional
 * badge, the last message with an optional picture icon, a short date and an unread count. Each
 * bind also gives the row a new MessageClickListener for its session. Holder views are filled by
 * ButterKnife.bind.
 */
package com.lorrarel.tik.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.ChatFriendMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.ChatSession;
import com.lorrarel.tik.util.DisplayUtils;
import com.lorrarel.tik.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        List<ChatSession> arrayList = ChatFriendMgr.getInstance().getFriendList();
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row root are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_message_layout, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only this adapter's own holder type is bound; any other holder is left as it is.
        if (!(viewHolder instanceof MessageListAdapter.ViewHolder)) {
            return;
        }
        final MessageListAdapter.ViewHolder holder = (MessageListAdapter.ViewHolder) viewHolder;
        List<ChatSession> arrayList = ChatFriendMgr.getInstance().getFriendList();
        if (arrayList == null) {
            return;
        }
        // Indexing relies on the position having come from a count over this same list.
        ChatSession chat = arrayList.get(position);
        if (chat == null) {
            return;
        }
        GlideUtils.getInstance().displayImageWithDefaultPlaceholder(holder.header, chat.getPhotoId());
        holder.tvTitle.setText(chat.getName());
        /* 仅当当前用户已认证且性别为 0 时显示对方的标签 */
        AnchorProfile tika = LogicVideoGameMgr.getInstance().getCurrentUser();
        // A null current user makes the first operand true, so getGender is never reached and no
        // badge is shown.
        if (!(tika == null ? false : tika.isIdentityVerified()) || tika.getGender() != 0) {
            holder.tvTitle.setCompoundDrawables(null, null, null, null);
        } else {
            // Level 1 shows the elite badge and level 2 the rich badge; every other value clears
            // the badge.
            int level = LogicVGUserInfoMgr.getInstance().getRichManFlag(chat.getUserId());
            if (level == 1) {
                Drawable newerDrawable = ContextCompat.getDrawable(TIKChatApp.getAppContext(), R.drawable.elite_model_bg);
                // setCompoundDrawables only draws drawables whose bounds are set, so each drawable
                // is sized to its intrinsic width and height.
                newerDrawable.setBounds(0, 0, newerDrawable.getIntrinsicWidth(), newerDrawable.getIntrinsicHeight());
                holder.tvTitle.setCompoundDrawables(null, null, newerDrawable, null);
            } else if (level == 2) { // 壕标签
                Drawable richManDrawable = ContextCompat.getDrawable(TIKChatApp.getAppContext(), R.drawable.rich_man_bg);
                richManDrawable.setBounds(0, 0, richManDrawable.getIntrinsicWidth(), richManDrawable.getIntrinsicHeight());
                holder.tvTitle.setCompoundDrawables(null, null, richManDrawable, null);
            } else {
                // Clearing is needed because holders are reused; without it, a row would keep the
                // previous session's badge.
                holder.tvTitle.setCompoundDrawables(null, null, null, null);
            }
        }

        holder.tvDesc.setText(chat.getLastChatText());
        /* 如果是图片消息则显示icon */
        if (chat.getLastMsgType() == 11) {
            // Message type 11 gets the picture icon to the left of the text with 8 dp of padding.
            // Other types clear the icon, for the same reuse reason.
            Drawable picMsgDrawable = ContextCompat.getDrawable(TIKChatApp.getInstance(), R.drawable.ic_message_pic);
            picMsgDrawable.setBounds(0, 0, picMsgDrawable.getIntrinsicWidth(),
                    picMsgDrawable.getIntrinsicHeight());
            holder.tvDesc.setCompoundDrawables(picMsgDrawable, null, null, null);
            holder.tvDesc.setCompoundDrawablePadding(DisplayUtils.dpToPx(8.0F));
        } else {
            holder.tvDesc.setCompoundDrawables(null, null, null, null);
        }
        // The stored date is a decimal string; a value that does not parse as a long throws
        // NumberFormatException.
        long longTime = Long.parseLong(chat.getDate());
        String msgTime = TimeUtils.formatShortDate(longTime);
        holder.tvDate.setText(msgTime);

        int unreadNum = chat.getUnreadNumber();
        // Zero or negative counts hide the badge instead of showing "0".
        if (unreadNum > 0) {
            holder.tvUnReadCount.setVisibility(View.VISIBLE);
            holder.tvUnReadCount.setText(unreadNum + "");
        } else {
            holder.tvUnReadCount.setVisibility(View.GONE);
        }

        // 监听器
        holder.itemView.setOnClickListener(
                new MessageClickListener(MessageListAdapter.this, chat));

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView header;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvDate;
        TextView tvUnReadCount;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }
}
