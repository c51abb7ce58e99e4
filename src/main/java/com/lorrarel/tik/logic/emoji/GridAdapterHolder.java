/*
 * Pairs a grid view with its adapter, column count and context; the fields are protected so
 * subclasses can reach the grid and adapter directly.
 */
package com.lorrarel.tik.logic.emoji;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Grid view包装器
 */
public class GridAdapterHolder implements GridAdapterMarker {

	protected GridView gridView = null;
	protected BaseAdapter adapter = null;
	protected int columns = 0;
	private Context context;

	public GridAdapterHolder(Context context, int columns, GridView gv, BaseAdapter adapter) {
		this.gridView = gv;
		this.adapter = adapter;
		this.context = context;
		this.columns = columns;
	}


}
