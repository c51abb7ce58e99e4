/*
 * Holds the views of one task row: a number, a description, a value, a section title and a button.
 * These fields stay null until DailyTaskAdapter$UserLevelViewHolder_ViewBinding assigns them from
 * a row view.
 */
package com.lorrarel.tik.ui.adapter;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class DailyTaskAdapter$UserLevelViewHolder extends RecyclerView.ViewHolder {
   Button btn;
   TextView tvDesc;
   TextView tvNum;
   TextView tvTitle;
   TextView tvValue;

   protected DailyTaskAdapter$UserLevelViewHolder() {
      super(null);
   }
}
