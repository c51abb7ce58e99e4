/*
 * Fills a LanguageAdapter.ViewHolder's name label and check box from the row view by id. A missing
 * id, or a view of another class, throws IllegalStateException naming the field. unbind nulls both
 * fields and throws if called again.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
   private LanguageAdapter.ViewHolder target;

   public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View view) {
      this.target = target;
      target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
      target.cbSelect = Utils.findRequiredViewAsType(view, R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
   }

   @Override
   public void unbind() {
      LanguageAdapter.ViewHolder target = this.target;
      if (target != null) {
         this.target = null;
         target.name = null;
         target.cbSelect = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
