/*
 * Shows the language choice screen. After the base setup it titles the page, hides the right-hand
 * text button, and fills the recycler list with a LanguageAdapter laid out by a custom linear
 * manager; the back button finishes the activity.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.adapter.LanguageAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.recyclerview.CCRecyclerView;
import com.lorrarel.tik.util.ResourceUtils;

public class ActivityLanguage extends BaseActivity {

    ImageButton btnBack;
    TextView titleText;
    TextView rightTextButton;
    CCRecyclerView list;
    View fragmentPanel;
    LanguageAdapter languageAdapter;


    /**
     * Only the back button is handled; any other id falls through and nothing happens.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are used right after super.onCreate, so they must already be assigned by
        // then or these calls throw a NullPointerException.
        titleText.setText(ResourceUtils.getStringById(R.string.language_title));
        rightTextButton.setVisibility(View.GONE);
        list.setLayoutManager(new CustomLinearLayoutManager(this));
        languageAdapter = new LanguageAdapter(this);
        list.setAdapter(languageAdapter);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
