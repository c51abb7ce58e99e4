/*
 * Binds VideoPlayerActivity's views after layout inflation. It finds the RecyclerView and the
 * card_content FrameLayout, throwing if either is missing or of the wrong type, and wires a
 * debounced click on card_content to onClickCardOutSide. unbind clears both fields and the
 * listener, and may run only once.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    private View cardContentView;

    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.card_content, "field 'cardContent' and method 'onClickCardOutSide'");
        target.cardContent = Utils.castView(view, R.id.card_content, "field 'cardContent'", FrameLayout.class);
        // Kept so unbind can detach the listener after the fields are cleared.
        cardContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCardOutSide();
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of repeating the work.
        this.target = null;

        target.recyclerView = null;
        target.cardContent = null;

        cardContentView.setOnClickListener(null);
        cardContentView = null;
    }
}
