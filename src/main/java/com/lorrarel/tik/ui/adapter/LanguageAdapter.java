/*
 * Lists the language choices from AppInitUtils as rows with check boxes and marks the row at
 * selectedIndex. The names, codes and initial selection are read once, in the constructor.
 * LanguageClickListener later moves selectedIndex and calls notifyDataSetChanged. With no names
 * there is still one row, inflated from item_language_empty.
 */
package com.lorrarel.tik.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.AppInitUtils;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.StringUtils;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   private LayoutInflater inflater;
   Context context;
   /**
    * Holds the codes that run parallel to languageNames by index. Its length is checked separately
    * before use.
    */
   String[] languageCodes;
   String[] languageNames;
   /**
    * Index into languageNames of the current language. It is package-visible so the click listener
    * can update it.
    */
   int selectedIndex;

   public LanguageAdapter(Context context) {
      this.context = context;
      this.inflater = LayoutInflater.from(context);
      this.languageNames = AppInitUtils.getLanguageNames();
      this.languageCodes = AppInitUtils.getLanguageCodes();
      this.selectedIndex = AppInitUtils.getSelectedLanguageIndex();
   }

   @Override
   public int getItemCount() {
      String[] names = this.languageNames;
      int count;
      // Null or empty names give one row, not zero, so the placeholder can appear. Three names
      // give three rows.
      if (names != null && names.length != 0) {
         count = names.length;
      } else {
         count = 1;
      }

      return count;
   }

   // type 2 shows the empty placeholder row
   @Override
   public int getItemViewType(int position) {
      return ArrayUtils.isEmptyArray(this.languageNames) ? 2 : 1;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      if (viewHolder instanceof LanguageAdapter.ViewHolder) {
         LanguageAdapter.ViewHolder holder = (LanguageAdapter.ViewHolder)viewHolder;
         String[] names = this.languageNames;
         if (names == null) {
            return;
         }

         String name = names[position];
         // An empty name returns before binding, so a recycled row keeps its earlier content.
         if (StringUtils.isEmpty(name)) {
            return;
         }

         holder.name.setText(name);
         holder.cbSelect.setChecked(false);
         if (position == this.selectedIndex) {
            holder.cbSelect.setChecked(true);
         } else {
            holder.cbSelect.setChecked(false);
         }

         // The listener captures the bind-time position. This stays accurate because each
         // selection redraws the whole list.
         holder.itemView.setOnClickListener(new LanguageClickListener(this, holder, position));
      } else {
         // The placeholder row has no data to bind.
         LanguageAdapter.EmptyViewHolder emptyHolder = (LanguageAdapter.EmptyViewHolder)viewHolder;
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType != 2) {
         return new LanguageAdapter.ViewHolder(this.inflater.inflate(R.layout.item_language, parent, false));
      } else {
         View view = this.inflater.inflate(R.layout.item_language_empty, parent, false);
         return new LanguageAdapter.EmptyViewHolder(view);
      }
   }

   static class EmptyViewHolder extends RecyclerView.ViewHolder {
      EmptyViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }

   static class ViewHolder extends RecyclerView.ViewHolder {
      CheckBox cbSelect;
      TextView name;

      ViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }
}
