/*
 * Backs the list of payment types and tracks which single row is selected. The adapter is its own
 * row click listener. Selection starts at row 0 and moves to whichever row is clicked.
 */
package com.lorrarel.tik.ui.video.purchase;

import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.adapter.base.BaseRecyclerAdapter;
import com.lorrarel.tik.ui.adapter.base.OnItemClickListener;

public class PurchaseTypeAdapter extends BaseRecyclerAdapter<PurchaseTypeItem, PurchaseTypeItemHolder>
	implements OnItemClickListener
{
	private int selectedPosition;
	
	public PurchaseTypeAdapter()
	{
		setItemClickListener(this);
		selectedPosition = 0;
	}

	public int getSelectedPosition()
	{
		return selectedPosition;
	}
	@Override
	public void onItemClick(int pos)
	{
		if(pos != selectedPosition)
		{
			selectedPosition = pos;
			notifyDataSetChanged();
		}
	}

	@Override
	protected int getItemLayoutId(int viewType)
	{
		return R.layout.video_purchase_type_item;
	}

	@Override
	protected PurchaseTypeItemHolder createViewHolder(View view, int viewType)
	{
		return new PurchaseTypeItemHolder(view);
	}
	@Override
	public void onBindViewHolder(PurchaseTypeItemHolder holder, int pos)
	{
		super.onBindViewHolder(holder, pos);

		holder.setSelected(pos == selectedPosition);
	}
}
