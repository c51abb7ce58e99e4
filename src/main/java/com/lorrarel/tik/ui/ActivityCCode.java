/*
 * Country calling code picker built on a RecyclerView of entries from the shared LogicUserOperate
 * country code list. The list has thin dividers and sticky section headers drawn from the same
 * PhoneCodeAdapter, plus a QuickIndexBar. Row picks and index bar letters go to
 * CountryPickListener and CCodeIndexListener. The list is redrawn on resume and when a
 * UserOperateMgrEvent with command id 128 arrives, in both cases only if the shared list is
 * non-null and non-empty.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicUserOperate;
import com.lorrarel.tik.logic.model.CountryCode;
import com.lorrarel.tik.ui.adapter.PhoneCodeAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.QuickIndexBar;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class ActivityCCode extends BaseActivity {

    RecyclerView recyclerview;
    QuickIndexBar quickIndexBar;
    TextView rightTextButton;
    ImageButton btnBack;
    RelativeLayout common_title_child;

    CustomLinearLayoutManager layoutManager;

    PhoneCodeAdapter adapter;


    /**
     * Receives clicks from the binding's back button listener; views with any other id are
     * ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ccode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rightTextButton.setVisibility(View.INVISIBLE);

        ca.barrenechea.widget.recyclerview.decoration.DividerDecoration.Builder dividerBuilder =
                new ca.barrenechea.widget.recyclerview.decoration.DividerDecoration.Builder(this);
        dividerBuilder.setHeight(1.0F);
        dividerBuilder.setColorResource(R.color.colorFF3A3A3A);
        ca.barrenechea.widget.recyclerview.decoration.DividerDecoration divider = dividerBuilder.build();

        layoutManager = new CustomLinearLayoutManager(this);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(divider);

        adapter = new PhoneCodeAdapter(this);
        // The sticky header decoration is built from the adapter itself, so headers come from the
        // same data as the rows.
        ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration decoration =
                new ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration(adapter);
        recyclerview.setAdapter(adapter);
        // Index 1 places the header decoration after the divider added at index 0, so headers draw
        // after the dividers.
        recyclerview.addItemDecoration(decoration, 1);
        adapter.setOnItemClickListener(new CountryPickListener(this));

        quickIndexBar.setOnLetterChangeListener(new CCodeIndexListener(this));
    }

    @Override
    protected void onResume() {
        // A null or empty list leaves the adapter untouched here; the command 128 event below
        // covers data that arrives later.
        ArrayList<CountryCode> cList = LogicUserOperate.getInstance().getCountryCodeList();
        if (cList != null && cList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onRecvUserOprate(LogicUserOperate.UserOperateMgrEvent event) {
        if (event!=null && event.getCommandId() == 128) {
            ArrayList<CountryCode> cList = LogicUserOperate.getInstance().getCountryCodeList();
            if (cList !=null && cList.size() > 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
