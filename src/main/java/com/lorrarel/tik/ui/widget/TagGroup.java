/*
 * Lays out TagView2 children in wrapping rows, each a normal tag or, in append mode, one input tag
 * kept as the last child. setTags rebuilds the children from strings and adds a fresh input in
 * append mode; getTags, saved state and getCheckedTag read the children back, leaving the input
 * out where needed. onMeasure and onLayout run the same row-wrapping walk, so sizes and positions
 * agree. The tag click handler keeps at most one tag checked, and handleGroupClick turns typed
 * input into a normal tag, reports it through tagChangeListener and adds a new input.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrarel.tik.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in rows that wrap. In append mode the last tag is an input where new tags are
 * typed: Enter appends it, Backspace on an empty input checks and then deletes the last tag.
 */
public class TagGroup extends ViewGroup {

    public interface OnTagChangeListener {
        void onAppend(TagGroup tagGroup, String tag);

        void onDelete(TagGroup tagGroup, String tag);
    }

    /**
     * Values of TagView2.state: a finished tag or the editable input.
     */
    static final int STATE_NORMAL = 1;
    static final int STATE_INPUT = 2;

    /**
     * Told by handleGroupClick the text of each input turned into a tag; may be null.
     */
    OnTagChangeListener tagChangeListener;

