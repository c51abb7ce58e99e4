package com.lorrarel.tik.ui.video.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the fragment's view fields. Each required lookup throws if its id is missing or the view
 * has the wrong type.
 */
public class BaseVideoRecyclerFragment_ViewBinding implements Unbinder {
   private BaseVideoRecyclerFragment target;
   private View searchView;
   private View cardContentView;

   public BaseVideoRecyclerFragment_ViewBinding(final BaseVideoRecyclerFragment target, View source) {
      this.target = target;
      View view = Utils.findRequiredView(source, 2131296675, "field 'ibSearch' and method 'onViewClicked'");
      target.ibSearch = Utils.castView(view, 2131296675, "field 'ibSearch'", ImageButton.class);
      this.searchView = view;
      // The click listeners hold the fragment, so unbind must clear them.
      view.setOnClickListener(new SearchClickListener(this, target));
      target.recyclerView = Utils.findRequiredViewAsType(source, 2131297182, "field 'recyclerView'", RecyclerView.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297187, "field 'refreshLayout'", SmartRefreshLayout.class);
      view = Utils.findRequiredView(source, 2131296419, "field 'cardContent' and method 'onClickCardContent'");
      target.cardContent = Utils.castView(view, 2131296419, "field 'cardContent'", FrameLayout.class);
      this.cardContentView = view;
      view.setOnClickListener(new CardContentClickListener(this, target));
      target.flVip = Utils.findRequiredViewAsType(source, 2131296607, "field 'flVip'", FrameLayout.class);
   }

   @Override
   public void unbind() {
      // target is cleared first, so a second unbind throws instead of touching released views.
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
