/*
 * Grid adapter for one page of gifts; each instance shows the slice of a static list shared by all
 * pages that starts at pageIndex times pageSize. getCount measures that slice with
 * ListUtils.subList. getItem maps a cell position to a global index and reads the shared list
 * directly, returning null past its end. getView inflates a grid cell or reuses one and fills its
 * image and price from that item. The shared list has to be installed through setSharedGifts
 * before any page is asked for data, or every page reports zero items.
 */
package com.lorrarel.tik.ui.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.ViewUtils;

import java.util.List;

/**
 * 礼物分页适配器
 *
 */
public class GiftPageAdapter extends BaseAdapter {

    /**
     * Static, so every page adapter reads the same list reference.
     */
    private static List<GiftItem> sharedGifts;

    private Context context;
    private int pageIndex; //当前页码
    private int pageSize;  //每页显示的数量
    private PageListener listener;

    private LayoutInflater inflater; //布局

    public GiftPageAdapter(Context ctx, int pageIndex, int pageSize, PageListener l) {
        super();
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.listener = l;

        getPageGifts();
    }
    public static void setSharedGifts(List<GiftItem> gifts) {
        // This only takes effect while nothing is stored, so any later list passed in is ignored;
        // since the reference itself is kept, changes made to that list object are seen by every
        // page.
        if (sharedGifts == null) {
            sharedGifts = gifts;
        }
    }

    @Override
    public int getCount() {
        // The slice is recomputed on each call, so the count follows the shared list; a null slice
        // counts as zero.
        List<GiftItem> gifts = getPageGifts();
        return gifts == null ? 0 : gifts.size();
        // 返回礼物数量
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftItem item = getItem(position);   //返回指定position的GiftItem数 【礼物】 数据对象

        if (convertView == null) {
            // 没有可重用的布局时加载
            convertView = inflater.inflate(R.layout.layout_gift_item_grid, parent, false);
        }
        ImageView imageView   = (ImageView) ViewUtils.findViewCached(convertView, R.id.img_gift);
        TextView priceTextView = (TextView) ViewUtils.findViewCached(convertView, R.id.txt_price);

        // A null item, whose index lies past the shared list, leaves a reused cell showing
        // whatever image and price it last held.
        if (item != null) {
            // Glide is bound to the application object rather than the passed context, so the load
            // is not tied to an activity's lifecycle.
            Glide.with(TIKChatApp.getInstance()).load(item.imageUrl).into(imageView);
            priceTextView.setText(item.price);
        }
        return convertView;
    }
    @Override
    public void notifyDataSetChanged() {
        getPageGifts();
        super.notifyDataSetChanged();
    }

    @Override
    public GiftItem getItem(int position) {
        // On page 1 with six per page, position 2 maps to global index 8.
        int globalIndex = toGlobalIndex(position);
        if (!ListUtils.isEmpty(sharedGifts) && globalIndex < sharedGifts.size()) {
            return sharedGifts.get(globalIndex);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position within the page, so ids repeat across pages.
        return position;
    }

    // 当前页的礼物数据
    private List<GiftItem> getPageGifts() {
        // Asks ListUtils for this page's slice, starting at pageIndex*pageSize, for example 12 for
        // page 2 with six per page.
        return ListUtils.subList(sharedGifts, pageIndex * pageSize, pageSize);
    }

    //将index转换为全局的index
    private int toGlobalIndex(int position) {
        return position + pageIndex * pageSize;
    }

    public interface PageListener {
    }
}
