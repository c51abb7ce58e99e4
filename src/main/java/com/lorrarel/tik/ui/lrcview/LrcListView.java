/*
 * Shows lyric lines as a scrolling list with one highlighted row, switching to an empty-state text
 * view when there are no lines. The constructors all call initViews, which inflates the layout and
 * attaches the inner adapter, so the list and empty view exist before any setter runs. setLrc
 * swaps the line list and resets the highlight to row 0; setHignlightRow scrolls to a row and has
 * the adapter rebind, and getView then colours each row by comparing its position with
 * highlightRow. The colour setters only store values, which show up the next time rows are bound.
 */
package com.lorrarel.tik.ui.lrcview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.ListViewEx;

import java.util.List;

public class LrcListView extends RelativeLayout implements LrcDisplay {
	/**
	 * The row count is read from lrcLines on each call, so a null list gives zero rows and
	 * replacing the list is picked up on the next notify.
	 */
	private class LrcAdapter extends BaseAdapter {
		public class ViewHolder {
			TextView textView;
		}

		@Override
		public int getCount() {
			if (lrcLines != null) {
				return lrcLines.size();
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the lyric line; getItemId does the same.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A recycled row keeps its ViewHolder in the tag, so findViewById runs only when a new
			// row is inflated.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater
						.inflate(R.layout.item_lrc_text_view, null);
				viewHolder.textView = (TextView) convertView
						.findViewById(R.id.lrc_text_view);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			if (viewHolder != null) {
				// The colour is set on every bind, not only for new rows, because recycled views
				// still carry the colour of their previous position.
				if (position == highlightRow) {
					viewHolder.textView.setTextColor(highlightRowColor);
				} else {
					viewHolder.textView.setTextColor(normalRowColor);
				}
				// The range check keeps get from throwing if the list shrank while old rows were
				// still being bound; such a row keeps its previous text.
				if (lrcLines != null && lrcLines.size() > position
						&& position >= 0) {
					viewHolder.textView.setText(lrcLines.get(position).text);
				}
			}
			return convertView;
		}
	}

	private LrcAdapter adapter;

	private LayoutInflater inflater;

	private List<LrcLine> lrcLines;
	private TextView emptyView;
	private int lrcFontSize = -1;


	private ListViewEx listView;
	private LrcListener listener;
	private String loadingTipText;

	/**
	 * Position of the highlighted row; it starts at 0 and setLrc sets it back to 0.
	 */
	private int highlightRow;
	/**
	 * The default colours apply until the setters change them; a change shows only on the next
	 * rebind.
	 */
	private int highlightRowColor = Color.YELLOW;
	private int normalRowColor = Color.WHITE;

	public LrcListView(Context context) {
		super(context);
		initViews();
	}

	public LrcListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public LrcListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Scrolls the highlighted row to the top, offset by the divider height. It then notifies that
	 * the data changed so every visible row rebinds its colour.
	 */
	public void setHignlightRow(int index) {
		highlightRow = index;
		if (adapter != null) {

			int dividerHeight = listView.getDividerHeight();
			listView.setSelectionFromTop(highlightRow, dividerHeight);
			adapter.notifyDataSetChanged();
		}
	}

	public void setHignlightRowColor(int color) {
		highlightRowColor = color;
	}

	public void setListener(LrcListener listener) {
		this.listener = listener;
	}

	public void setLoadingTipText(String text) {
		loadingTipText = text;

	}

	public void setLrcFontSize(int size) {
	};

	public void setLrc(List<LrcLine> newLrcLines) {
		lrcLines = newLrcLines;
		// Resetting to row 0 also scrolls to the top and calls notifyDataSetChanged, which is what
		// makes the list pick up the new lines.
		setHignlightRow(0);
		if (lrcLines != null && lrcLines.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			// The tip text must be set before setLrc to appear, because setLoadingTipText only
			// stores it.
			if (loadingTipText != null) {
				emptyView.setText(loadingTipText);
			}
		}
	}

	public void setNormalRowColor(int color) {
		normalRowColor = color;
	}

	public void setPaddingY(int px) {

	}

	private void initViews() {
		inflater = LayoutInflater.from(getContext());
		// The layout is inflated without a parent, so addView is given MATCH_PARENT params
		// explicitly to fill this RelativeLayout.
		View view = inflater.inflate(R.layout.lrc_list, null);
		listView = view.findViewById(R.id.lrc_listview);
		emptyView = view.findViewById(R.id.tv_empty);
		addView(view, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		adapter = new LrcAdapter();
		listView.setAdapter(adapter);
	}
}