    /**
     * Decides whether setTags adds an input, whether tags react to clicks and whether the last
     * child counts as the input.
     */
    private boolean isAppendMode = false;
    /**
     * Gaps in px between tags in a row and between rows.
     */
    private final int horizontalSpacing = DisplayUtils.dpToPx(8.0F);
    private final int verticalSpacing = DisplayUtils.dpToPx(4.0F);

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new TagClickListener(this));
    }

    public void setTags(String... tags) {
        // Drops every child, the input and its typed text included, before rebuilding; null tags
        // leave the group empty apart from any input.
        removeAllViews();
        if (tags != null) {
            for (String tag : tags) {
                appendTag(tag);
            }
        }
        // Added last because getInputTag looks only at the last child.
        if (isAppendMode) {
            appendInputTag();
        }
    }

    public String[] getTags() {
        List<String> tagList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is taken to be a TagView2; any other view added to the group would make
            // this cast throw.
            TagView2 tagView = (TagView2) getChildAt(i);
            // Input tags are left out, so text still being typed is not returned.
            if (tagView.state == STATE_NORMAL) {
                tagList.add(tagView.getText().toString());
            }
        }
        return tagList.toArray(new String[0]);
    }

    private void appendTag(CharSequence tag) {
        TagView2 newTag = new TagView2(getContext(), STATE_NORMAL, tag);
        addView(newTag);
    }

    void appendInputTag() {
        // After endInput the old input is a normal tag, so getInputTag gives null and a new input
        // is added; an input that already holds text stops a second one.
        TagView2 inputTag = getInputTag();
        if (inputTag != null && inputTag.isInputAvailable()) {
            return;
        }
        TagView2 newInput = new TagView2(getContext(), STATE_INPUT, null);
        addView(newInput);
    }

    private TagView2 getInputTag() {
        if (!isAppendMode || getChildCount() == 0) {
            return null;
        }
        TagView2 last = (TagView2) getChildAt(getChildCount() - 1);
        return last.state == STATE_INPUT ? last : null;
    }

    TagView2 getLastNormalTagView() {
        // In append mode the last child is taken to be the input and skipped, e.g. three tags plus
        // an input give index 2; null when no child is at that index.
        int index = isAppendMode ? getChildCount() - 2 : getChildCount() - 1;
        if (index < 0) {
            return null;
        }
        return (TagView2) getChildAt(index);
    }

    TagView2 getCheckedTag() {
        // Returns the first checked tag; the tag click handlers uncheck any other before checking,
        // so normally there is at most one.
        for (int i = 0; i < getChildCount(); i++) {
            TagView2 tagView = (TagView2) getChildAt(i);
            if (tagView.checked) {
                return tagView;
            }
        }
        return null;
    }

    /**
     * A click on the group's free space unchecks the checked tag, or else ends the input.
     */
    void handleGroupClick() {
        if (!isAppendMode) {
            return;
        }
        TagView2 checkedTag = getCheckedTag();
        // A checked tag comes first: the click only unchecks it and leaves the input as is.
        if (checkedTag != null) {
            checkedTag.setChecked(false);
            return;
        }
        TagView2 inputTag = getInputTag();
        // An empty input is left alone; only typed text becomes a tag.
        if (inputTag != null && inputTag.isInputAvailable()) {
            // Ended before the listener is told, so getTags already includes the new text when
            // onAppend runs.
            inputTag.endInput();
            if (tagChangeListener != null) {
                tagChangeListener.onAppend(this, inputTag.getText().toString());
            }
            appendInputTag();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // An unspecified width means no wrapping, so all tags stay on one row.
        int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int rowHeight = 0;
        int height = getPaddingTop();
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Wraps when the child would pass maxRight unless it is first in its row, so a child
            // wider than the row gets a row to itself instead of an empty row above it; e.g.
            // maxRight 300, no padding, spacing 8 and widths 120, 120, 100 give x = 0, 128, 256,
            // and 256 + 100 > 300 moves the third to a new row.
            if (x + child.getMeasuredWidth() > maxRight && x > getPaddingLeft()) {
                height += rowHeight + verticalSpacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + horizontalSpacing;
            // Taking the spacing back off gives the right edge of the child just placed, so the
            // trailing gap never widens the group.
            width = Math.max(width, x - horizontalSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingBottom();
        width += getPaddingRight();
        // An exact width is used as given; otherwise the widest row plus padding, capped by any
        // AT_MOST limit.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same walk as onMeasure on the laid-out width, so rows break at the same children when
        // that width matches the measured one.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (x + child.getMeasuredWidth() > maxRight && x > getPaddingLeft()) {
                y += rowHeight + verticalSpacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        // Only finished tag strings and the typed input are saved; which tag was checked is not,
        // so a restored group has none checked.
        ss.tags = getTags();
        TagView2 inputTag = getInputTag();
        ss.input = inputTag != null ? inputTag.getText().toString() : null;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Rebuilds from the saved strings, which in append mode also makes a fresh input that gets
        // the saved text below.
        setTags(ss.tags);
        TagView2 inputTag = getInputTag();
        // Typed text comes back only if an input exists now, that is, if the group is in append
        // mode at restore time.
        if (inputTag != null && ss.input != null) {
            inputTag.setText(ss.input);
        }
    }

    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        String[] tags;
        String input;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel source) {
            super(source);
            // Read in the order writeToParcel writes: super state, then tags, then input.
            tags = source.createStringArray();
            input = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeStringArray(tags);
            dest.writeString(input);
        }
    }

    /**
     * One tag, or the input at the end in append mode.
     */
    class TagView2 extends TextView {
        final TagGroup outer = TagGroup.this;
        /**
         * STATE_NORMAL or STATE_INPUT; endInput moves it from input to normal.
         */
        int state;
        boolean checked = false;

        TagView2(Context context, int state, CharSequence text) {
            super(context);
            this.state = state;
            int padH = DisplayUtils.dpToPx(10.0F);
            int padV = DisplayUtils.dpToPx(3.0F);
            setPadding(padH, padV, padH, padV);
            setGravity(Gravity.CENTER);
            setTextSize(13);
            setText(text);
            if (state == STATE_INPUT) {
                // setInputType gives the TextView an editor, so text can be typed into the input
                // tag.
                setInputType(InputType.TYPE_CLASS_TEXT);
                setFocusable(true);
                setFocusableInTouchMode(true);
                setCursorVisible(true);
                setOnEditorActionListener(new TagEditorActionListener(this, TagGroup.this));
                setOnKeyListener(new TagKeyListener(this, TagGroup.this));
            } else {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside append mode tags ignore clicks; in it any other checked tag is
                        // unchecked first, then this one toggles, so a second click unchecks it.
                        if (isAppendMode) {
                            TagView2 checkedTag = getCheckedTag();
                            if (checkedTag != null && checkedTag != TagView2.this) {
                                checkedTag.setChecked(false);
                            }
                            setChecked(!checked);
                        }
                    }
                });
                setOnLongClickListener(new TagLongClickListener(this, TagGroup.this, state));
            }
            applyStyle();
        }

        void setChecked(boolean checked) {
            this.checked = checked;
            applyStyle();
        }

        boolean isInputAvailable() {
            // True only for an input that holds at least one character.
            return state == STATE_INPUT && getText() != null && getText().length() > 0;
        }

        /**
         * Turns the input into a normal tag holding what was typed.
         */
        void endInput() {
            state = STATE_NORMAL;
            // Focus, cursor and editing are turned off so the old input acts as a plain tag label.
            setFocusable(false);
            setFocusableInTouchMode(false);
            setCursorVisible(false);
            setKeyListener(null);
            // Set after setKeyListener(null), which clears the clickable and long-clickable flags.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAppendMode) {
                        TagView2 checkedTag = getCheckedTag();
                        if (checkedTag != null && checkedTag != TagView2.this) {
                            checkedTag.setChecked(false);
                        }
                        setChecked(!checked);
                    }
                }
            });
            // The long-click listener gets STATE_NORMAL, as for a tag built as normal.
            setOnLongClickListener(new TagLongClickListener(this, TagGroup.this, STATE_NORMAL));
            clearFocus();
        }

        private void applyStyle() {
            // A new rounded outline is built on each style change: checked fills it with the
            // stroke colour and turns the text white, unchecked leaves it transparent with text in
            // that colour.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(DisplayUtils.dpToPx(12.0F));
            background.setStroke(DisplayUtils.dpToPx(1.0F), 0xFF49C120);
            background.setColor(checked ? 0xFF49C120 : Color.TRANSPARENT);
            setBackground(background);
            setTextColor(checked ? Color.WHITE : 0xFF49C120);
        }
    }
}
