/*
 * Feeds one page of an image grid. Every cell except the last shows a cached bitmap for a string
 * taken from the shared list, and the last cell is a delete button. getPageItem and getView use
 * the same index arithmetic, so a change to one must be mirrored in the other.
 */
package com.lorrarel.tik.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.emoji.EmojiCache;
import com.lorrarel.tik.util.DisplayUtils;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;
    private int pageSize;
    private int pageCount;
    private int offset;
    private LayoutInflater inflater;

    public ImageGridAdapter(Context context, List<String> items, int pageSize, int pageCount, int offset) {
        this.items = items;
        this.context = context;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
        this.offset = offset;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 取该位置的项
     * @param pos 位置
     * @return 最后一格（删除按钮）返回 null，超出范围返回空串
     */
    public String getPageItem(int pos) {
        // The final cell, where pos equals pageCount - 1, is the delete slot and yields null.
        if (pageCount == pos + 1)
            return null;
        else {
            // Example with pageSize 2, pageCount 3, offset 1 and ten items: pos 1 gives i = 7, and
            // 7 < 10 holds, so items.get(5) is returned. With six items, the same pos fails 7 < 6
            // and yields the empty string.
            int i = pos + pageSize * pageCount;
            if (i < items.size() + (offset - 1)) {
                return items.get(i - pageSize);
            } else {
                return "";
            }
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the item string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridImageHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_item_grid_image, null);
            holder = new GridImageHolder();
            holder.image = convertView.findViewById(R.id.item_grid_image);

            // The image size is fixed at 30 by 40 dp once, when the view is first inflated;
            // recycled views keep it through the tag.
            ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
            lp.width = DisplayUtils.dpToPx(30.0F);
            lp.height = DisplayUtils.dpToPx(40.0F);
            holder.image.setLayoutParams(lp);
            convertView.setTag(holder);
        } else {
            holder = (GridImageHolder) convertView.getTag();
        }
        // Cleared first so that a recycled cell never keeps the previous bitmap.
        holder.image.setImageBitmap(null);
        int i = position + pageSize * pageCount;
        // Uses the same bound as getPageItem and also excludes the last cell, which the block
        // below fills with the delete icon.
        if (i < items.size() + (offset - 1) && pageCount != (position + 1)) {
            Bitmap bitmap = EmojiCache.getInstance().getBitmap(items.get(i - pageSize));
            holder.image.setImageBitmap(bitmap);
            convertView.setBackgroundResource(R.drawable.sl_chat_emoji_item_bg);
        } else {
            // Cells past the end of the list get no image and no background.
            holder.image.setBackgroundResource(0);
            convertView.setBackgroundResource(0);
        }
        if (pageCount == (position + 1)) {
            holder.image.setImageResource(R.drawable.delete_icon);
            convertView.setBackgroundResource(R.drawable.sl_chat_emoji_item_bg);
        }
        return convertView;
    }

    /**
     * 表情项
     */
    public static class GridImageHolder {
        ImageView image;
    }

}
