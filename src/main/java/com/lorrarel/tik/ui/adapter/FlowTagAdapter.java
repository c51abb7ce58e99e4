/*
 * Shows each list item as a tag in a TagFlowLayout. getView inflates item_recv_tag and sets the
 * item's toString text on it. Inflating with attachToRoot false applies the parent's layout params
 * without adding the view, leaving placement to the flow layout.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import com.lorrarel.tik.R;

public class FlowTagAdapter<String> extends TagAdapter<String> {
   public FlowTagAdapter(List<String> list, TagFlowLayout layout) {
      super(list);
   }

   @Override
   public View getView(FlowLayout parent, int position, String item) {
      TextView view = (TextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recv_tag, parent, false);
      view.setText(item.toString());
      return view;
   }
}
