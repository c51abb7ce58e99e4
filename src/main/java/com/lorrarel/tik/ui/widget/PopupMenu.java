/*
 * Keeps items in a list and their inflated rows in a LinearLayout that is the popup's content.
 * addItem appends to both in the same order, so a row's index in the container matches its
 * position. Each item is bound once when added, and its row's click handler captures that position
 * and item. The popup wraps its content in both directions, and show anchors it below a view.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu in a PopupWindow. Each item is shown with the layout given to addItem: its first
 * TextView gets the title and its first ImageView the icon. A click dismisses the menu and
 * reports the item's position and id.
 */
public class PopupMenu extends PopupWindow {

    public interface Listener {
        void onMenuItemSelected(PopupMenu menu, int position, int id);
    }

    private final Context context;
    private final LinearLayout container;
    private final List<PopupMenuItem> items = new ArrayList<>();
    private Listener listener;

    /**
     * orientation is LinearLayout's: 1 (VERTICAL) lists the items top to bottom.
     */
    public PopupMenu(Context context, int orientation) {
        super(context);
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(orientation);
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void addItem(PopupMenuItem item, int layoutId) {
        // Read before the add, so the first item gets position 0.
        final int position = items.size();
        items.add(item);
        // Inflated with the container as parent but not attached, so the layout's root parameters
        // apply; the row is added at the end below.
        View itemView = LayoutInflater.from(context).inflate(layoutId, container, false);
        TextView titleView = findFirst(itemView, TextView.class);
        if (titleView != null) {
            titleView.setText(item.getTitle());
        }
        // The row is searched again from its root, so the first TextView and the first ImageView
        // are found independently; a layout lacking one simply skips that part.
        ImageView iconView = findFirst(itemView, ImageView.class);
        if (iconView != null) {
            if (item.getIcon() != null) {
                iconView.setImageDrawable(item.getIcon());
                iconView.setVisibility(View.VISIBLE);
            } else {
                // A null icon hides the icon view entirely rather than leaving empty space.
                iconView.setVisibility(View.GONE);
            }
        }
        final PopupMenuItem clicked = item;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the listener runs; with no listener set, a click only
                // closes it.
                dismiss();
                if (listener != null) {
                    listener.onMenuItemSelected(PopupMenu.this, position, clicked.getId());
                }
            }
        });
        container.addView(itemView);
    }

    public List<PopupMenuItem> getItems() {
        // Returns the list itself; changing it does not add or remove rows.
        return items;
    }

    public void setOnItemClickListener(Listener listener) {
        this.listener = listener;
    }

    public void setBackgroundResource(int resId) {
        setBackgroundDrawable(context.getResources().getDrawable(resId));
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    /**
     * Depth-first and pre-order: the view itself is checked first, then each child in order, so
     * the first match in layout order wins. Returns null if there is none.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
