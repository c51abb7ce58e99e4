/*
 * Overlay that lists purchase types in a RecyclerView and reports the chosen one. init inflates
 * the layout into this view and wires both click targets. setData fills the adapter, and setTitle
 * and setPriceText fill the header. A click on the confirm view sends the adapter's selected
 * position to the listener and then hides the overlay, while the hide view only hides it.
 */
package com.lorrarel.tik.ui.video.purchase;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;

import java.util.List;

public class VGSelectPurchaseTypeView extends RelativeLayout implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Created in init, so it is non-null after any constructor.
     */
    private PurchaseTypeAdapter adapter;
    private TextView priceView;
    private TextView titleView;

    public OnPurchaseTypeSelectListener getListener() {
        return listener;
    }

    public interface OnPurchaseTypeSelectListener {
        void onTypeSelected(int i);
    }

    private OnPurchaseTypeSelectListener listener;

    public VGSelectPurchaseTypeView(Context context) {
        super(context);
        init(context);
    }

    public VGSelectPurchaseTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VGSelectPurchaseTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VGSelectPurchaseTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors end here, so every instance gets the same views and adapter.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_vg_select_purchase_type_view, this);
        titleView = findViewById(R.id.tvSectionTitle);
        priceView = findViewById(R.id.nameView);
        recyclerView = findViewById(R.id.recyclerView_2);
        // The view carrying the layout's own id acts as confirm; hide closes the overlay without
        // reporting anything.
        findViewById(R.id.view_vg_select_purchase_type_view).setOnClickListener(this);
        findViewById(R.id.hide).setOnClickListener(this);
        adapter = new PurchaseTypeAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public void show() {
        // Visibility is changed only when it differs; hide uses GONE, so the hidden overlay takes
        // no layout space.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_vg_select_purchase_type_view:
                // Returns before hide, so with no listener the confirm click leaves the overlay
                // open.
                if (listener == null || adapter == null) {
                    return;
                }
                listener.onTypeSelected(adapter.getSelectedPosition());
                hide();
                break;
            case R.id.hide:
                hide();
                break;
        }
    }

    /**
     * Hands the list straight to the adapter.
     */
    public void setData(List<PurchaseTypeItem> list) {
        if (adapter != null) {
            adapter.setData(list);
        }
    }

    public void setListener(OnPurchaseTypeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty clears the text rather than keeping the old value; the price is shown in the
     * view with id nameView.
     */
    public void setPriceText(String productPrice) {
        if (!TextUtils.isEmpty(productPrice))
            priceView.setText(productPrice);
        else priceView.setText("");
    }

    public void setTitle(String name) {
        if (!TextUtils.isEmpty(name))
            titleView.setText(name);
        else titleView.setText("");
    }
}
