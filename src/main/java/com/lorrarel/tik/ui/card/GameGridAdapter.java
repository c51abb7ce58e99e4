/*
 * Grid adapter that shows one page of a product array shared by all instances through a static
 * field. setItems must store that array before any adapter is built, since the constructor already
 * slices it. Each adapter holds its page index and size and maps cell positions to array indexes
 * by adding pageIndex * pageSize. getView fills a cell with points or a flag plus an amount,
 * styled differently for auto-renewing products.
 */
package com.lorrarel.tik.ui.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.ViewUtils;

import java.util.Arrays;

public class GameGridAdapter extends BaseAdapter {
    private GameGridListener listener;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Shared by every adapter and by GameItemClickListener, which reads it through getItems.
     */
    private static Product[] cachedItems;
    private int pageSize;
    private int pageIndex;

    public GameGridAdapter(Context context, int pageIndex, int pageSize, GameGridListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.listener = listener;
        getPageItems();
    }

    public static void setItems(Product[] items) {
        // Stores the array only while none is held, so the first non-null array stays and later
        // calls change nothing.
        if (cachedItems == null) {
            cachedItems = items;
        }
    }

    private Product[] getPageItems() {
        int start = pageIndex * pageSize;
        int end = start + pageSize;

        // The last page only holds the remaining items
        if (cachedItems.length < end) {
            // Example: 23 items, page size 8, page 2 gives start 16 and end 24; 24 > 23, so end
            // becomes 16 + 23 % 8 = 23. With 24 items, page 3 gives start 24 and end 24 + 0, an
            // empty page.
            end = start + (cachedItems.length % pageSize);
        }

        // Copies the slice, so each call allocates a new array; a start past the array length
        // makes this throw.
        return Arrays.copyOfRange(cachedItems, start, end);
    }

    @Override
    public int getCount() {
        Product[] pageItems = getPageItems();

        return pageItems == null ? 0 : pageItems.length;
    }

    @Override
    public Product getItem(int position) {
        int pos = toAbsolutePosition(position);
        // Positions past the end of the array yield null rather than throwing.
        if (cachedItems == null || cachedItems.length == 0 || pos >= cachedItems.length) {
            return null;
        }
        return cachedItems[pos];
    }

    public static Product[] getItems() {
        return cachedItems;
    }

    private int toAbsolutePosition(int position) {
        return position + (pageIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the cell's position within the page, not its index in the shared array.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        Product item = getItem(position);

        // A recycled cell view is reused as is and only refilled below.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.grid_item_game, parent, false);

        }
        TextView tvPoint = (TextView) ViewUtils.findViewCached(contentView, R.id.point);
        TextView tvPoint2 = (TextView) ViewUtils.findViewCached(contentView, R.id.point2);
        ImageView imgFlag = (ImageView) ViewUtils.findViewCached(contentView, R.id.flag);

        // With no product at this position, a recycled cell keeps whatever it showed before.
        if (item != null) {
            // Auto-renewing products show the flag instead of the points, and the amount uses the
            // VIP text colour and background.
            tvPoint.setVisibility(item.isAutoRenew()? View.GONE : View.VISIBLE);
            imgFlag.setVisibility(item.isAutoRenew() ? View.VISIBLE : View.GONE);
            tvPoint2.setTextColor(ResourceUtils.getColorById(item.isAutoRenew() ? R.color.item_vip_text : R.color.item_text));
            tvPoint2.setBackground(ResourceUtils.getDrawableById(item.isAutoRenew() ? R.drawable.bg_coupon_button_vip : R.drawable.bg_coupon_button));
            tvPoint2.setText(item.getAmount());
            // Appending "" makes the argument a String, so setText does not take it as a resource
            // id.
            tvPoint.setText(item.getPoints() + "");
        }

        return contentView;

    }

    @Override
    public void notifyDataSetChanged() {
        getPageItems();

        super.notifyDataSetChanged();
    }

    public interface GameGridListener {

    }


}
