/*
 * Tap handler for a pay product item. It posts the captured Product on EventBus, where subscribers
 * for that type receive it.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorrarel.tik.logic.videogame.model.Product;

import org.greenrobot.eventbus.EventBus;

class VideoCardPayClickListener implements OnClickListener {

    final VideoCardPayAdapter adapter;
    final Product product;

    VideoCardPayClickListener(VideoCardPayAdapter adapter, final Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The Product object itself is posted, with no wrapper event.
        EventBus.getDefault().post(product);
    }
}
