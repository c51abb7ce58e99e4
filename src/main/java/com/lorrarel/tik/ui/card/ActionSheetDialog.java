/*
 * Builds its whole view in code: a refresh button, a paged ViewFlow of three-column package grids
 * with a dot indicator, and a hidden confirm panel. Packages come from LogicPaymentManager; if
 * none are cached yet, refresh requests them, and onChargeCoreEvent builds the pages once command
 * 102 reports back. GameGridAdapter gets the full package array through a static setter, and each
 * grid shows the PAGE_SIZE slice chosen by its page index.
 */
package com.lorrarel.tik.ui.card;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.request.PayType;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.ui.base.BaseFragment;
import com.lorrarel.tik.ui.widget.CircleFlowIndicator;
import com.lorrarel.tik.ui.widget.ViewFlow;
import com.lorrarel.tik.ui.gift.FlowPagerAdapter;

import org.greenrobot.eventbus.Subscribe;

/**
 * Card sheet: the payment packages in pages of a grid. Tapping a package opens the confirm panel
 * (layout) with its title and amount; its buy button starts a Google Pay payment for it.
 */
public class ActionSheetDialog extends BaseFragment implements GameGridAdapter.GameGridListener {

    /**
     * Packages per grid page; with three columns this makes two rows, and both the page count and
     * toAbsolutePosition depend on it.
     */
    private static final int PAGE_SIZE = 6;

    /**
     * The confirm panel, kept so that a package tap can make it visible; it starts out GONE.
     */
    View layout;
    TextView amountText;
    /**
     * Read by the buy button only at tap time, so the payment is for whichever package was chosen
     * last.
     */
    Product selectedProduct;

    private ViewFlow viewFlow;
    private CircleFlowIndicator indicator;

    /**
     * The recipient id and origin go into the arguments bundle, so they survive re-creation of the
     * fragment.
     */
    public static ActionSheetDialog newInstance(String send2UserID, String from) {
        Bundle arguments = new Bundle();
        arguments.putString("send2UserID", send2UserID);
        arguments.putString("from", from);
        ActionSheetDialog fragment = new ActionSheetDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        Button refreshButton = new Button(getActivity());
        refreshButton.setText(android.R.string.search_go);
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        root.addView(refreshButton);

        viewFlow = new ViewFlow(getActivity());
        // Height 0 with weight 1 lets the pager take all the height that the refresh button,
        // indicator and panel leave over.
        root.addView(viewFlow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        indicator = new CircleFlowIndicator(getActivity());
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(indicator, indicatorParams);
        viewFlow.setFlowIndicator(indicator);

        LinearLayout panel = new LinearLayout(getActivity());
        panel.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setId(R.id.title);
        panel.addView(title);
        amountText = new TextView(getActivity());
        panel.addView(amountText);
        Button buyButton = new Button(getActivity());
        buyButton.setText(android.R.string.ok);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogicPaymentManager.getInstance().startPayment(selectedProduct, LogicPaymentManager.googlePayType,
                        PayType.E_PAYTYPE_GOOLEPAY, getActivity());
            }
        });
        panel.addView(buyButton);
        Button closeButton = new Button(getActivity());
        closeButton.setText(android.R.string.cancel);
        closeButton.setOnClickListener(new DismissClickListener(this));
        panel.addView(closeButton);
        panel.setVisibility(View.GONE);
        layout = panel;
        root.addView(panel);

        // Called last, after viewFlow is assigned, because buildPages returns early while viewFlow
        // is null.
        refresh();
        return root;
    }

    /**
     * Shows the packages held by the payment manager, and asks for them when none are held yet;
     * they are shown when they arrive.
     */
    void refresh() {
        Product[] products = LogicPaymentManager.getInstance().getPackages();
        if (products == null || products.length == 0) {
            LogicPaymentManager.getInstance().requestPackages();
            return;
        }
        buildPages(products);
    }

    private void buildPages(Product[] products) {
        if (viewFlow == null) {
            return;
        }
        GameGridAdapter.setItems(products);
        // Ceiling division: 13 packages give (13 + 5) / 6 = 3 pages of 6, 6 and 1. The callers in
        // this class never pass an empty array.
        int pageCount = (products.length + PAGE_SIZE - 1) / PAGE_SIZE;
        FlowPagerAdapter flowAdapter = new FlowPagerAdapter();
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            GridView grid = new GridView(getActivity());
            grid.setNumColumns(3);
            // Each page's adapter gets its page index and the page size to pick its slice of the
            // shared items; this fragment is the listener for grid events.
            grid.setAdapter(new GameGridAdapter(getActivity(), pageIndex, PAGE_SIZE, this));
            grid.setOnItemClickListener(new GameItemClickListener(this, pageIndex));
            flowAdapter.addView(grid);
        }
        // The new adapter replaces every old page, and the selection returns to the first page.
        viewFlow.setAdapter(flowAdapter);
        viewFlow.setSelection(0);
    }

    /**
     * For example, page 2, cell 4, with six packages per page gives 16.
     */
    int toAbsolutePosition(int pageIndex, int index) {
        return pageIndex * PAGE_SIZE + index;
    }

    @Subscribe
    public void onChargeCoreEvent(LogicPaymentManager.ChargeCoreEvent event) {
        // Other command ids are ignored. An empty result leaves the current pages as they are and,
        // unlike refresh, requests nothing more.
        if (event.getCommandId() == 102) {
            Product[] products = LogicPaymentManager.getInstance().getPackages();
            if (products != null && products.length > 0) {
                buildPages(products);
            }
        }
    }
}
