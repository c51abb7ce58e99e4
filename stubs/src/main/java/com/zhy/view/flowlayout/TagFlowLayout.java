// Stand-in for FlowLayout / TagFlowLayout (com.zhy.view.flowlayout), a UI library that no registry serves here.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. Tapping a tag tells the click listener, and toggles the tag's
 * selected state (up to the layout's "max_select" attribute; -1, the default, for no limit, 0 for no
 * selecting), telling the select listener the positions now selected.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private final int maxSelect;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxSelect = attrs == null ? -1
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max_select", -1);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        selected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(adapter, i);
        }
    }

    /**
     * Unlike the library, which wraps each tag in a checkable container view of its own, this stub
     * adds the adapter's view directly and sets the selected state on that view.
     */
    private <T> void addTag(TagAdapter<T> adapter, final int position) {
        final View tag = adapter.getView(this, position, adapter.getItem(position));
        tag.setClickable(true);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(tag, position);
                if (onTagClickListener != null) onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
            }
        });
        addView(tag);
    }

    private void toggle(View tag, int position) {
        if (maxSelect == 0) return;
        if (selected.contains(position)) {
            selected.remove(position);
            tag.setSelected(false);
        } else if (maxSelect == 1 && selected.size() == 1) {
            Integer previous = selected.iterator().next();
            getChildAt(previous).setSelected(false);
            selected.clear();
            selected.add(position);
            tag.setSelected(true);
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            selected.add(position);
            tag.setSelected(true);
        } else {
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(Collections.unmodifiableSet(new LinkedHashSet<>(selected)));
        }
    }
}
