/*
 * Looks up the fragment's required views in the inflated layout, assigns them to its fields, and
 * installs debounced click listeners on the search button and card container that call
 * onViewClicked and onClickCardContent. unbind reverses this by nulling the fields and detaching
 * both listeners.
 */
package com.lorrarel.tik.ui.video.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrarel.tik.R;

public class BaseVideoRecyclerFragment_ViewBinding implements Unbinder {
   private BaseVideoRecyclerFragment target;
   private View searchView;
   private View cardContentView;

   public BaseVideoRecyclerFragment_ViewBinding(final BaseVideoRecyclerFragment target, View source) {
      this.target = target;
      // findRequiredView throws if the id is absent from the layout, so every layout from
      // getLayoutRes must contain all five ids.
      View view = Utils.findRequiredView(source, R.id.ibSearch, "field 'ibSearch' and method 'onViewClicked'");
      target.ibSearch = Utils.castView(view, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
      this.searchView = view;
      view.setOnClickListener(new SearchClickListener(this, target));
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      view = Utils.findRequiredView(source, R.id.cardContent, "field 'cardContent' and method 'onClickCardContent'");
      target.cardContent = Utils.castView(view, R.id.cardContent, "field 'cardContent'", FrameLayout.class);
      this.cardContentView = view;
      view.setOnClickListener(new CardContentClickListener(this, target));
      target.flVip = Utils.findRequiredViewAsType(source, R.id.flVip, "field 'flVip'", FrameLayout.class);
   }

   @Override
   public void unbind() {
      // A second call finds target already null and throws IllegalStateException, so the fragment
      // nulls its Unbinder after the first call.
      BaseVideoRecyclerFragment boundTarget = this.target;
      if (boundTarget != null) {
         this.target = null;
         boundTarget.ibSearch = null;
         boundTarget.recyclerView = null;
         boundTarget.refreshLayout = null;
         boundTarget.cardContent = null;
         boundTarget.flVip = null;
         this.searchView.setOnClickListener(null);
         this.searchView = null;
         this.cardContentView.setOnClickListener(null);
         this.cardContentView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
