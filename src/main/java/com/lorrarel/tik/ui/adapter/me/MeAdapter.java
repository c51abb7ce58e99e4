/*
 * Drives the "me" screen list, where each MeListItem reports an integer type code that selects
 * both the row layout and the holder class. Codes 1 to 5 map to header, diamond, title, option and
 * task rows, and 0 or any unknown code falls back to the plain setting row. The three listeners
 * are held here and handed to the matching holders only when those holders are created, so they
 * must be set before the list first builds its rows.
 */
package com.lorrarel.tik.ui.adapter.me;

import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.adapter.base.BaseRecyclerAdapter;

public class MeAdapter extends BaseRecyclerAdapter<MeListItem, MeBaseHolder> {

    private MeTaskActionListener taskListener;
    private MeDiamondActionListener diamondListener;
    private MeTaskListener headerListener;

    /**
     * Unlike getItem, this indexes the data directly with no range check; its result is the code
     * that the two switches below expect.
     */
    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    public MeDiamondActionListener getDiamondListener() {
        return diamondListener;
    }

    public MeTaskListener getHeaderListener() {
        return headerListener;
    }

    public MeTaskActionListener getTaskListener() {
        return taskListener;
    }

    public void setTaskListener(MeTaskActionListener taskListener) {
        this.taskListener = taskListener;
    }

    /**
     * Returns null instead of throwing when there is no data or the index is out of range; with 3
     * items, positions -1 and 3 both give null.
     */
    public MeListItem getItem(int position) {
        if (getData() != null && getData().size() > position && position >= 0) {
            return getData().get(position);
        }
        return null;
    }

    public void setHeaderListener(MeTaskListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setDiamondListener(MeDiamondActionListener diamondListener) {
        this.diamondListener = diamondListener;
    }

    /**
     * Must stay in step with getItemLayoutId: a code handled in one switch but not the other would
     * put a holder on a layout lacking its views. Listeners are read once here, so changing them
     * later does not reach holders already created.
     */
    @Override
    protected MeBaseHolder createViewHolder(View view, int type) {
        MeBaseHolder holder;
        switch (type) {
            case 5:
                holder = new MeTaskHolder(view);
                ((MeTaskHolder) holder).setListener(getTaskListener());
                break;
            case 4:
                holder = new MeOptionHolder(view);
                break;
            case 3:
                holder = new MeTitleHolder(view);
                break;
            case 2:
                holder = new MeDiamondHolder(view);
                ((MeDiamondHolder) holder).setListener(getDiamondListener());
                break;
            case 1:
                holder = new MeHeaderHolder(view);
                ((MeHeaderHolder) holder).setListener(getHeaderListener());
                break;
            case 0:
            default:
                holder = new MeItemHolder(view);
                break;
        }
        return holder;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 5:
                return R.layout.item_me_task;
            case 4:
                return R.layout.item_me_option;
            case 3:
                return R.layout.item_me_title;
            case 2:
                return R.layout.item_me_diamond;
            case 1:
                return R.layout.item_me_header;
            case 0:
            default:
                return R.layout.item_me_item;
        }
    }
}
